/*
 * Makes an activity draw edge to edge under a transparent status bar. It also pushes a view's top
 * padding down by the bar's height so content stays visible. immersive and setPadding are used as
 * a pair.
 */
package com.brabevel.magicapplication.Util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StateBarUtil {

    /**
     * Immersive status bar: the content is drawn under a transparent status bar.
     */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would override the colour, so it is cleared first.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Moves the view's content down by the status bar height, so it is not hidden under the bar
     * after immersive().
     */
    public static void setPadding(Context context, View view) {
        // The height is added to the current top padding, so calling this twice on the same view
        // doubles the offset.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        // The height is looked up by name from the platform's dimension resources. When it is not
        // found, 0 is used and no padding is added.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
