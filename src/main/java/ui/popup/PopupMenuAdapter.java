/*
 * Supplies rows for a list popup menu from a list of MenuItem objects. Each row inflates one
 * layout, and its icon and title are filled through a ViewHolder kept as the view's tag. Each
 * newly inflated row also gets a fade-and-slide entrance animator under a second tag key, delayed
 * according to the row's position. The animators are built here but not started here. Positions
 * outside the list give a null item, ID -1 and the unchanged convertView.
 */
package ui.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnevia.commonview.popupmenu.ListPopupMenu;

import java.util.List;

import anim.AnimationInterpolators;

import popupmenu.LayoutIds;
import popupmenu.MenuIds;

/**
 * Adapter for popup menu items.
 * Binds [MenuItem] data to custom item views within the menu list.
 */
public class PopupMenuAdapter extends BaseAdapter {

    public final Context     context;
    public final ListPopupMenu menu;
    public final List        items;
    /**
     * Screen density, used to turn the animation's slide offset from dp into pixels.
     */
    public final float       density;

    public PopupMenuAdapter(Context context, ListPopupMenu menu, List items) {
        this.context = context;
        this.menu    = menu;
        this.items   = items;
        this.density = context.getResources()
                .getDisplayMetrics().density;
    }

    // ── Animation ────────────────────────────────────────────────────────────

    public final Animator createItemAnimator(View item, int index) {
        // Rows start 10dp above their resting place; at density 3.0 that is -30px.
        float startY   = -10.0f * density;
        AnimatorSet set = new AnimatorSet();

        set.playTogether(
                ObjectAnimator.ofFloat(item, View.ALPHA,         0.0f, 1.0f),
                ObjectAnimator.ofFloat(item, View.TRANSLATION_Y, startY, 0.0f));

        set.setDuration(350);
        // Staggered delay: row 0 waits 150ms, row 1 230ms and row 2 310ms, so the rows appear one
        // after another.
        set.setStartDelay(150 + 80 * index);
        set.setInterpolator(AnimationInterpolators.ENTER_INTERPOLATOR);

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Sets alpha to 0, the alpha animator's first value, when the animation starts.
                item.setAlpha(0.0f);
            }
        });

        return set;
    }

    // ── BaseAdapter ──────────────────────────────────────────────────────────

    @Override
    public MenuItem getItem(int position) {
        // Out-of-range positions return null instead of throwing, and getView and getItemId rely
        // on that.
        if (position < 0 || position >= items.size()) return null;
        return (MenuItem) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        if (position < 0 || position >= items.size()) return -1L;
        // getItem is non-null here because the range was checked just above.
        return getItem(position).getItemId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItem    item   = getItem(position);
        ViewHolder  holder = null;

        if (item == null) return convertView;

        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(LayoutIds.item_list_popup_menu, parent, false);

            // The holder goes under the default tag and the animator under a keyed tag, so both
            // live on the same view.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

            // Attach the entrance animation to the view as a tag.
            convertView.setTag(MenuIds.menu_item_enter_anim_id, createItemAnimator(convertView, position));
        } else {
            // A recycled view keeps the holder and the animator made for the position it was first
            // inflated at, so its start delay follows that first position.
            holder = (ViewHolder) convertView.getTag();
        }

        Drawable icon = item.getIcon();
        holder.icon.setImageDrawable(icon);
        // GONE takes the icon's space out of the layout when the item has no icon.
        holder.icon.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        holder.title.setText(item.getTitle());

        return convertView;
    }

    // ── ViewHolder ───────────────────────────────────────────────────────────

    public static class ViewHolder {
        public ImageView icon;
        public TextView  title;
        public View      divider;

        public ViewHolder(View rootView) {
            icon    = (ImageView) rootView.findViewById(MenuIds.menu_item_icon);
            title   = (TextView)  rootView.findViewById(MenuIds.menu_item_text);
            divider =             rootView.findViewById(MenuIds.line);
        }
    }
}
