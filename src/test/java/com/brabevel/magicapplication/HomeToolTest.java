/*
 * Robolectric tests that drive the camera tool menu (HomeActivity) and the screens it opens, with
 * native graphics so saved bitmaps hold real pixels. HistoryTest.prepare() runs before each test,
 * and ADSDK.mIsGDT is reset afterwards. The static helpers build views straight from adapters and
 * click them, then idle the main looper so posted work finishes before the asserts. Results are
 * checked through the history database, the toasts, and the intents that the shadows record as
 * started.
 */
package com.brabevel.magicapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brabevel.magicapplication.AD.ADSDK;
import com.brabevel.magicapplication.Activity.ByWebViewActivity;
import com.brabevel.magicapplication.Activity.HistoryActivity;
import com.brabevel.magicapplication.Activity.HomeActivity;
import com.brabevel.magicapplication.Activity.ImgEditActivity;
import com.brabevel.magicapplication.Activity.MainActivity;
import com.brabevel.magicapplication.Activity.SmartCropperActivity;
import com.brabevel.magicapplication.Activity.SystemActivity;
import com.brabevel.magicapplication.Activity.yycametoolYYUserActivity001;
import com.brabevel.magicapplication.Camera.CameraScanActivity;
import com.brabevel.magicapplication.Enum.CameraEunm;
import com.brabevel.magicapplication.SQL.HistoryBean;
import com.brabevel.magicapplication.SQL.HistoryBeanSqlUtil;
import com.brabevel.magicapplication.Util.ImgUtil;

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
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.List;

