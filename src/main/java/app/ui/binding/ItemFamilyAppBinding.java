/*
 * View binding for one item_family_app row. The row's root is a CardView holding an open button,
 * an app icon, an info layout, an ad badge, a description and a name. inflate builds the row
 * without attaching it, optionally adds it to the parent, and then calls bind. bind resolves every
 * child by ID in a fixed order and builds the binding, or throws if any child is missing. Unlike
 * the dialog binding, this class has no single-argument inflate, so callers must always pass a
 * parent and the attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import pure.video.downloader.videodownloader.R;

public final class ItemFamilyAppBinding {

    @NonNull
    public final AppCompatTextView adBadge;

    /**
     * The CardView that bind received; getRoot returns this same object.
     */
    public final CardView root;

    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * Only stores the references it is given; passing null for any argument is not rejected here,
     * so bind is the checked way to build a binding.
     */
    public ItemFamilyAppBinding(
            @NonNull CardView root,
            @NonNull MaterialButton openButton,
            @NonNull ShapeableImageView appIcon,
            @NonNull LinearLayout infoLayout,
            @NonNull AppCompatTextView adBadge,
            @NonNull AppCompatTextView appDesc,
            @NonNull AppCompatTextView appName
    ) {
        this.root = root;
        this.openButton = openButton;
        this.appIcon = appIcon;
        this.infoLayout = infoLayout;
        this.adBadge = adBadge;
        this.appDesc = appDesc;
        this.appName = appName;
    }

    @NonNull
    public final MaterialButton openButton;

    @NonNull
    public final ShapeableImageView appIcon;

    @NonNull
    public final LinearLayout infoLayout;

    public final AppCompatTextView appDesc;

    public final AppCompatTextView appName;

    @NonNull
    public static ItemFamilyAppBinding bind(@NonNull View rootView) {
        // Tracks the ID of the view being looked up, so the exception after a failed lookup
        // reports that view. For example, a missing tv_ad_badge leaves id at R.id.tv_ad_badge.
        int id;
        id = R.id.btn_open;
        // Each lookup searches the descendants of rootView and casts the result to the expected
        // widget type; a view with the right ID but a different class throws ClassCastException.
        MaterialButton openButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (openButton != null) {
            id = R.id.iv_app_icon;
            ShapeableImageView appIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (appIcon != null) {
                id = R.id.ll_info;
                LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (infoLayout != null) {
                    id = R.id.tv_ad_badge;
                    AppCompatTextView adBadge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (adBadge != null) {
                        id = R.id.tv_app_desc;
                        AppCompatTextView appDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (appDesc != null) {
                            id = R.id.tv_app_name;
                            AppCompatTextView appName = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                    id);
                            if (appName != null) {
                                // rootView itself must be a CardView, or this cast throws.
                                return new ItemFamilyAppBinding((CardView) rootView, openButton,
                                        appIcon, infoLayout, adBadge, appDesc, appName);
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any one of the six lookups returns null; getResourceName gives the
        // package:type/name form of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }

    @NonNull
    public static ItemFamilyAppBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives the root that parent's layout params without attaching
        // it. For rows of a RecyclerView, attachToParent is normally false, because the list adds
        // rows itself. When attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.item_family_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
