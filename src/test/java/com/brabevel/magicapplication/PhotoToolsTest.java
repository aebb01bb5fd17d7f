/*
 * Tests for MainActivity's photo tools, from clicking a tool cell through the camera answer to the
 * screen or share each tool opens. setUp marks the app debuggable so MainActivity stays open,
 * starts StandInServer, clears the FileProvider cache and grants the camera permission. click
 * passes through a splash ad if one is started, and takePhoto writes the photo bytes to the
 * camera's output URI. next() polls for the next started screen, because server answers arrive on
 * other threads.
 */
package com.brabevel.magicapplication;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brabevel.magicapplication.AD.TouTiao.TouTiaoSplashActivity;
import com.brabevel.magicapplication.Activity.MainActivity;
import com.brabevel.magicapplication.Activity.OcrActivity;
import com.brabevel.magicapplication.Activity.TranslateActivity;
import com.brabevel.magicapplication.Tool.ToolEnum;
import com.brabevel.magicapplication.Util.DataUtil;
import com.brabevel.standin.StandInServer;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo tools of MainActivity (OCR, translate, JD/TB photo search, reverse image search). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToolsTest {
    /**
     * The application and main screen are rebuilt for every test by setUp.
     */
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Without this flag MainActivity finishes during setup, as MainActivityStartTest shows.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // Started before each test. The failure test clears OkHttpUtils.SERVER_PROPERTY to make
        // the upload fail, so the tools read the server address from that property.
        StandInServer.start();
        // FileProvider keeps its roots in a static map, but each test here has a data dir of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Clearing the private sCache map makes FileProvider read its roots again for this test's
        // directories.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Granted up front so the tools reach the camera step without a permission request in
        // between.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the tool's cell in MainActivity; an ad shown first (RandomUtil gave 2) is let through. */
    private void click(ToolEnum tool) {
        GridView grid = main.findViewById(R.id.id_gridview);
        // The cell is taken at the tool's ordinal, so the grid must list tools in ToolEnum order.
        grid.getAdapter().getView(tool.ordinal(), null, grid).performClick();
        ShadowLooper.idleMainLooper();
        // peek leaves the intent in place, so a started tool screen is still there for next();
        // only the splash screen is consumed and run.
        Intent it = shadowOf(app).peekNextStartedActivity();
        if (it != null && it.getComponent() != null
                && it.getComponent().getClassName().equals(TouTiaoSplashActivity.class.getName())) {
            start(shadowOf(app).getNextStartedActivity());
        }
    }

    /** Answers the camera with a red 40×30 box on white (the crop keeps the box). */
    private void takePhoto() throws Exception {
        // The 100×80 white photo has a red box from x 30 to 70 and y 20 to 50, so a crop that
        // keeps only the box gives 40×30, the size the OCR text reports.
        Bitmap photo = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(photo).drawRect(30, 20, 70, 50, red);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        takePhoto(png.toByteArray());
    }

    /** Answers the camera with these bytes as the photo's file. */
    private void takePhoto(byte[] file) throws Exception {
        // The chooser screen is whatever the tool started; it asks for a capture with
        // EXTRA_OUTPUT, and the bytes are written to that URI.
        Activity chose = start(next());
        Intent capture = shadowOf(chose).getNextStartedActivityForResult().intent;
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream os = app.getContentResolver().openOutputStream(out)) {
            os.write(file);
        }
        // Cleared so that next() afterwards sees only what the answer leads to. The result data is
        // null because the photo is already at the output URI.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(chose).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** The next started screen, waiting (at most 15 s) for server answers; null when none. */
    private Intent next() throws InterruptedException {
        // 600 rounds of 25 ms make the 15 s limit; each round first runs the posted callbacks, so
        // answers handed to the main thread take effect.
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            Intent it = shadowOf(app).getNextStartedActivity();
            if (it != null) {
                return it;
            }
            Thread.sleep(25);
        }
        return null;
    }

    private String clipText() {
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the primary clip's first item, which is where the copy actions in
        // these tests put their text.
        return clip.getPrimaryClip().getItemAt(0).coerceToText(app).toString();
    }

    private static Activity start(Intent it) {
        try {
            return Robolectric.buildActivity(Class.forName(it.getComponent().getClassName())
                    .asSubclass(Activity.class), it).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test instead of being thrown as a checked exception; the
            // finally block idles in either case.
            throw new AssertionError(e);
        } finally {
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void ocrCellShowsTheTextOfThePhoto() throws Exception {
        click(ToolEnum.OCR);
        takePhoto();
        Activity ocr = start(next());
        assertTrue(ocr instanceof OcrActivity);
        TextView result = ocr.findViewById(R.id.id_ocr_result);
        String text = result.getText().toString();
        assertTrue(text, text.startsWith("图片尺寸：40×30\n平均颜色：#"));
        // Item 0 copies the result to the clipboard and item 1 clears the view, so the clipboard
        // keeps the text while the view ends up empty.
        for (int item = 0; item < 2; item++) { // the title bar menu: copy, then clear
            ((ViewGroup) ocr.findViewById(R.id.id_ocr_title)).getChildAt(2).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
        }
        assertEquals(text, clipText());
        assertEquals("", result.getText().toString());
    }

    @Test
    public void languageCellTranslatesTheTextOfThePhoto() throws Exception {
        click(ToolEnum.Language);
        takePhoto();
        Activity tr = start(next());
        assertTrue(tr instanceof TranslateActivity);
        // The translate screen opens already holding the OCR text of the photo.
        assertTrue(((TextView) tr.findViewById(R.id.id_translate_content)).getText().toString().startsWith("图片尺寸：40×30\n"));
        tr.findViewById(R.id.id_translate_target).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.id_target_japanese));
        ShadowLooper.idleMainLooper();
        tr.findViewById(R.id.id_translates).performClick();
        TextView result = tr.findViewById(R.id.id_translate_result);
        // The translation answers on another thread, so the test waits for text to appear.
        AccountTest.waitFor(() -> result.getText().length() > 0);
        String[] lines = result.getText().toString().split("\n");
        assertEquals(2, lines.length);
        // Each line of the content is translated on its own and prefixed with the target code;
        // both lines carry [jp].
        assertEquals("[jp] 图片尺寸：40×30", lines[0]);
        assertTrue(lines[1].startsWith("[jp] 平均颜色：#"));
    }

    private void buy(ToolEnum tool, String pack) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pack;
        // Installing a package with that name lets the tool find the shopping app, which otherwise
        // stops it with a toast.
        shadowOf(app.getPackageManager()).installPackage(info);
        click(tool);
        takePhoto();
        Intent send = next();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(pack, send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream decodes to a 40-pixel width, the cropped red box.
        assertEquals(40, BitmapFactory.decodeStream(app.getContentResolver().openInputStream(stream)).getWidth());
    }

    @Test
    public void jdCellHandsThePhotoToJd() throws Exception {
        buy(ToolEnum.JDBuy, "com.jingdong.app.mall");
    }

    @Test
    public void tbCellHandsThePhotoToTaobao() throws Exception {
        buy(ToolEnum.TBBuy, "com.taobao.taobao");
    }

    @Test
    public void imgSearchCellOpensTheSearchResult() throws Exception {
        click(ToolEnum.ImgSearch);
        takePhoto();
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The search opens a VIEW intent on the configured server's /s path, with the uploaded
        // image as its query.
        assertTrue(view.getDataString().startsWith(System.getProperty(OkHttpUtils.SERVER_PROPERTY) + "/s?image="));
    }

    /** A camera answer that is no picture: the crop fails, and each search stops before it sends anything. */
    @Test
    public void aFailedCropStopsTheSearches() throws Exception {
        // Both shops are installed, so the only thing that can stop the searches is the crop.
        for (String pack : new String[]{"com.jingdong.app.mall", "com.taobao.taobao"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pack;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        for (ToolEnum tool : new ToolEnum[]{ToolEnum.ImgSearch, ToolEnum.JDBuy, ToolEnum.TBBuy}) {
            click(tool);
            // Reset after the click, so a toast from the click itself does not count; the three
            // bytes then decode to no picture.
            ShadowToast.reset();
            takePhoto(new byte[]{1, 2, 3});
            ShadowLooper.idleMainLooper();
            assertNull(shadowOf(app).getNextStartedActivity());
            assertNull(ShadowToast.getLatestToast());
        }
    }

    @Test
    public void missingAppsAndUploadFailureStopWithTheirToasts() throws Exception {
        click(ToolEnum.JDBuy);
        // No shopping app is installed in this test, so each cell toasts and starts nothing.
        assertEquals("请先安装京东APP！", ShadowToast.getTextOfLatestToast());
        click(ToolEnum.TBBuy);
        assertEquals("请先安装淘宝APP！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the server property cleared the upload fails, so only the failure toast follows.
        System.clearProperty(OkHttpUtils.SERVER_PROPERTY);
        click(ToolEnum.ImgSearch);
        takePhoto();
        AccountTest.waitFor(() -> "图片上传失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A server that answers the upload with an error code in its body: no search follows.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", ex -> {
            byte[] body = "{\"errcode\":0,\"errmsg\":\"签名错误\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        refusing.start();
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, "http://127.0.0.1:" + refusing.getAddress().getPort());
        try {
            ShadowToast.reset();
            click(ToolEnum.ImgSearch);
            takePhoto();
            AccountTest.settle();
            assertEquals("图片上传失败!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            // Stopped with no delay whatever the asserts gave.
            refusing.stop(0);
        }
    }

    @Test
    public void translateScreenRefusesEmptyInputJoinsSegmentsCopiesAndClears() throws Exception {
        DataUtil.translate = "";
        Activity tr = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        TextView content = tr.findViewById(R.id.id_translate_content);
        TextView result = tr.findViewById(R.id.id_translate_result);
        // Empty content only shows a toast; the wait and idle give any async work time to land,
        // and the result stays empty.
        tr.findViewById(R.id.id_translates).performClick();
        assertEquals("请输入要翻译的内容", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("", result.getText().toString());

        // The blank line is dropped and the leading space trimmed, so two segments are sent and
        // each comes back as its own line ending in a newline.
        content.setText("one\n\n two");
        tr.findViewById(R.id.id_translates).performClick();
        AccountTest.waitFor(() -> result.getText().length() > 0);
        assertEquals("[zh] one\n[zh] two\n", result.getText().toString());
        tr.findViewById(R.id.id_translate_copy).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[zh] one\n[zh] two\n", clipText());
        // The empty button clears both the content and the result.
        tr.findViewById(R.id.id_translate_empty).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", content.getText().toString() + result.getText());
    }
}
