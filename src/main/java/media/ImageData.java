package media;

import java.util.ArrayList;
import java.util.List;

/**
 * The image URLs that the page's image script found. The PureImageDownloadJs bridge hands it to the
 * tab; the float image button and ImageSelectDialog read it.
 */
public class ImageData {
    public final List<String> images = new ArrayList<>();

    public ImageData(List<String> images) {
        addItems(images);
    }

    /**
     * Adds the URLs not held yet, in their order.
     */
    public void addItems(List<String> items) {
        if (items == null) return;
        for (String url : items) {
            if (url != null && !images.contains(url)) images.add(url);
        }
    }

    public List<String> getItems() {
        return images;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getContent() {
        return images;
    }

    public void release(List<String> content) {
        if (content != null) content.clear();
    }

    public boolean hasImages() {
        return !images.isEmpty();
    }

    public int getCount() {
        return images.size();
    }
}
