/*
 * Drives MainActivity's Scan, IDIcon and IDCard tools and the history screens under Robolectric
 * with native graphics, so pictures are really encoded, decoded and checked pixel by pixel. shoot
 * fakes the camera: it writes a grey JPEG to the EXTRA_OUTPUT Uri of the camera intent and returns
 * the result, and next builds whatever screen was started last. Stored pictures are read back
 * through DrawBeanSqlUtil, newest first, and seed adds rows directly for the history-page tests.
 * prepare resets statics that would otherwise carry over from one test to the next.
 */
package com.brabevel.magicapplication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.brabevel.magicapplication.AD.ADSDK;
import com.brabevel.magicapplication.Activity.HistoryActivity;
import com.brabevel.magicapplication.Activity.HistoryImgListActivity;
import com.brabevel.magicapplication.Activity.MainActivity;
import com.brabevel.magicapplication.Bean.SQL.DrawBean;
import com.brabevel.magicapplication.Bean.SQL.DrawBeanSqlUtil;
import com.brabevel.magicapplication.IDCard.IDCardActivity;
import com.brabevel.magicapplication.IDCard.IDCardCameraActivity;
import com.brabevel.magicapplication.Tool.ToolEnum;
import com.brabevel.magicapplication.Util.ImgUtil;
import com.brabevel.magicapplication.Util.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's Scan, IDIcon and IDCard cells and its history (title bar menu). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryTest {

    @Before
    public void setUp() throws Exception {
        prepare();
    }

    static void prepare() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // Granted up front, so no permission request interrupts the camera and gallery steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
        ADSDK.mIsGDT = true; // no ad between the steps
        // FileProvider keeps its roots, and ButterKnife its click debounce, in statics that outlive a test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Re-enables ButterKnife clicks, so the first click of a test is not dropped as a repeat
        // of the last click in an earlier test.
        enabled.set(null, true);
    }

    @After
    public void tearDown() {
        // Restores the flag so the setting does not carry over into later tests.
        ADSDK.mIsGDT = false;
    }

    /** Starts the screen the activity started last. */
    static Activity next(Activity from) throws Exception {
        // Consumes the last started intent and builds that class with the same intent; asSubclass
        // throws if the class is not an Activity.
        Intent it = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class), it)
                .setup().get();
    }

    /** Answers the camera that the picker's helper screen (started by from) asks for: a grey photo, or cancel (null). */
    static void shoot(Activity from, Integer grey) throws Exception {
        // The screen from started is a helper that asks for the camera with a result; the camera
        // intent is also recorded as a plain start, and dropping it keeps a later next call from
        // returning it.
        Activity chose = next(from);
        Intent cam = shadowOf(chose).getNextStartedActivityForResult().intent;
        shadowOf(chose).getNextStartedActivity();
        if (grey != null) {
            // Quality 100 keeps the grey close to the given value after JPEG encoding.
            try (OutputStream os = chose.getContentResolver().openOutputStream(
                    (Uri) cam.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                picture(grey, 200, 300).compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
        }
        // A null grey answers RESULT_CANCELED, which ends a multi-page scan.
        shadowOf(chose).receiveResult(cam, grey == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }

    /**
     * A solid grey picture, so its red channel equals grey wherever it is read.
     */
    static Bitmap picture(int grey, int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(grey, grey, grey));
        return b;
    }

    /**
     * Decodes the whole file; this throws NullPointerException if the path does not decode to a
     * bitmap.
     */
    static int red(String path, int x, int y) {
        return Color.red(BitmapFactory.decodeFile(path).getPixel(x, y));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void cell(MainActivity main, ToolEnum tool) {
        GridView grid = main.findViewById(R.id.id_gridview);
        // Assumes the grid's cells follow ToolEnum's order; the view the adapter returns for that
        // position is clicked directly.
        grid.getAdapter().getView(tool.ordinal(), null, grid).performClick();
    }

    static List<DrawBean> stored() {
        // Newest first: for example, seed(200, 150, 100) lists widths 100, 150, 200.
        return DrawBeanSqlUtil.getInstance().searchAllRangeDes();
    }

    /** Stores pictures of the given widths as the scan does; the last one comes first in the history. */
    static void seed(int... widths) {
        for (int w : widths) {
            // Grey 200 and height 300 are fixed, so the width is what tells seeded pictures apart.
            String path = ImgUtil.saveBitmpToAPPWhite(picture(200, w, 300), TimeUtils.createID());
            DrawBeanSqlUtil.getInstance().add(new DrawBean(null, TimeUtils.createID(), "", path));
        }
    }

    /** MainActivity's title bar menu -> HistoryActivity; a tap on a cell -> HistoryImgListActivity at it. */
    static HistoryImgListActivity openPage(int position) throws Exception {
        MainActivity main = main();
        ((ViewGroup) main.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        Activity history = next(main);
        GridView grid = history.findViewById(R.id.id_gridview);
        // Positions count from the newest stored picture.
        grid.getAdapter().getView(position, null, grid).performClick();
        return (HistoryImgListActivity) next(history);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void scanOnePageIsFilteredAndShownInHistory() throws Exception {
        MainActivity main = main();
        cell(main, ToolEnum.Scan);
        // One photo and then a cancel make a one-page scan.
        shoot(main, 128);
        shoot(main, null);
        assertEquals(1, stored().size());
        // A flat 128 grey comes back with red above 150, so the single page was filtered before it
        // was stored.
        assertTrue(red(stored().get(0).getImgPath(), 100, 150) > 150); // whitened by filterImage
        // After a one-page scan, MainActivity has started HistoryActivity.
        Activity history = next(main);
        assertEquals(HistoryActivity.class, history.getClass());
        assertEquals(1, ((GridView) history.findViewById(R.id.id_gridview)).getAdapter().getCount());
    }

    @Test
    public void scanSeveralPagesAreStoredAsTheyAre() throws Exception {
        MainActivity main = main();
        cell(main, ToolEnum.Scan);
        shoot(main, 128);
        shoot(main, 64);
        shoot(main, null);
        // With several pages the saving runs in the background; its toast is the signal that it
        // has finished.
        AccountTest.waitFor(() -> "已保存到相册".equals(toast())); // saved in the background
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // "保存中……" closed
        List<DrawBean> list = stored();
        assertEquals(2, list.size());
        // Newest first: the 64 shot is at index 0 and the 128 shot at index 1, each within 4 to
        // allow for JPEG rounding.
        assertEquals(64, red(list.get(0).getImgPath(), 100, 150), 4);
        assertEquals(128, red(list.get(1).getImgPath(), 100, 150), 4);
    }

    @Test
    public void idIconTakesCropsAndKeepsAnIdPhoto() throws Exception {
        MainActivity main = main();
        cell(main, ToolEnum.IDIcon);
        // The IDIcon cell starts IDCardCameraActivity, which is built here from that intent.
        ActivityController<IDCardCameraActivity> id = Robolectric.buildActivity(IDCardCameraActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        id.get().findViewById(R.id.id_take).performClick();
        // The take button opens the picker helper, and shoot answers it with a 200 by 300 grey
        // photo.
        shoot(id.get(), 128);
        // The cropper is the next screen started, and its done button saves the crop.
        Activity cropper = next(id.get());
        cropper.findViewById(R.id.btn_done).performClick();
        assertEquals("保存成功！", toast());
        // Pauses and resumes the camera screen once the cropper has saved.
        id.pause().resume();
        Bitmap photo = BitmapFactory.decodeFile(stored().get(0).getImgPath());
        // The 200 by 300 shot is stored as a 295 by 413 picture.
        assertEquals(295, photo.getWidth());
        assertEquals(413, photo.getHeight());
    }

    @Test
    public void idCardTakesAndCropsACardPhoto() throws Exception {
        MainActivity main = main();
        cell(main, ToolEnum.IDCard);
        Activity id = next(main);
        assertEquals(IDCardActivity.class, id.getClass());
        id.findViewById(R.id.id_take).performClick();
        shoot(id, 128);
        Activity cropper = next(id);
        cropper.findViewById(R.id.btn_done).performClick();
        assertTrue(cropper.isFinishing());
        // The card photo keeps the shot's width of 200.
        assertEquals(200, BitmapFactory.decodeFile(stored().get(0).getImgPath()).getWidth());
    }

    @Test
    public void historyPageSharesSavesEditsRotatesAndTogglesBars() throws Exception {
        seed(200, 150, 100);
        // With seeded widths 200, 150, 100, position 1 is the 150-wide picture, shown one-based as
        // (2/3).
        HistoryImgListActivity page = openPage(1);
        String path = stored().get(1).getImgPath();
        assertEquals("(2/3)", text(page, R.id.id_positon_now));
        assertEquals(path, text(page, R.id.id_path));
        // the placeholder buttons carry their words, so delete is told from share
        int[] buttons = {R.id.id_back, R.id.id_share, R.id.id_save, R.id.id_edit, R.id.id_rotate, R.id.id_del};
        String[] words = {"返回", "分享", "保存", "编辑", "旋转", "删除"};
        for (int k = 0; k < buttons.length; k++) {
            // Each button's label is the parent layout's second child.
            ViewGroup button = (ViewGroup) page.findViewById(buttons[k]).getParent();
            assertEquals(words[k], ((TextView) button.getChildAt(1)).getText().toString());
        }

        page.findViewById(R.id.id_share).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser wraps a send intent whose stream is a content Uri, not a file path.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        page.findViewById(R.id.id_save).performClick();
        assertEquals("已保存到系统相册", toast());

        page.findViewById(R.id.id_edit).performClick();
        // The stored grey is 200, so red above 200 at (75, 255) means the edit drew its red mark
        // and wrote it back to the same file.
        assertTrue(red(path, 75, 255) > 200); // the mark's red line, written back
        page.findViewById(R.id.id_rotate).performClick();
        // Rotating the 150 by 300 picture makes it 300 wide in the same file, and the position
        // stays (2/3).
        assertEquals(300, BitmapFactory.decodeFile(path).getWidth());
        assertEquals("(2/3)", text(page, R.id.id_positon_now));

        // Lets the ViewPager lay out its pages before one is clicked.
        ShadowLooper.idleMainLooper();
        View shown = ((ViewGroup) page.findViewById(R.id.id_view_pager)).getChildAt(0); // a HistoryImgFragment page
        // The first tap hides both bars and the second tap shows them again.
        shown.performClick();
        assertEquals(View.GONE, page.findViewById(R.id.id_top_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.id_bottom_layout).getVisibility());
        shown.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.id_bottom_layout).getVisibility());
    }

    @Test
    public void deleteStepsBackAndTheLastLeavesAnEmptyHistory() throws Exception {
        seed(200, 150, 100);
        // Position 2 is the oldest picture, the last of three; deleting it moves to the new last
        // page, (2/2), and removes its file.
        HistoryImgListActivity page = openPage(2);
        String last = stored().get(2).getImgPath();
        page.findViewById(R.id.id_del).performClick();
        assertEquals("(2/2)", text(page, R.id.id_positon_now));
        assertFalse(new java.io.File(last).exists());
        page.findViewById(R.id.id_del).performClick();
        assertEquals("(1/1)", text(page, R.id.id_positon_now));
        page.findViewById(R.id.id_del).performClick();
        // Deleting the only remaining picture finishes the page.
        assertTrue(page.isFinishing());

        MainActivity main = main();
        ((ViewGroup) main.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        // With no stored pictures, HistoryActivity finishes at once and shows the "暂无历史记录" toast.
        assertTrue(next(main).isFinishing());
        assertEquals("暂无历史记录", toast());
    }
}
