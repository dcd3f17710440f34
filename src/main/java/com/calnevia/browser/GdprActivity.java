/*
 * Consent screen that shows a notice in which the privacy policy title is a clickable link opening
 * WebViewActivity, along with close and agree buttons. Agreeing stores the flag in the prefs
 * store, starts MainActivity and finishes with a fade-out animation; closing only finishes.
 * onCreate builds the notice text before binding the buttons, and the layout comes from
 * getLayoutResId.
 */
package com.calnevia.browser;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnevia.browser.ui.web.WebViewActivity;
import com.calnevia.commonview.base.BaseActivity;

import app.browser.handlers.GdprClickListener;

import app.di.ServiceLocator;

import pure.video.downloader.videodownloader.R;

public class GdprActivity extends BaseActivity {
   /**
    * Static entry point that forwards to onAgreeClicked on the given activity.
    */
   public static void onAgreeClickStatic(GdprActivity activity, View view) {
      activity.onAgreeClicked(view);
   }

   private void bindButtons() {
      this.findViewById(R.id.gdpr_close).setOnClickListener(view -> {
         this.onCloseClicked(view);
      });
      // The agree button uses a GdprClickListener built with this activity, while close uses a
      // lambda.
      this.findViewById(R.id.gdpr_agree).setOnClickListener(new GdprClickListener(this));
   }

   @Override
   public int getLayoutResId() {
      return R.layout.activity_gdpr;
   }

   public final void onAgreeClicked(View view) {
      // The agreement flag is saved before MainActivity starts.
      ServiceLocator.getInstance().getPrefsStore().setAgreeGdpr(true);
      this.startActivity(new Intent(this, MainActivity.class));
      this.finish();
      // Called after finish, with 0 for the enter animation and the fade resource for the exit.
      this.overridePendingTransition(0, R.anim.splash_activity_alpha_out);
   }

   public final void onCloseClicked(View view) {
      this.finish();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setupPrivacyText();
      this.bindButtons();
   }

   public final void setupPrivacyText() {
      String policyTitle = this.getString(R.string.setting_privacy_policy);
      // The policy title is inserted into the notice, and start is the index of its first
      // occurrence.
      String text = String.format(this.getString(R.string.gdpr_for_more_info), policyTitle);
      int start = text.indexOf(policyTitle);
      int end;
      // The link spans are applied only when start is above 0; otherwise end stays 0 and the
      // notice shows as plain text.
      if (start > 0) {
         end = policyTitle.length() + start;
      } else {
         end = 0;
      }

      // The newline goes after the formatted text, so start and end computed on text still mark
      // the title.
      SpannableString spannable = new SpannableString(text + '\n');
      if (start > 0) {
         if (end > 0) {
            try {
               spannable.setSpan(new UnderlineSpan(), start, end, 33);
               spannable.setSpan(new GdprActivity.PrivacyPolicySpan(this), start, end, 33);
               spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_500)), start, end, 33);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

      AppCompatTextView moreView = (AppCompatTextView)this.findViewById(R.id.gdpr_content_more);
      // LinkMovementMethod is needed so that taps reach PrivacyPolicySpan.
      moreView.setMovementMethod(LinkMovementMethod.getInstance());
      moreView.setClickable(true);
      moreView.setText(spannable);
   }

   /**
    * Link span that opens WebViewActivity with "title" and "url" extras from the held activity. An
    * exception while starting it is printed, not rethrown.
    */
   public static class PrivacyPolicySpan extends ClickableSpan {
      public final Activity activity;

      public PrivacyPolicySpan(Activity activity) {
         this.activity = activity;
      }

      @Override
      public void onClick(View view) {
         try {
            Intent intent = new Intent(this.activity, WebViewActivity.class);
            intent.putExtra("title", this.activity.getString(R.string.setting_privacy_policy));
            intent.putExtra("url", "https://docs.example/privacy/policy.html");
            this.activity.startActivity(intent);
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }
}
