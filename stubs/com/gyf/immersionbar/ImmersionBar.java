// Stand-in for the ImmersionBar library's ImmersionBar: collects status/navigation bar settings for an
// activity and init() applies them to its window: bar colours, dark status bar icons, drawing under
// the bars, a title bar padded below the status bar, fitsSystemWindows and keyboard resizing.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity activity;
    private Integer statusBarColor, navigationBarColor;
    private Boolean fitsSystemWindows;
    private boolean keyboardEnable, autoDarkMode, darkFont, fullScreen;
    private int titleBarId;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Status bar colour, a colour resource. */
    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = activity.getColor(colorRes);
        return this;
    }

    /** Navigation bar colour, a colour resource. */
    public ImmersionBar d(int colorRes) {
        navigationBarColor = activity.getColor(colorRes);
        return this;
    }

    public ImmersionBar Q(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** Resizes the window for the soft keyboard. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** Picks dark status bar icons when the status bar colour is light; the alpha is not needed here. */
    public ImmersionBar autoDarkModeEnable(boolean enable, float darkAlpha) {
        autoDarkMode = enable;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** Lays the content out under a transparent status bar and pads this view below it. */
    public ImmersionBar j0(int viewId) {
        titleBarId = viewId;
        return this;
    }

    /** Lays the content out under transparent status and navigation bars. */
    public ImmersionBar q(boolean full) {
        fullScreen = full;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (titleBarId != 0 || fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        if (statusBarColor != null) window.setStatusBarColor(statusBarColor);
        if (navigationBarColor != null) window.setNavigationBarColor(navigationBarColor);
        if (autoDarkMode && statusBarColor != null) darkFont = Color.luminance(statusBarColor) > 0.5f;
        flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        if (keyboardEnable) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (fitsSystemWindows != null && content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
        View titleBar = titleBarId == 0 ? null : activity.findViewById(titleBarId);
        if (titleBar != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height, titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) lp.height += height;
        }
    }
}
