/*
 * An immutable snapshot of what was long-pressed: the page, link and image URLs, the link and alt
 * text, and flags derived once in the constructor.
 */
package browser.contextmenu;

import android.text.TextUtils;

public class LinkContextInfo {
    public final String linkText;
    public final String linkUrl;
    public final String pageUrl;
    public final String altText;
    public final String imageUrl;
    public final String imageReferrer;
    public final boolean isImage;
    public final boolean hasLinkUrl;
    public final boolean isLink;

    public LinkContextInfo(final int type, final String pageUrl, final String linkUrl, final String linkText, final String imageReferrer, final String imageUrl, final String altText) {
        this.pageUrl = pageUrl;
        this.linkUrl = linkUrl;
        this.linkText = linkText;
        this.altText = altText;
        this.imageReferrer = imageReferrer;
        this.imageUrl = imageUrl;
        // False for a null or empty link URL.
        this.hasLinkUrl = !TextUtils.isEmpty(linkUrl);
        // Type code 1 sets isImage and 2 sets isLink. Any other code sets neither flag.
        this.isImage = type == 1;
        this.isLink = type == 2;
    }

    /**
     * A static factory that forwards to the constructor with the same argument order.
     */
    public static LinkContextInfo create(final int type, final String pageUrl, final String linkUrl, final String linkText, final String imageReferrer, final String imageUrl, final String altText) {
        return new LinkContextInfo(type, pageUrl, linkUrl, linkText, imageReferrer, imageUrl, altText);
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getAltText() {
        return altText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean hasLinkUrl() {
        return hasLinkUrl;
    }

    public boolean isImage() {
        return isImage;
    }
}
