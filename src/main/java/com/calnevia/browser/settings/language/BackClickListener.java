/*
 * Forwards each click, with its view, to LanguageSettingsActivity.onBackClicked for the activity
 * given at construction.
 */
package com.calnevia.browser.settings.language;

import android.view.View;

    public final class BackClickListener implements View.OnClickListener {
        public final LanguageSettingsActivity activity;

        public BackClickListener(LanguageSettingsActivity activityArg) {
            this.activity = activityArg;
        }

        @Override
        public final void onClick(View view) {
            LanguageSettingsActivity.onBackClicked(this.activity, view);
        }
    }
