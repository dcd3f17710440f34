/*
 * Shows a horizontal row of five prefix buttons inflated from a layout, and sets the fifth
 * button's text to ".cn" when AppInfoUtils reports the app is outside the overseas region.
 * setOnClickListener registers one listener on all five buttons, so the listener receives the
 * tapped button rather than this layout and can read its text.
 */
package com.calnevia.browser.ui.searchinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.util2.AppInfoUtils;

import pure.video.downloader.videodownloader.R;

public class UrlInputHelperView extends LinearLayout {
   public final AppCompatButton urlPrefix1Button;
   public final AppCompatButton urlPrefix2Button;
   public final AppCompatButton urlPrefix3Button;
   public final AppCompatButton urlPrefix4Button;
   public final AppCompatButton urlPrefix5Button;

   public UrlInputHelperView(Context context) {
      this(context, (AttributeSet)null, 0);
   }

   public UrlInputHelperView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public UrlInputHelperView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // 0 is LinearLayout.HORIZONTAL, set before inflating so the buttons form one row.
      this.setOrientation(0);
      this.setBackgroundResource(R.color.color_url_input_background);
      LayoutInflater.from(context).inflate(R.layout.view_urlinput_helper, this);
      this.urlPrefix1Button = (AppCompatButton)this.findViewById(R.id.tv_url_prefix1);
      this.urlPrefix2Button = (AppCompatButton)this.findViewById(R.id.tv_url_prefix2);
      this.urlPrefix3Button = (AppCompatButton)this.findViewById(R.id.tv_url_prefix3);
      this.urlPrefix4Button = (AppCompatButton)this.findViewById(R.id.tv_url_prefix4);
      this.urlPrefix5Button = (AppCompatButton)this.findViewById(R.id.tv_url_prefix5);
      this.applyRegionSuffix();
   }

   public final void applyRegionSuffix() {
      // In the overseas region the fifth button keeps its text from the layout.
      if (!AppInfoUtils.isOverseasRegion(this.getContext())) {
         this.urlPrefix5Button.setText(".cn");
      }

   }

   @Override
   public void setOnClickListener(View.OnClickListener listener) {
      this.urlPrefix1Button.setOnClickListener(listener);
      this.urlPrefix2Button.setOnClickListener(listener);
      this.urlPrefix3Button.setOnClickListener(listener);
      this.urlPrefix4Button.setOnClickListener(listener);
      this.urlPrefix5Button.setOnClickListener(listener);
   }
}
