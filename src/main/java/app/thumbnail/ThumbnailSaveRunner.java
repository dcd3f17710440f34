/*
 * Runnable that, when run, calls ThumbnailSaver.executeSave on the saver it was given, which
 * performs the PNG save.
 */
package app.thumbnail;

public final class ThumbnailSaveRunner implements Runnable {
    public final ThumbnailSaver saver;

    public ThumbnailSaveRunner(final ThumbnailSaver saver) {
        this.saver = saver;
    }

    @Override
    public final void run() {
        ThumbnailSaver.executeSave(this.saver);
    }
}
