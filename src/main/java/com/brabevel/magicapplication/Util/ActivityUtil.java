/*
 * Starts an Activity of the given class from any Context.
 */
package com.brabevel.magicapplication.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityUtil {

    /**
     * Opens a screen. From a context that is not an Activity the screen starts in a new task.
     */
    public static void skipActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting from a non-Activity Context without FLAG_ACTIVITY_NEW_TASK can make
        // startActivity throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