import static com.brabevel.magicapplication.HistoryTest.next;
import static com.brabevel.magicapplication.HistoryTest.picture;
import static com.brabevel.magicapplication.HistoryTest.shoot;
import static com.brabevel.magicapplication.HistoryTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera tool menu (HomeActivity) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeToolTest {

    /**
     * Runs before every test; the scan test counts on it leaving no scan entries, since it expects
     * the empty view at first and exactly one row after a single save.
     */
    @Before
    public void setUp() throws Exception {
        HistoryTest.prepare();
    }

    /**
     * mIsGDT is a static field, so it outlives the activities; resetting it keeps one test's value
     * from reaching the next.
     */
    @After
    public void tearDown() {
        ADSDK.mIsGDT = false;
    }

    /**
     * Reads the latest dialog, so call it right after the click that opened the dialog. Idling
     * afterwards runs what the button posted, such as the delete and finish in the image-edit
     * test.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * setup() runs create, start, resume and visible, so views are inflated and listeners are set
     * before a test clicks anything.
     */
    static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Queries the database on every call, so call it again after an action instead of keeping an
     * earlier list.
     */
    static List<HistoryBean> scans() { // CameraScanActivity's entries
        return HistoryBeanSqlUtil.getInstance().searchByType(CameraEunm.Scan);
    }

    /**
     * getView with a null convertView inflates a new cell for position i, and the adapter sets the
     * listener on its id_press child while binding. Clicking that child therefore works without
     * any layout pass of the grid.
     */
    static void press(GridView menu, int i) {
        menu.getAdapter().getView(i, null, menu).findViewById(R.id.id_press).performClick();
    }

    /** Taps an entry of CameraScanActivity's grid. */
    static void tapEntry(Activity scan, int position) {
        // The row is built and bound by hand, not taken from the list's laid-out children;
        // bindViewHolder attaches the click handler for that position to itemView.
        RecyclerView list = scan.findViewById(R.id.id_recycleview);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    @Test
    public void longPressOnTheLoginAreaOpensHomeAndTheUserPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_login_layout).performLongClick();
        // next(main) is used twice: the user page comes first, then home, which the long press
        // also starts.
        Activity user = next(main);
        assertEquals(yycametoolYYUserActivity001.class, user.getClass());
        assertTrue(((TextView) user.findViewById(R.id.id_user_info)).getText().toString().contains("登录状态：未登录"));
        Activity home = next(main);
        // The home grid holds one cell per CameraEunm value.
        assertEquals(CameraEunm.values().length, ((GridView) home.findViewById(R.id.id_gridview)).getAdapter().getCount());
    }

    @Test
    public void scanCellAddsCorrectsCropsAndListsAPicture() throws Exception {
        HomeActivity home = home();
        GridView grid = home.findViewById(R.id.id_gridview);
        // The cell is taken at CameraEunm.Scan's ordinal, so the test relies on the cells
        // following the enum order.
        grid.getAdapter().getView(CameraEunm.Scan.ordinal(), null, grid).performClick();
        // The intent that home started is handed on, so the scan screen gets whatever extras home
        // put in it.
        ActivityController<CameraScanActivity> scan = Robolectric.buildActivity(CameraScanActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        assertEquals(View.VISIBLE, scan.get().findViewById(R.id.id_empty).getVisibility());

        scan.get().findViewById(R.id.id_add).performClick();
        Activity picker = next(scan.get());
        // The picked file goes in the app cache; the picker's result then carries a file URI to
        // it.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "doc.png");
        ImgUtil.saveBitmpToFile(picture(200, 120, 160), picked);
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        SmartCropperActivity cropper = (SmartCropperActivity) next(scan.get());
        cropper.findViewById(R.id.btn_done).performClick();
        // Pressing done in the cropper saves the picture and shows this toast.
        assertEquals("保存成功！", toast());

        // Pausing and resuming makes the screen read its list again, which is how the new entry
        // shows up and the empty view turns GONE.
        scan.pause().resume();
        assertEquals(1, scans().size());
        assertEquals(120, BitmapFactory.decodeFile(scans().get(0).getImgPath()).getWidth());
        assertEquals(View.GONE, scan.get().findViewById(R.id.id_empty).getVisibility());
        tapEntry(scan.get(), 0);
        assertEquals(ImgEditActivity.class, next(scan.get()).getClass());
    }

    @Test
    public void imgEditSharesReEditsAndDeletesOnlyOnConfirm() throws Exception {
        String path = ImgUtil.saveBitmapToAPP(picture(200, 120, 160), "scan");
        // The history row is added directly, so the scan list has one entry without going through
        // the picker and cropper.
        HistoryBeanSqlUtil.getInstance().add(new HistoryBean(CameraEunm.Scan, path, null, ""));
        ActivityController<CameraScanActivity> scan = Robolectric.buildActivity(CameraScanActivity.class).setup();
        tapEntry(scan.get(), 0);
        Activity edit = next(scan.get());
        GridView menu = edit.findViewById(R.id.id_gridview);
        // Menu cell 0 shares through a chooser, and cell 1 reopens the cropper on the stored
        // picture.
        press(menu, 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(edit).getNextStartedActivity().getAction());
        press(menu, 1);
        assertEquals(SmartCropperActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        new File(path).delete(); // a missing picture
        // With its file gone, the cropper started by cell 1 finishes itself at once and shows this
        // toast.
        press(menu, 1);
        assertTrue(next(edit).isFinishing());
        assertEquals("图片为空！", toast());

        // Cell 2 asks before deleting. Cancel keeps the row, while confirm removes it and finishes
        // the edit screen.
        press(menu, 2);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, scans().size());
        press(menu, 2);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, scans().size());
        assertTrue(edit.isFinishing());
        // After the delete the list is empty again, so resuming shows the empty view.
        scan.pause().resume();
        assertEquals(View.VISIBLE, scan.get().findViewById(R.id.id_empty).getVisibility());
    }

    @Test
    public void takePhotoIsKeptWhereTheHistoryButtonShowsIt() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.id_take_photo).performClick();
        // The camera screen that the take-photo button started gets a shot through
        // HistoryTest.shoot, and the history grid then counts that one picture.
        shoot(next(home), 128);
        home.findViewById(R.id.id_history).performClick();
        Activity history = next(home);
        assertEquals(HistoryActivity.class, history.getClass());
        assertEquals(1, ((GridView) history.findViewById(R.id.id_gridview)).getAdapter().getCount());
    }

    @Test
    public void settingsShowsPagesClearsCacheChecksVersionAndExits() throws Exception {
        HomeActivity home = home();
        ((ViewGroup) home.findViewById(R.id.id_title_home)).getChildAt(2).performClick();
        // getNextStartedActivity consumes this intent, so next(home) below gets the screen started
        // by the settings button and not this one.
        assertEquals(SystemActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.id_setting).performClick();
        Activity system = next(home);
        // A file is put in the cache so that clearing has something to remove; after the confirm
        // the cache directory is empty.
        new File(system.getCacheDir(), "junk").createNewFile();
        system.findViewById(R.id.id_clear).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("清除数据成功", toast());
        assertEquals(0, system.getCacheDir().list().length);

        system.findViewById(R.id.id_privata).performClick();
        ByWebViewActivity web = (ByWebViewActivity) next(system);
        WebView view = web.findViewById(R.id.id_yy_webview);
        // The private-policy page loads a local asset rather than a remote page.
        assertEquals("file:///android_asset/private.html", shadowOf(view).getLastLoadedUrl());
        ((ViewGroup) web.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The title bar's popup item 1 toasts the URL the page loaded.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        assertEquals("file:///android_asset/private.html", toast());

        system.findViewById(R.id.id_version).performClick();
        // The version check posts its work, and idling runs it; nothing about its result is
        // asserted.
        ShadowLooper.idleMainLooper();
        system.findViewById(R.id.id_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(system).getNextStartedActivity().getAction());
        // Exit finishes both the settings screen and home.
        system.findViewById(R.id.id_exit).performClick();
        assertTrue(system.isFinishing());
        assertTrue(home.isFinishing());
    }
}
