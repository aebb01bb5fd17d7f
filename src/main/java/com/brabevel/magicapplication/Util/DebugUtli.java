/*
 * Reports whether the running app was built debuggable, returning false if reading ApplicationInfo
 * throws.
 */
package com.brabevel.magicapplication.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtli {

    /**
     * True for a debug build: the installed app carries ApplicationInfo.FLAG_DEBUGGABLE.
     */
    public static boolean isDebugVersion(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Masks flags with FLAG_DEBUGGABLE; any nonzero result means the bit is set.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
