/*
 * Robolectric tests for the time-stamp, watermark, settings, puzzle and cartoon-task screens,
 * drawing real pixels. Each helper idles the main looper after it acts, so posted work is done
 * before the asserts. start builds a screen from an intent, and startNext turns the last started
 * intent into a running screen. takePhoto answers the YYChoseActivity picker or camera with a file
 * made by picture, then returns whatever the caller started next. Screens share state through
 * DataUtil preferences and the task database, so a second start of a screen shows what the first
 * one stored.
 */
package com.brabevel.magicapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.brabevel.magicapplication.AD.ADSDK;
import com.brabevel.magicapplication.Activity.*;
import com.brabevel.magicapplication.Camera.*;
import com.brabevel.magicapplication.SQL.*;
import com.brabevel.magicapplication.Util.DataUtil;
import com.brabevel.yychosesdk.SDK.YYChoseActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoScreensTest {

    /**
     * Runs before every test; the task-list test expects it to leave no stored tasks, since it
     * sees the empty view first.
     */
    @Before
    public void setUp() throws Exception {
        HistoryTest.prepare();
    }

    /**
     * ADSDK.mIsGDT is static; it is cleared so one test's value never reaches the next.
     */
    @After
    public void tearDown() {
        ADSDK.mIsGDT = false;
    }

    @Test
    public void timePhotoSavesSharesAndRetakesWithTheTimeStamped() throws Exception {
        // An all-blue picture, so that anything drawn on it shows up as non-blue rows in
        // topChangedRow.
        File pic = picture(false);
        TimeActivity time = start(TimeActivity.class, new Intent().putExtra("mAbsolutePath", pic.getPath()));
        assertNotNull(shown(time));
        menu(time, R.id.id_title_time, 0);
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast is the prefix 保存成功： (five characters) followed by the saved path, so
        // substring(5) yields the file to check.
        assertTrue(toast, toast.startsWith("保存成功：") && new File(toast.substring(5)).length() > 0);
        menu(time, R.id.id_title_time, 1);
        assertShare(shadowOf(time).getNextStartedActivity());
        // Item 2 retakes: it finishes this screen and starts the capture screen that startNext
        // then opens.
        menu(time, R.id.id_title_time, 2);
        assertTrue(time.isFinishing());
        Intent shown = takePhoto(startNext(time), pic);
        assertEquals(TimeActivity.class.getName(), shown.getComponent().getClassName());
        // The first non-blue row lies past row 90 of 180, so the stamp sits in the lower half and
        // the top of the photo is unchanged.
        assertTrue(topChangedRow(BitmapFactory.decodeFile(shown.getStringExtra("mAbsolutePath"))) > 90);
    }

    @Test
    public void watermarkRowsFeedTheWaterCamera() throws Exception {
        WatermarkAcitvity mark = start(WatermarkAcitvity.class, new Intent());
        // The time row opens a dialog of formats, and picking one writes its text into the row's
        // detail view.
        click(mark.findViewById(R.id.id_name_watermark_view01));
        TextView format = ShadowDialog.getLatestDialog().findViewById(R.id.id_day_three);
        click(format);
        assertEquals(format.getText().toString(), detail(mark, R.id.id_name_watermark_view01));
        // edit types into the row's dialog and confirms; the particulars row then shows the typed
        // text.
        edit(mark, R.id.id_name_watermark_view02, "北京");
        edit(mark, R.id.id_name_watermark_view03, "工地巡检");
        assertEquals("工地巡检", detail(mark, R.id.id_name_watermark_view03));
        WatermarkAcitvity again = start(WatermarkAcitvity.class, new Intent());
        // A fresh screen reads what was stored: the time row shows a date and time in the pattern
        // (four-digit year, then two-digit month, day, hour and minute), and the place shows as
        // typed.
        assertTrue(detail(again, R.id.id_name_watermark_view01).matches("\\d{4}年\\d\\d月\\d\\d日 \\d\\d:\\d\\d"));
        assertEquals("北京", detail(again, R.id.id_name_watermark_view02));

        // The water camera is answered with the blue picture, and the intent it starts next opens
        // WaterActivity.
        Intent shown = takePhoto(start(CameraWaterActivity.class, new Intent()), picture(false));
        WaterActivity water = start(WaterActivity.class, shown);
        // three lines (time, place, particulars) from the bottom up: the top one starts well above the bottom
        int top = topChangedRow(shown(water));
        assertTrue("top " + top, top > 110 && top < 140);
        // Item 2 goes back to the water camera rather than finishing with a result.
        menu(water, R.id.id_title_time, 2);
        assertEquals(CameraWaterActivity.class.getName(), shadowOf(water).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setSwitchesStoreAndShowTheirValues() {
        SetActivity set = start(SetActivity.class, new Intent());
        CheckBox def = set.findViewById(R.id.id_set_definition), mark = set.findViewById(R.id.id_set_watermark),
                art = set.findViewById(R.id.id_set_artwork);
        // Defaults on a new screen: definition and artwork checked, watermark unchecked.
        assertTrue(def.isChecked() && !mark.isChecked() && art.isChecked());
        click(def);
        click(mark);
        click(art);
        // After one click on each box, getdyp gives false for all three keys, and
        // DataUtil.watermark is false too.
        assertFalse(SetActivity.getdyp(set, "1") || SetActivity.getdyp(set, "2") || SetActivity.getdyp(set, "3"));
        assertFalse(DataUtil.watermark);
        // A new instance can only know the clicks through storage, so these checks show the values
        // were stored.
        SetActivity again = start(SetActivity.class, new Intent());
        assertFalse(((CheckBox) again.findViewById(R.id.id_set_definition)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.id_set_watermark)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.id_set_artwork)).isChecked());
    }

    @Test
    public void puzzleFillsALayoutThenSavesAfterTheAdAndShares() throws Exception {
        // The flag is set to false explicitly, and the save below passes through the splash
        // screen.
        ADSDK.mIsGDT = false;
        PuzzleActivity puzzle = start(PuzzleActivity.class, new Intent());
        GridView grid = puzzle.findViewById(R.id.id_puzzle_grid);
        // The layout grid offers four layouts; cell 2 shows the three-picture layout and hides the
        // one-picture layout.
        assertEquals(4, grid.getAdapter().getCount());
        click(grid.getAdapter().getView(2, null, grid).findViewById(R.id.id_puzzle_format));
        assertEquals(View.GONE, puzzle.findViewById(R.id.id_one_linear).getVisibility());
        assertEquals(View.VISIBLE, puzzle.findViewById(R.id.id_three_linear).getVisibility());
        File pic = picture(true);
        click(puzzle.findViewById(R.id.three_image01));
        // A slot opens a two-item dialog; items 1 and 0 lead to different chooser screens, and
        // takePhoto answers either by checking the action that was asked.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        takePhoto(puzzle, pic);
        click(puzzle.findViewById(R.id.three_image03));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        takePhoto(puzzle, pic);
        assertNotNull(((ImageView) puzzle.findViewById(R.id.three_image01)).getDrawable());
        assertNotNull(((ImageView) puzzle.findViewById(R.id.three_image03)).getDrawable());
        // This divider is hidden once slots one and three have pictures.
        assertEquals(View.GONE, puzzle.findViewById(R.id.id_three_view02).getVisibility());

        menu(puzzle, R.id.id_title_puzzle, 0);
        // Saving starts the splash screen first; startNext runs it, and idle(6) then moves the
        // clock six seconds so the delayed save runs.
        startNext(puzzle);  // the splash ad (the stand-in has none)
        idle(6);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("保存成功："));
        View layout = puzzle.findViewById(R.id.id_three_linear);
        // The saved image is as wide as the three-picture layout view, so the file is a drawing of
        // that layout.
        assertEquals(layout.getWidth(), BitmapFactory.decodeFile(toast.substring(5)).getWidth());
        menu(puzzle, R.id.id_title_puzzle, 1);
        assertShare(shadowOf(puzzle).getNextStartedActivity());

        // the two layout's third slot hides the line before it
        click(grid.getAdapter().getView(1, null, grid).findViewById(R.id.id_puzzle_format));
        click(puzzle.findViewById(R.id.two_image03));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        takePhoto(puzzle, pic);
        assertEquals(View.VISIBLE, puzzle.findViewById(R.id.id_two_view01).getVisibility());
        assertEquals(View.GONE, puzzle.findViewById(R.id.id_two_view02).getVisibility());
    }

    @Test
    public void taskListMakesACartoonKeepsTheTaskAndSharesIt() throws Exception {
        ActivityController<TaskListActivity> list = Robolectric.buildActivity(TaskListActivity.class).setup();
        TaskListActivity tasks = list.get();
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.id_empty).getVisibility());
        // Tapping the sample shows a dialog, and its start button then opens the picker that
        // takePhoto answers.
        click(tasks.findViewById(R.id.img_src01));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(tasks.findViewById(R.id.bt_start01));
        File pic = picture(true);
        Intent loading = takePhoto(tasks, pic);
        assertEquals(TaskLoadingListActivity.class.getName(), loading.getComponent().getClassName());

        // The loading screen gets the intent that the list started; idle(4) gives the conversion
        // four seconds of looper time.
        ActivityController<TaskLoadingListActivity> screen = Robolectric.buildActivity(TaskLoadingListActivity.class, loading).setup();
        idle(4);
        // created again (as after a rotation): it converts the picture again
        screen.recreate();
        TaskLoadingListActivity cartoon = screen.get();
        idle(4);
        // Even after being recreated, the screen ends with this tip once the second conversion is
        // done.
        assertEquals("处理成功！", ((TextView) cartoon.findViewById(R.id.id_tip)).getText().toString());
        // the back arrow only goes back; "保存", at the bar's right end, keeps the task
        ViewGroup bar = cartoon.findViewById(R.id.id_title_bar);
        // tap dispatches real touch events to the bar, so the bar's own hit testing picks the
        // child. The back arrow finishes the screen and stores no task.
        tap(bar, bar.getChildAt(0));
        assertTrue(cartoon.isFinishing());
        assertTrue(TaskBeanSqlUtil.getInstance().searchAll().isEmpty());
        // Child 3's right edge equals the bar's width, so the save item sits at the right end
        // where tap reaches it.
        assertEquals(bar.getWidth(), bar.getChildAt(3).getRight());
        tap(bar, bar.getChildAt(3));
        List<TaskBean> stored = TaskBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, stored.size());
        // the cut picture (the red block) and its cartoon
        assertEquals(120, BitmapFactory.decodeFile(stored.get(0).getRobot_url()).getWidth());
        assertEquals(120, BitmapFactory.decodeFile(stored.get(0).getResult_url()).getWidth());

        // Pausing and resuming makes the list reload from the database, so the stored task
        // replaces the empty view.
        list.pause().resume();
        assertEquals(View.GONE, tasks.findViewById(R.id.id_empty).getVisibility());
        rowMenu(tasks, 0, 0);
        assertShare(shadowOf(tasks).getNextStartedActivity());
    }

    @Test
    public void unknownLayoutEmptyShareAndDeleteBranches() throws Exception {
        // a layout type none of the four: save and share do nothing
        PuzzleActivity puzzle = start(PuzzleActivity.class, new Intent());
        // The stored layout type matches none of the four layouts, so the save and share items
        // find no layout to act on.
        DataUtil.setStringData(puzzle, "five", "type");
        menu(puzzle, R.id.id_title_puzzle, 0);
        menu(puzzle, R.id.id_title_puzzle, 1);
        // Neither a toast nor a started screen follows.
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(puzzle).getNextStartedActivity());
        // no photo to share
        for (Class<? extends Activity> c : new Class[]{TimeActivity.class, WaterActivity.class}) {
            // Started without an mAbsolutePath extra, so each screen has no photo, and share only
            // toasts a failure.
            Activity a = start(c, new Intent());
            menu(a, R.id.id_title_time, 1);
            assertEquals("分享失败！", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        // unfinished tasks: no result to share; delete removes the row picked, then the list is empty
        for (String id : new String[]{"t1", "t2"}) {
            // Two tasks with empty result fields, distinguished by their robot ids.
            TaskBeanSqlUtil.getInstance().add(new TaskBean(null, id, "carton", "", "", "/x/" + id, "", "", "", "", "", "", 0, "", "", "", false));
        }
        TaskListActivity tasks = start(TaskListActivity.class, new Intent());
        // Cleared so the assertion below sees only the toast from the share.
        ShadowToast.reset();
        rowMenu(tasks, 0, 0);
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast());
        String first = TaskBeanSqlUtil.getInstance().searchAll().get(0).getRobot_id();
        // Item 1 deletes the row at position 0; the task left is the other one, and the list still
        // shows it.
        rowMenu(tasks, 0, 1);
        List<TaskBean> left = TaskBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, left.size());
        assertNotEquals(first, left.get(0).getRobot_id());
        assertEquals(View.GONE, tasks.findViewById(R.id.id_empty).getVisibility());
        rowMenu(tasks, 0, 1);
        // Deleting the last row leaves the adapter empty, and the empty view comes back.
        assertEquals(0, ((ListView) tasks.findViewById(R.id.id_listview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.id_empty).getVisibility());
    }

    // ---- helpers ----

    private static void idle(int seconds) {
        // Advances the paused main looper's clock by that many seconds, running every task due
        // within the span, including delayed ones.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A finger down and up on the middle of child, dispatched to its parent as a touch screen does. */
    private static void tap(ViewGroup parent, View child) {
        // The centre is in the parent's coordinates, since getLeft and getTop are relative to the
        // parent; a child spanning x 0 to 100 gets x 50.
        float x = (child.getLeft() + child.getRight()) / 2f, y = (child.getTop() + child.getBottom()) / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down time, event time and meta state are all 0; the event is recycled after each
            // dispatch.
            MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
            parent.dispatchTouchEvent(e);
            e.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Activity> T start(Class<T> c, Intent intent) {
        // setClass makes even an empty intent explicit. setup then runs the lifecycle, and idling
        // runs what onCreate and onResume posted.
        T a = Robolectric.buildActivity(c, intent.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * Consumes the last started intent, which must exist and name its component, or this throws.
     */
    private static Activity startNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return start(c, next);
    }

    /** Taps the title bar's icon menu and picks the item at pos. */
    private static void menu(Activity a, int barId, int pos) {
        // Child 2 of the title bar is the icon that opens the popup; the item's listener is then
        // called directly with the item at pos.
        click(((ViewGroup) a.findViewById(barId)).getChildAt(2));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(pos));
        ShadowLooper.idleMainLooper();
    }

    /** Opens the "more" menu of a task row and picks the item at pos. */
    private static void rowMenu(TaskListActivity tasks, int row, int pos) {
        // The row view is built fresh by getView, and clicking its id_more opens a list dialog
        // whose item pos is picked.
        ListView lv = tasks.findViewById(R.id.id_listview);
        click(lv.getAdapter().getView(row, null, lv).findViewById(R.id.id_more));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(pos);
        ShadowLooper.idleMainLooper();
    }

    private static void edit(Activity a, int rowId, String text) {
        // The row opens an AlertDialog whose view is an EditText; the text is set and the positive
        // button confirms it.
        click(a.findViewById(rowId));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(text);
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static String detail(Activity a, int rowId) {
        // Child 1 of each row is the text view that shows the row's current value.
        return ((TextView) ((ViewGroup) a.findViewById(rowId)).getChildAt(1)).getText().toString();
    }

    /** Answers the picker/camera screen that `from` opened with pic; returns what `from` started next. */
    private static Intent takePhoto(Activity from, File pic) throws Exception {
        // The screen that `from` started must be YYChoseActivity, which asks for either a camera
        // capture or a picked picture.
        Activity chose = startNext(from);
        assertTrue(chose instanceof YYChoseActivity);
        ShadowActivity.IntentForResult asked = shadowOf(chose).getNextStartedActivityForResult();
        Intent data = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction())) {
            // For a capture, the photo is copied into YYChoseActivity.dir under the output URI's
            // last path segment, and the result data stays empty. Files.copy throws if that file
            // already exists.
            Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            java.nio.file.Files.copy(pic.toPath(), new File(YYChoseActivity.dir(chose), out.getLastPathSegment()).toPath());
        } else {
            // For a picker, the picture's file URI travels in the result data instead.
            data.setData(Uri.fromFile(pic));
        }
        shadowOf(chose).receiveResult(asked.intent, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
        // The returned intent is what `from` started after getting the answer, or null if nothing
        // was started.
        return shadowOf(from).getNextStartedActivity();
    }

    private static void assertShare(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A share is a chooser wrapping an ACTION_SEND intent that carries a stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private static Bitmap shown(Activity a) {
        // Both the time and water screens show their photo in id_time_photograph, and the cast
        // needs a BitmapDrawable there.
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.id_time_photograph)).getDrawable()).getBitmap();
    }

    /** A 240x180 PNG: all blue, or white with a red block in the middle when framed. */
    private static File picture(boolean framed) throws Exception {
        // With framed set, the red block covers x 60 to 180 and y 40 to 140, that is 120×100
        // pixels. The PNG is lossless, so colours stay exact.
        Bitmap b = Bitmap.createBitmap(240, 180, Bitmap.Config.ARGB_8888);
        b.eraseColor(framed ? Color.WHITE : Color.BLUE);
        if (framed) {
            Paint red = new Paint();
            red.setColor(Color.RED);
            new Canvas(b).drawRect(60, 40, 180, 140, red);
        }
        // createTempFile gives each call its own name, so one test can make several pictures.
        File f = File.createTempFile("pic", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The first row with a pixel that is not the picture's blue, or the height when there is none. */
    private static int topChangedRow(Bitmap b) {
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int c = b.getPixel(x, y);
                // The score is red + green + (255 − blue). Pure blue (0, 0, 255) scores 0 and
                // white scores 510, so the threshold of 60 lets only slight shading pass as blue.
                if (Color.red(c) + Color.green(c) + 255 - Color.blue(c) > 60) {
                    return y;
                }
            }
        }
        return b.getHeight();
    }
}
