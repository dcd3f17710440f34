/*
 * Wraps an android.media.Image and exposes it directly; getPlanes simply delegates to the wrapped
 * image.
 */
package app.image;

import android.media.Image;

public final class ImageHolder {

    public final Image image;

    public ImageHolder(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return image;
    }

    public Image.Plane[] getPlanes() {
        return image.getPlanes();
    }

}
