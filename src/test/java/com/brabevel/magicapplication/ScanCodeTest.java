/*
 * Robolectric tests for MainActivity's scan tool. Each test marks the app debuggable and grants
 * the camera and media permissions, then simulates scans in two ways: by rendering text as a QR
 * picture with zxing core and handing it to the scan view (camera), or by saving that picture as a
 * PNG and returning it through the picker's activity result (choosePhoto). Outcomes are read from
 * the latest toast or dialog, the next started intent, the clipboard, and whether the scan screen
 * is finishing. The rule rows must exist before a scan is matched, so every test first passes
 * through startMain.
 */
package com.brabevel.magicapplication;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ZxindSDK.CusScanView;
import com.brabevel.magicapplication.Activity.MainActivity;
import com.brabevel.magicapplication.Bean.SQL.ZxingBeanSqlUtil;
import com.brabevel.magicapplication.SuperZxing.AppZxingActivity;
import com.brabevel.magicapplication.SuperZxing.AppZxingRuleActivity;
import com.brabevel.magicapplication.SuperZxing.ZEnum;
import com.brabevel.magicapplication.Tool.ToolEnum;
import com.brabevel.yychosesdk.SDK.YYChoseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's SmartZxing tool (AppZxingActivity) and its rule matching. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodeTest {

    /**
     * Taken fresh from Robolectric in each setUp, so no state carries over from an earlier test.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Marks the app as a debug build, as StartApp does, before any activity is built.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // The scan view opens its camera only when CAMERA is granted. The photo button needs image
        // access, so granting it here means neither flow stops at a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** First launch seeds the rules; a camera QR is matched to Z_WX; a chosen photo matching nothing shows the dialog. */
    @Test
    public void scanFromMainActivity() throws Exception {
        MainActivity main = startMain();
        AppZxingActivity scan = openFromMain(main);
        GridView grid = scan.findViewById(R.id.id_gridview);
        // One tile per ZEnum value. The lookups below rely on the tile at position ordinal()
        // belonging to that value.
        assertEquals(ZEnum.values().length, grid.getAdapter().getCount());
        assertEquals("微信扫一扫", ((TextView) grid.getAdapter().getView(ZEnum.Z_WX.ordinal(), null, grid)
                .findViewById(R.id.id_text)).getText().toString());
        // the copy tile before any scan: nothing to copy
        grid.getAdapter().getView(ZEnum.Z_COPY.ordinal(), null, grid).performClick();
        // The copy tile has nothing to copy before any scan, so it answers with a toast.
        assertEquals("请先扫码", ShadowToast.getTextOfLatestToast());

        // The value is true only when the QR was read and passed to the scan screen.
        // com.tencent.mm is not installed yet, so the Z_WX match ends in a toast and the screen
        // closes.
        assertTrue(camera(scan, "https://weixin.qq.com/r/abc123"));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());

        // The previous scan screen is finishing, so a new one is opened from the same
        // MainActivity.
        scan = openFromMain(main);
        choosePhoto(scan, qr("hello 123"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Text that no rule matches is shown in a dialog. Its positive button copies the text to
        // the clipboard and closes the screen.
        assertEquals("hello 123", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper, so the clipboard is written before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("hello 123", clipboard());
        assertTrue(scan.isFinishing());
    }

    /** Installed app, case-insensitive and later-rule-wins matching, Z_WEB, a photo without a code, edited keywords. */
    @Test
    public void matchingRules() throws Exception {
        // Builds MainActivity only to seed the rules, then drops it. The scan screens below are
        // built directly, with no intent.
        startMain().finish();
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // With com.tencent.mm known to the package manager, the Z_WX match now opens that app
        // instead of showing the install toast.
        shadowOf(app.getPackageManager()).installPackage(wx);
        AppZxingActivity scan = Robolectric.buildActivity(AppZxingActivity.class).setup().get();
        // The uppercase scheme and host still match the Z_WX keyword, so matching ignores case.
        camera(scan, "HTTP://WEIXIN.QQ.COM/x");
        Intent opened = shadowOf(scan).getNextStartedActivity();
        assertEquals("weixin://", opened.getDataString());
        assertEquals("com.tencent.mm", opened.getPackage());

        // "https://www" (Z_WEB) and "bilibili." both match: the later rule wins.
        scan = Robolectric.buildActivity(AppZxingActivity.class).setup().get();
        camera(scan, "https://www.bilibili.com/video/1");
        assertEquals("请先安装哔哩哔哩", ShadowToast.getTextOfLatestToast());

        scan = Robolectric.buildActivity(AppZxingActivity.class).setup().get();
        // Only the Z_WEB keyword matches here, so the URL is opened with a plain ACTION_VIEW
        // intent.
        camera(scan, "https://www.example.com/a");
        opened = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/a", opened.getDataString());
        assertTrue(scan.isFinishing());

        // A photo with no code in it: nothing to match, the screen closes without a dialog.
        scan = Robolectric.buildActivity(AppZxingActivity.class).setup().get();
        // An all-white 200x200 picture has no code for the decoder to find.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        choosePhoto(scan, blank);
        assertTrue(scan.isFinishing());
        // Robolectric clears shadow state between tests, so a null here means no dialog was shown
        // in this test.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        // Settings: Z_COPY gets the keyword "hello"; back on the scan screen a result containing it is copied.
        scan = Robolectric.buildActivity(AppZxingActivity.class).setup().get();
        // The settings button only starts AppZxingRuleActivity. The rule screen is then built from
        // the intent that was captured.
        scan.findViewById(R.id.id_app_setting).performClick();
        AppZxingRuleActivity rules = Robolectric.buildActivity(AppZxingRuleActivity.class,
                shadowOf(scan).getNextStartedActivity()).setup().get();
        ListView list = rules.findViewById(R.id.id_listview);
        list.getAdapter().getView(ZEnum.Z_COPY.ordinal(), null, list).performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(edit).getView()).setText("hello");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the save finish before the scan that depends on it.
        ShadowLooper.idleMainLooper();
        rules.finish();
        // The same scan screen is used without being rebuilt. "Say HELLO" contains "hello" once
        // case is ignored, so the Z_COPY rule copies it.
        camera(scan, "Say HELLO");
        assertEquals("Say HELLO", clipboard());
        assertEquals("结果已复制到剪切板", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
    }

    private MainActivity startMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns only after ZxingBeanSqlUtil lists one row per ZEnum value, that is, once the
        // rules are seeded.
        AccountTest.waitFor(() -> ZxingBeanSqlUtil.getInstance().searchAll().size() == ZEnum.values().length);
        return main;
    }

    private AppZxingActivity openFromMain(MainActivity main) {
        GridView grid = main.findViewById(R.id.id_gridview);
        // Robolectric records started activities but does not launch them, so the SmartZxing
        // tile's intent is taken from the shadow and the scan screen is built from it.
        grid.getAdapter().getView(ToolEnum.SmartZxing.ordinal(), null, grid).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(AppZxingActivity.class, intent).setup().get();
    }

    private static boolean camera(AppZxingActivity scan, String text) throws Exception {
        // No camera frame is involved: the picture goes straight to the scan view's decodeBitmap.
        // That returns false when no code is read, and then the screen's listener is never called.
        return ((CusScanView) scan.findViewById(R.id.zxingview)).decodeBitmap(qr(text));
    }

    /** The photo button: storage permission granted, the system picker answers with the picture. */
    private void choosePhoto(AppZxingActivity scan, Bitmap picture) throws Exception {
        scan.findViewById(R.id.id_photo).performClick();
        // The photo button starts YYChoseActivity, which is built from the captured intent so that
        // its own request to the system picker can be answered.
        Activity chose = Robolectric.buildActivity(YYChoseActivity.class, shadowOf(scan).getNextStartedActivity())
                .setup().get();
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the chooser's own pending request keeps the request code it expects. The
        // result carries a file Uri for the PNG written above.
        Intent request = shadowOf(chose).getNextStartedActivityForResult().intent;
        shadowOf(chose).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
    }

    private static Bitmap qr(String text) throws Exception {
        // A 240x240 module matrix. Each module becomes one pixel: black where set, white
        // elsewhere.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Expects that something has already been copied. Only the text of the first clip item is
        // returned.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
