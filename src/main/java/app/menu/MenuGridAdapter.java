/*
 * Feeds a list of MenuItems to an AdapterView and builds one of two row layouts. One layout is a
 * single entry with an icon, a title and an optional checkbox; the other is a row of four icon
 * buttons built from an item's four-entry sub-menu. Rows are recycled through holder objects kept
 * in the view tag, and each newly inflated row also stores an enter animator under a second tag
 * key. Clicks on a row, its checkbox or a sub-menu button all end in
 * MenuActionHandler.onMenuItemSelected.
 */
package app.menu;

import androidx.core.content.ContextCompat;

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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.calnevia.commonview.tintview.TintedImageButton;

import java.util.List;

import anim.AnimationInterpolators;

import pure.video.downloader.videodownloader.R;

public class MenuGridAdapter extends BaseAdapter {
    public final MenuActionHandler actionHandler;
    public final Context context;
    /**
     * Taken from list.size() at construction, so getCount does not reflect later changes to the
     * list.
     */
    public final int count;
    /**
     * Screen density, which scales the -10 offset of the enter animations into pixels: at density
     * 2.0, rows start 20 px above their resting place and buttons start 20 px to its left.
     */
    public final float density;
    public final LayoutInflater inflater;
    public final List items;

    /**
     * Cached child views of a single-entry row, stored as the row's tag so a recycled row skips
     * findViewById.
     */
    public static class MainMenuItemHolder {
        public MaterialCheckBox checkBox;
        public AppCompatImageView icon;
        public AppCompatTextView title;
    }

    public static class FourButtonHolder {
        /**
         * Filled from button_one to button_four, matching sub-menu indices 0 to 3.
         */
        public TintedImageButton[] buttons;

        public FourButtonHolder() {
            this.buttons = new TintedImageButton[4];
        }
    }

    public MenuGridAdapter(MenuActionHandler menuActionHandler, List list, LayoutInflater layoutInflater, Context context2) {
        this.actionHandler = menuActionHandler;
        this.context = context2;
        this.items = list;
        this.inflater = layoutInflater;
        this.count = list.size();
        this.density = layoutInflater.getContext().getResources().getDisplayMetrics().density;
    }

    public MenuItem getItem(int i) {
        // Position -1 maps to null instead of throwing; any other position must fall inside the
        // list.
        return (MenuItem) (i == -1 ? null : this.items.get(i));
    }

    public final void onMenuItemClick(MenuItem menuItem, View view) {
        // The clicked view is not passed on; only the MenuItem reaches the handler.
        this.actionHandler.onMenuItemSelected(menuItem);
    }

    // The view type follows the number of sub-menu entries (1 to 4).
    public int getItemViewType(int i) {
        MenuItem item = getItem(i);
        // An item without a sub-menu counts as size 1. For example, a sub-menu of 4 gives type 3,
        // 3 gives 2 and 2 gives 1, while any other size, such as 1 or 5, gives type 0.
        int size = item.hasSubMenu() ? item.getSubMenu().size() : 1;
        if (size == 4) {
            return 3;
        }
        if (size == 3) {
            return 2;
        }
        return size == 2 ? 1 : 0;
    }

    public int getViewTypeCount() {
        // Covers types 0 to 3 from getItemViewType, so recycled views are pooled separately for
        // each type.
        return 4;
    }

    public long getItemId(int i) {
        // Returns the MenuItem's own id rather than its position.
        return ((MenuItem) getItem(i)).getItemId();
    }

    public final void bindButton(TintedImageButton tintedImageButton, MenuItem menuItem) {
        // ImageView applies its own image level to any drawable it receives, so the item icon's
        // level is saved here and written back after setImageDrawable.
        int level = menuItem.getIcon().getLevel();
        tintedImageButton.setImageDrawable(menuItem.getIcon());
        menuItem.getIcon().setLevel(level);
        // Checked entries are tinted blue_500.
        if (menuItem.isChecked()) {
            tintedImageButton.setTint(ContextCompat.getColorStateList(tintedImageButton.getContext(), R.color.blue_500));
        }
        tintedImageButton.setEnabled(menuItem.isEnabled());
        // Disabled entries also drop out of focus navigation.
        tintedImageButton.setFocusable(menuItem.isEnabled());
        tintedImageButton.setContentDescription(menuItem.getTitleCondensed());
        // A button click reports its own sub-menu entry, not the parent item.
        tintedImageButton.setOnClickListener(view -> notifyItemSelected(menuItem, view));
    }

