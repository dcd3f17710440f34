/*
 * Base activity that applies the saved language and night mode, draws edge to edge behind
 * transparent system bars, and sends back presses to exitActivity. onCreate turns off decor
 * fitting and clears the bar colours, inflates getLayoutResId, then sets night mode and puts an
 * insets listener on the content view. That listener gives the status bar height to a
 * status_bar_space view, or else to the toolbar, and pads the content above the navigation bar.
 * Subclasses supply the layout and may override shouldFitSystemWindows or exitActivity.
 */
package com.calnevia.commonview.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import androidx.core.graphics.Insets;

import app.log.CrashReporter;

import app.util2.LocaleUtils;

import app.ui.UiSettings;

import resids.DimenIds;
import resids.MenuIds;

public abstract class BaseActivity extends AppCompatActivity {
    public Context appContext;

    public abstract int getLayoutResId();

    /**
     * uiMode values 0, 1 and 2 map to follow-system, always light and always dark, and any other
     * value leaves the current default alone. setDefaultNightMode applies to the whole process and
     * can recreate running AppCompat activities.
     */
    public void applyNightMode() {
        try {
            int uiMode = UiSettings.getInstance().getUiMode();
            if (uiMode == 0) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            } else if (uiMode == 1) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else if (uiMode == 2) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        } catch (Exception e) {
            CrashReporter.recordError("", "", e);
        }
    }

    // Offsets the status bar placeholder or toolbar by the status bar height and pads the content above the navigation bar
    public final WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        // Only the status bar top and the navigation bar bottom are used, so left or right
        // navigation bar insets, as in some landscape layouts, are not applied.
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

        View statusBarSpace = findViewById(MenuIds.status_bar_space);
        if (statusBarSpace != null) {
            ViewGroup.LayoutParams params = statusBarSpace.getLayoutParams();
            // For example, a 24dp status bar at density 3 gives a 72 px placeholder height.
            params.height = systemBars.top;
            statusBarSpace.setLayoutParams(params);
        } else {
            View toolbar = findViewById(MenuIds.toolbar);
            if (toolbar != null) {
                toolbar.setPadding(
                        toolbar.getPaddingLeft(),
                        systemBars.top,
                        toolbar.getPaddingRight(),
                        toolbar.getPaddingBottom()
                );

                ViewGroup.LayoutParams params = toolbar.getLayoutParams();
                // Only a fixed positive height is grown, because wrap_content and match_parent are
                // negative and grow from the padding alone. If toolbar_height is 168 px and the
                // status bar is 72 px, the height becomes 240 px.
                if (params != null && params.height > 0) {
                    params.height = getResources().getDimensionPixelSize(DimenIds.toolbar_height) + systemBars.top;
                    toolbar.setLayoutParams(params);
                }
            }
        }

        // The top padding is 0 because the placeholder or toolbar already takes the status bar.
        // Every value is overwritten rather than added to, so repeated inset passes don't add up.
        v.setPadding(v.getPaddingLeft(), 0, v.getPaddingRight(), navigationBars.bottom);

        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    public boolean isNightMode() {
        try {
            int uiMode = UiSettings.getInstance().getUiMode();
            // For mode 0 this reads the current configuration's night flag, and unknown values or
            // errors count as light.
            if (uiMode == 2) {
                return true;
            } else if (uiMode == 1) {
                return false;
            } else if (uiMode == 0) {
                Configuration configuration = getResources().getConfiguration();
                int nightModeFlags = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
                return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
            }
        } catch (Exception e) {
            CrashReporter.recordError("", "", e);
        }
        return false;
    }

    public void exitActivity() {
        finish();
    }

    public boolean shouldFitSystemWindows() {
        return true;
    }

    public void setupEdgeToEdge() {
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            boolean isNightMode = isNightMode();
            // false keeps the status bar icons light in every theme, while the navigation bar
            // icons turn dark only outside night mode.
            windowInsetsController.setAppearanceLightStatusBars(false);
            windowInsetsController.setAppearanceLightNavigationBars(!isNightMode);
        }

        // When this returns false, no listener is installed and the content draws under both bars
        // without padding.
        if (shouldFitSystemWindows()) {
            View content = findViewById(android.R.id.content);
            if (content != null) {
                if (content instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) content;
                    if (viewGroup.getChildCount() > 0) {
                        View rootView = viewGroup.getChildAt(0);
                        if (rootView != null) {
                            // The layout root stops fitting system windows itself, so the insets
                            // are applied once, by the listener on android.R.id.content.
                            rootView.setFitsSystemWindows(false);
                        }
                    }
                }
                ViewCompat.setOnApplyWindowInsetsListener(content, (view1, insets) -> applyWindowInsets(view1, insets));
                // Asks for an insets pass now, so the listener runs without waiting for the next
                // change.
                ViewCompat.requestApplyInsets(content);
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // 根据语言设置包装 Context，确保 Activity Context 使用正确的语言
        try {
            Context wrappedContext = LocaleUtils.wrapContext(newBase, UiSettings.getInstance().getLanguage());
            super.attachBaseContext(wrappedContext);
            return;
        } catch (Exception e) {
            // If applying language fails, fall back to original context
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Lets the window draw behind the system bars, which makes the insets listener alone
        // decide the spacing.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // 设置状态栏和导航栏为透明
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        getWindow().setNavigationBarColor(android.graphics.Color.TRANSPARENT);

        super.onCreate(savedInstanceState);
        // The layout must exist before setupEdgeToEdge, which looks up the content's first child,
        // the placeholder and the toolbar.
        super.setContentView(getLayoutResId());
        appContext = getApplicationContext();
        applyNightMode();

        // 设置边缘到边缘显示效果
        setupEdgeToEdge();

        // The callback is enabled and tied to this activity's lifecycle, and it replaces the
        // default back handling with exitActivity, which by default just finishes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                exitActivity();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart on every start, including a return from the background, and
        // onSetup likewise follows each onStop.
        CrashReporter.onInitialize(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        CrashReporter.onSetup(this);
    }
}
