/*
 * Starts the app behind a ZEnum after a scan. zxing returns false without starting anything when
 * packName is empty or the package is not installed; otherwise it tries the URL scheme intent,
 * falls back to the launch intent, and returns true once an activity start goes through.
 */
package com.brabevel.magicapplication.SuperZxing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a scan rule's target app: first through its URL scheme, and if that fails, through its
 * launch screen.
 */
public class ZxingSDK {
    private static final ZxingSDK ourInstance = new ZxingSDK();

    public static ZxingSDK getInstance() {
        return ourInstance;
    }

    private ZxingSDK() {
    }

    /**
     * @return false when the target app is not installed (or cannot be opened)
     */
    public boolean zxing(Activity activity, ZEnum zEnum) {
        String packName = zEnum.getPackName();
        if (TextUtils.isEmpty(packName)) {
            return false;
        }
        PackageManager pm = activity.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a missing package, which is the only
            // install test here.
            pm.getPackageInfo(packName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (!TextUtils.isEmpty(zEnum.getUrlScheme())) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(zEnum.getUrlScheme()));
                // setPackage limits the scheme intent to the target app, so another app handling
                // the same scheme cannot take it.
                intent.setPackage(packName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent launch = pm.getLaunchIntentForPackage(packName);
        if (launch == null) {
            return false;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(launch);
        return true;
    }
}
