/*
 * register scans the subscriber's class and superclasses for one-argument Subscribe methods into
 * receivers, and dispatch invokes every stored method whose parameter accepts the event. post and
 * postEvent both run dispatch at once on the calling thread.
 */
package app.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

import events.Subscribe;

/**
 * Event bus: dispatch hands an event to every {@link Subscribe} method of the registered objects
 * whose argument type fits it, in registration order.
 */
public class Dispatcher {
    /**
     * Each entry is {subscriber, Method}; being copy-on-write, the list can be changed from inside
     * a subscriber while dispatch iterates its own snapshot.
     */
    public final CopyOnWriteArrayList<Object[]> receivers = new CopyOnWriteArrayList<>();

    public void register(Object subscriber) {
        // Removing old entries first keeps a second register of the same object from doubling its
        // entries.
        unregister(subscriber);
        for (Class<?> type = subscriber.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    receivers.add(new Object[]{subscriber, method});
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        for (Object[] receiver : receivers) {
            // Matches by identity, so an equal but distinct object stays registered.
            if (receiver[0] == subscriber) {
                receivers.remove(receiver);
            }
        }
    }

    public void dispatch(Object event) {
        for (Object[] receiver : receivers) {
            Method method = (Method) receiver[1];
            // isInstance accepts subclasses too and is false for a null event, so null reaches no
            // method.
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(receiver[0], event);
                } catch (InvocationTargetException e) {
                    // The wrapped exception ends the loop, so later receivers miss this event.
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public void post(Object event) {
        dispatch(event);
    }

    public void postEvent(Object event) {
        dispatch(event);
    }
}
