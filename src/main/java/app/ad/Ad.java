package app.ad;

/**
 * An ad that AdController shows once its loader reports.
 */
public interface Ad {

    void show();
}
