/*
 * Keeps a list of distinct non-null objects that may be changed while it is being iterated. Each
 * SafeIterator takes a lock in its constructor and gives it back once, when it runs out. While any
 * lock is held, remove and clear leave null holes so that open iterators keep their indices. When
 * the count returns to zero, release compacts the list. Iterators fix their end at creation, so
 * items added afterwards are not visited by them.
 */
package app.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

// While iterators are open, removed entries are nulled out instead of removed;
// the list is compacted once the last open iterator has finished.
public class RefCountedList implements Iterable {
    /**
     * Backing storage, which may hold null holes while locked; the iterator skips them.
     */
    public final List items = new ArrayList();
    public int lockCount = 0;
    /**
     * Count of live entries: add raises it, remove lowers it and clear zeroes it, unlike size(),
     * which also counts holes.
     */
    public int size = 0;
    /**
     * Set when a hole is made under a lock, so the last release knows it must compact.
     */
    public boolean pendingCompact = false;

    public boolean add(Object obj) {
        if (obj == null || items.contains(obj)) {
            return false;
        }
        items.add(obj);
        size++;
        return true;
    }

    public final int size() {
        return items.size();
    }

    public final void compact() {
        // Walks backwards so that removing an index does not shift entries still waiting to be
        // checked.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) == null) {
                items.remove(i);
            }
        }
    }

    public final void release() {
        // Compacts only when this was the last lock and a hole was made; for example, with two
        // iterators open, finishing one leaves lockCount at 1 and the holes stay in place.
        lockCount--;
        if (lockCount > 0 || !pendingCompact) {
            return;
        }
        pendingCompact = false;
        compact();
    }

    public boolean contains(Object obj) {
        return items.contains(obj);
    }

    public final Object get(int i) {
        return items.get(i);
    }

    public final void acquire() {
        lockCount++;
    }

    public boolean remove(Object obj) {
        if (obj == null) {
            return false;
        }
        int indexOf = items.indexOf(obj);
        if (indexOf == -1) {
            return false;
        }
        if (lockCount == 0) {
            items.remove(indexOf);
        } else {
            pendingCompact = true;
            items.set(indexOf, null);
        }
        size--;
        return true;
    }

    public void clear() {
        size = 0;
        if (lockCount == 0) {
            items.clear();
            return;
        }
        int size = items.size();
        // Flags compaction only when there was something to null out.
        pendingCompact |= size != 0;
        for (int i = 0; i < size; i++) {
            items.set(i, null);
        }
    }

    @Override
    public Iterator iterator() {
        return new SafeIterator();
    }

    public class SafeIterator
            implements Iterator {
        public int index = 0;
        public boolean finished = false;
        public int end;

        public SafeIterator() {
            acquire();
            end = size();
        }

        public final void markFinished() {
            if (finished) {
                return;
            }
            finished = true;
            release();
        }

        @Override
        public boolean hasNext() {
            int i = index;
            int i2 = end;
            // Looks ahead over holes without moving index; reaching end gives the lock back
            // through markFinished.
            while (i < i2) {
                if (get(i) != null) {
                    break;
                } else {
                    i++;
                }
            }
            if (i < i2) {
                return true;
            }
            markFinished();
            return false;
        }

        @Override
        public Object next() {
            while (true) {
                int i = index;
                int i2 = end;
                if (i >= i2 || get(i) != null) {
                    break;
                }
                index++;
            }
            int i = index;
            if (i >= end) {
                markFinished();
                throw new NoSuchElementException();
            }
            index = i + 1;
            return get(i);
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
