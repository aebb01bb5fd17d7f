// Stand-in for the maker's view library (com.brabevel.yyviewsdklibrary), written from its callers in this app.
package com.brabevel.yyviewsdklibrary;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One busy indicator at a time: a spinner with an optional message.
 */
public final class LoadingDialog {

    public enum DialogType {
        CENTER
    }

    private static Dialog sDialog;

    private LoadingDialog() {
    }

    public static void show(Context context, DialogType type, boolean cancelable, String msg) {
        hidden();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(msg)) {
            TextView tv = new TextView(context);
            tv.setText(msg);
            box.addView(tv);
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        if (type == DialogType.CENTER && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        try {
            dialog.show();
            sDialog = dialog;
        } catch (WindowManager.BadTokenException e) {
            // A context without a window (the application) cannot hold a dialog: the work goes on without it.
        }
    }

    /**
     * Closes the indicator; callable from any thread.
     */
    public static void hidden() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(LoadingDialog::hidden);
            return;
        }
        if (sDialog != null) {
            try {
                sDialog.dismiss();
            } catch (RuntimeException e) {
                // its window is already gone with its activity
            }
            sDialog = null;
        }
    }
}