    public int getCount() {
        return this.count;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        MenuItem item = getItem(i);
        int itemViewType = getItemViewType(i);
        if (itemViewType == 0) {
            MainMenuItemHolder mainMenuItemHolder;
            // A null view means a new row is inflated; otherwise the holder is read back from the
            // tag.
            if (view == null) {
                mainMenuItemHolder = new MainMenuItemHolder();
                view = this.inflater.inflate(R.layout.main_menu_item, viewGroup, false);
                mainMenuItemHolder.title = (AppCompatTextView) view.findViewById(R.id.menu_item_text);
                mainMenuItemHolder.icon = (AppCompatImageView) view.findViewById(R.id.menu_item_icon);
                mainMenuItemHolder.checkBox = (MaterialCheckBox) view.findViewById(R.id.menu_item_checkbox);
                view.setTag(mainMenuItemHolder);
                // The animator is made only at inflation, with the delay for this first position,
                // and a recycled row keeps that animator.
                view.setTag(R.id.menu_item_enter_anim_id, createEnterAnimator(view, i));
            } else {
                mainMenuItemHolder = (MainMenuItemHolder) view.getTag();
            }
            Drawable icon = item.getIcon();
            mainMenuItemHolder.icon.setImageDrawable(icon);
            // 8 and 0 are View.GONE and View.VISIBLE, so a row without an icon collapses the icon
            // slot.
            mainMenuItemHolder.icon.setVisibility(icon == null ? 8 : 0);
            mainMenuItemHolder.title.setText(item.getTitle());
            mainMenuItemHolder.title.setContentDescription(item.getTitleCondensed());
            // Only the desktop-site entry shows its checkbox.
            mainMenuItemHolder.checkBox.setVisibility(item.getItemId() == R.id.request_desktop_site_menu_id ? 0 : 8);
            mainMenuItemHolder.checkBox.setChecked(item.isChecked());
            // The row and its checkbox share one listener, so tapping either reports the same
            // item.
            View.OnClickListener listener = clicked -> onMenuItemClick(item, clicked);
            view.setOnClickListener(listener);
            mainMenuItemHolder.checkBox.setOnClickListener(listener);
            boolean isEnabled = item.isEnabled();
            mainMenuItemHolder.title.setEnabled(isEnabled);
            // A disabled item disables both its title and its row.
            view.setEnabled(isEnabled);
        } else if (itemViewType == 3) {
            FourButtonHolder fourButtonHolder;
            if (view == null) {
                fourButtonHolder = new FourButtonHolder();
                view = this.inflater.inflate(R.layout.four_button_menu_item, viewGroup, false);
                fourButtonHolder.buttons[0] = view.findViewById(R.id.button_one);
                fourButtonHolder.buttons[1] = view.findViewById(R.id.button_two);
                fourButtonHolder.buttons[2] = view.findViewById(R.id.button_three);
                fourButtonHolder.buttons[3] = view.findViewById(R.id.button_four);
                view.setTag(fourButtonHolder);
                view.setTag(R.id.menu_item_enter_anim_id, createStaggeredAnimator(fourButtonHolder.buttons));
            } else {
                fourButtonHolder = (FourButtonHolder) view.getTag();
            }
            // Reads exactly four sub-menu entries, which type 3 ensures.
            for (int i2 = 0; i2 < 4; i2++) {
                bindButton(fourButtonHolder.buttons[i2], item.getSubMenu().getItem(i2));
            }
            // The row itself takes neither focus nor clicks, so only its four buttons respond.
            view.setFocusable(false);
            view.setEnabled(false);
        }
        return view;
    }

    public final Animator createEnterAnimator(View view, int i) {
        // Fades from 0 to 1 while sliding down from 10 dp above, over 350 ms.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0f, 1.0f});
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{this.density * -10.0f, 0.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2});
        animatorSet.setDuration(350);
        // The delay is 80 ms plus 30 ms per position; for example, position 3 starts after 170 ms.
        animatorSet.setStartDelay((long) ((i * 30) + 80));
        animatorSet.setInterpolator(AnimationInterpolators.ENTER_INTERPOLATOR);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animator) {
                // Alpha is forced to 0 when the set starts, so the row does not show at full
                // opacity before its fade.
                view.setAlpha(0.0f);
            }
        });
        return animatorSet;
    }

    // Fades and slides the buttons in one after another.
    public final Animator createStaggeredAnimator(ImageView[] imageViewArr) {
        // A negative X offset, so the buttons slide in from the left.
        float f = this.density * -10.0f;
        int length = imageViewArr.length;
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet.Builder builder = null;
        for (int i = 0; i < length; i++) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageViewArr[i], View.ALPHA, new float[]{0.0f, 1.0f});
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(imageViewArr[i], View.TRANSLATION_X, new float[]{f, 0.0f});
            // Each button starts 30 ms after the one before it (0, 30, 60 and 90 ms), on top of
            // the set's own 80 ms delay.
            long j = (long) (i * 30);
            ofFloat.setStartDelay(j);
            ofFloat2.setStartDelay(j);
            ofFloat.setDuration(350);
            ofFloat2.setDuration(350);
            // The first alpha animator anchors the builder and every later animator is added with
            // it, so they all start together and the stagger comes only from each animator's own
            // delay.
            if (builder == null) {
                builder = animatorSet.play(ofFloat);
            } else {
                builder.with(ofFloat);
            }
            builder.with(ofFloat2);
        }
        animatorSet.setStartDelay(80);
        animatorSet.setInterpolator(AnimationInterpolators.ENTER_INTERPOLATOR);
        Animator animatorVar = animatorSet;
        animatorVar.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animator) {
                // Hides every button at the start so that none shows before its own staggered
                // fade.
                for (ImageView alpha : imageViewArr) {
                    alpha.setAlpha(0.0f);
                }
            }
        });
        return animatorVar;
    }

    public final void notifyItemSelected(MenuItem menuItem, View view) {
        // Reports only the MenuItem to the handler; the view is not used.
        this.actionHandler.onMenuItemSelected(menuItem);
    }
}
