/*
 * Holds an int with an optional tag object; the one-argument constructor leaves the tag null, and
 * both fields are public and writable.
 */
package app.core;

/**
 * Generic value with tag support.
 */
public class TaggedValue {

    public int value;
    public Object tag;

    public TaggedValue(int value) {
        this.value = value;
        this.tag = null;
    }

    public TaggedValue(int value, Object tag) {
        this.value = value;
        this.tag = tag;
    }

    public int getValue() {
        return value;
    }

    public Object getTag() {
        return tag;
    }
}
