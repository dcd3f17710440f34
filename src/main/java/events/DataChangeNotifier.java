package events;

import java.util.concurrent.CopyOnWriteArrayList;

import app.download.task.TaskExecutor;

/**
 * Tells the views that show stored data when it changes: a listener runs on a pool thread once
 * when it is added and again after every change that the data's writers report.
 */
public class DataChangeNotifier {

    public static DataChangeNotifier instance;

    public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public static DataChangeNotifier getInstance() {
        if (instance == null) {
            instance = new DataChangeNotifier();
        }
        return instance;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
        TaskExecutor.getInstance().execute(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    public void notifyDataChanged() {
        for (Runnable listener : listeners) {
            TaskExecutor.getInstance().execute(listener);
        }
    }
}
