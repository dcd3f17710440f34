/*
 * Pairs a display string with a checked flag, both set at construction and both public to change
 * later.
 */
package app.video.format;

public class SelectableItem {
    public String text;
    public boolean checked = false;

    public SelectableItem(String text, boolean checked) {
        this.text = text;
        this.checked = checked;
    }

}
