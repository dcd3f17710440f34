/*
 * View binding for the dialog_family_apps layout. The layout's root is a NestedScrollView holding
 * a close button, a header image, an app list, a subtitle and a title. inflate builds the layout
 * without attaching it, attaches it to the parent if asked, and then calls bind. bind looks up
 * each child by ID and returns a binding with direct references to the views, or throws if any
 * child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import pure.video.downloader.videodownloader.R;

public final class DialogSoldaLiaBinding {

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Stores the views without checking them; bind is the path that verifies each one exists.
     */
    public DialogSoldaLiaBinding(
            @NonNull NestedScrollView root,
            @NonNull AppCompatImageButton closeButton,
            @NonNull AppCompatImageView headerImage,
            @NonNull RecyclerView appList,
            @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView title
    ) {
        this.root = root;
        this.closeButton = closeButton;
        this.headerImage = headerImage;
        this.appList = appList;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatImageView headerImage;

    @NonNull
    public final RecyclerView appList;

    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * Always the same view that bind received, cast to NestedScrollView.
     */
    public final NestedScrollView root;

    @NonNull
    public static DialogSoldaLiaBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so when a lookup fails the exception
        // names that view. For example, a layout without tv_subtitle leaves id at
        // R.id.tv_subtitle.
        int id;
        id = R.id.btn_close;
        // findChildViewById searches the descendants of rootView. The lookups run in a fixed order
        // and stop at the first view that is missing.
        AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.iv_header;
            AppCompatImageView headerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (headerImage != null) {
                id = R.id.rv_apps;
                RecyclerView appList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (appList != null) {
                    id = R.id.tv_subtitle;
                    AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = R.id.tv_title;
                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // rootView must be a NestedScrollView; any other root type throws
                            // ClassCastException here.
                            return new DialogSoldaLiaBinding((NestedScrollView) rootView, closeButton,
                                    headerImage, appList, subtitle, title);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }

    @NonNull
    public static DialogSoldaLiaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSoldaLiaBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent so the root gets matching layout params, but it is
        // not attached here; the root is added by hand below. When attachToParent is true, parent
        // must not be null, otherwise addView throws.
        View root = inflater.inflate(R.layout.dialog_family_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
