/*
 * Builds and shows a two-button confirmation AlertDialog over an Activity and passes the pressed
 * button to the caller's OnResultClickListener. Nothing is shown when the activity is null or
 * already finishing.
 */
package com.brabevel.magicapplication.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class LayoutDialogUtil {

    /**
     * Asks to confirm. The left button answers false, the right one true; both close the dialog.
     * Dismissing it otherwise (back key, touch outside, when allowed) answers nothing.
     *
     * @param cancelable        back key closes the dialog
     * @param cancelOnTouchOut  touching outside closes the dialog
     */
    public static void showSureDialog(Activity activity, String title, String msg, boolean cancelable,
                                      boolean cancelOnTouchOut, String cancel, String sure,
                                      final OnResultClickListener listener) {
        // A null or finishing activity gets no dialog, and the listener is never called in that
        // case.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener may be null, and the button then only closes the dialog.
                        if (listener != null) {
                            listener.result(false);
                        }
                    }
                })
                .setPositiveButton(sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.result(true);
                        }
                    }
                })
                .create();
        // Touch-outside is set on the created dialog after create(), because AlertDialog.Builder
        // has no setter for it.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOut);
        dialog.show();
    }

    /**
     * Single-method callback, so callers can pass an anonymous class. It is called from the
     * dialog's click handling on the UI thread.
     */
    public interface OnResultClickListener {
        void result(boolean isSure);
    }
}
