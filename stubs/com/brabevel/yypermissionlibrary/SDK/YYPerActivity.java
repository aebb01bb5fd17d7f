// Stand-in helper of the permission library (com.brabevel.yypermissionlibrary): a transparent screen that asks for the permissions and answers.
package com.brabevel.yypermissionlibrary.SDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class YYPerActivity extends Activity {

    private static OnPerListener sListener;

    static void start(Context context, String[] permissions, OnPerListener listener) {
        sListener = listener;
        Intent intent = new Intent(context, YYPerActivity.class).putExtra("permissions", permissions);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra("permissions"), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            granted &= r == PackageManager.PERMISSION_GRANTED;
        }
        OnPerListener listener = sListener;
        sListener = null;
        finish();
        if (listener != null) {
            listener.result(granted, granted ? "已授权" : "权限被拒绝");
        }
    }
}
