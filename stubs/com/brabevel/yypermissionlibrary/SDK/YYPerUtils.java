// Stand-in for the permission library's YYPerUtils (com.brabevel.yypermissionlibrary): real Android permission check and request.
package com.brabevel.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Granted permissions answer at once; missing ones are asked for by {@link YYPerActivity}, which answers on the
 * user's choice. The "Three" variants show the stated purpose before asking.
 */
public class YYPerUtils {

    public static void camera(OnPerListener listener) {
        ask(null, null, listener, Manifest.permission.CAMERA);
    }

    public static void cameraThree(Activity activity, String reason, OnPerListener listener) {
        ask(activity, reason, listener, Manifest.permission.CAMERA);
    }

    public static void sd(OnPerListener listener) {
        ask(null, null, listener, storage());
    }

    public static void sdMIThree(Activity activity, String reason, OnPerListener listener) {
        ask(activity, reason, listener, storage());
    }

    /** Picture storage permissions as the running Android version names them. */
    private static String[] storage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private static void ask(Activity activity, String reason, OnPerListener listener, String... permissions) {
        Context context = activity != null ? activity : application();
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            listener.result(true, "已授权");
            return;
        }
        if (reason != null && reason.length() > 0) {
            Toast.makeText(context, reason, Toast.LENGTH_LONG).show();
        }
        YYPerActivity.start(context, missing.toArray(new String[0]), listener);
    }

    /** The running application, for the calls that bring no context. */
    static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
