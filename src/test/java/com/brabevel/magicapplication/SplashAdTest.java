/*
 * Tests whether the ad splash screen appears between a click and the screen that click leads to.
 * startTask clicks TaskListActivity's start button and reports the class of the first screen
 * started. started() reads the application-wide queue of started intents, so each call takes one
 * intent off it. ADSDK.mIsGDT is static, so tearDown resets it and the GDT test cannot leak into
 * the others.
 */
package com.brabevel.magicapplication;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.GridView;

import com.brabevel.magicapplication.AD.ADSDK;
import com.brabevel.magicapplication.AD.TouTiao.TouTiaoSplashActivity;
import com.brabevel.magicapplication.Activity.MainActivity;
import com.brabevel.magicapplication.Activity.TaskListActivity;
import com.brabevel.magicapplication.IDCard.IDCardActivity;
import com.brabevel.magicapplication.Tool.ToolEnum;
import com.brabevel.magicapplication.wxapi.HttpUtilXYPro;
import com.brabevel.magicapplication.wxapi.PhoneUtil;
import com.brabevel.magicapplication.wxapi.YYPaySDK;
import com.brabevel.standin.StandInServer;
import com.brabevel.yychosesdk.SDK.YYChoseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash ad that showAD opens, and the GDT and VIP rules that skip it. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @After
    public void tearDown() {
        ADSDK.mIsGDT = false;
    }

    /** TaskListActivity's start button (shows the ad unless GDT); the class of the screen it starts. */
    private String startTask() {
        Robolectric.buildActivity(TaskListActivity.class).setup().get().findViewById(R.id.bt_start).performClick();
        ShadowLooper.idleMainLooper();
        return started();
    }

    private String started() {
        Intent it = shadowOf(app).getNextStartedActivity();
        // Null when no activity was started since the last call.
        return it == null ? null : it.getComponent().getClassName();
    }

    /** Ten clicks on MainActivity's IDCard cell each open IDCardActivity at once, no ad between. */
    private void assertCellSkipsAds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.id_gridview);
        for (int i = 0; i < 10; i++) {
            grid.getAdapter().getView(ToolEnum.IDCard.ordinal(), null, grid).performClick();
            assertEquals(IDCardActivity.class.getName(), started());
        }
    }

    @Test
    public void flowGoesOnAfterTheSplashCloses() {
        assertEquals(TouTiaoSplashActivity.class.getName(), startTask());
        // The splash screen is built directly, not from the captured intent. Idling the looper
        // lets it finish by itself, and the picker the task asked for is started afterwards.
        Activity splash = Robolectric.buildActivity(TouTiaoSplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertEquals(YYChoseActivity.class.getName(), started());
    }

    @Test
    public void gdtHidesAccountRowsAndSkipsAds() {
        // Set before MainActivity is built, so its layout reflects GDT mode: the GDT row is shown
        // and the account rows are hidden.
        ADSDK.mIsGDT = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_gdt_layout).getVisibility());
        for (int id : new int[]{R.id.id_login_layout, R.id.id_login_out, R.id.id_del_user}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
        assertCellSkipsAds();
        assertEquals(YYChoseActivity.class.getName(), startTask());
    }

    @Test
    public void vipUsersSkipAds() throws Exception {
        StandInServer.start();
        boolean[] signedIn = {false};
        // Registers through the HTTP helper. The callback's success flag is what the wait below
        // polls.
        HttpUtilXYPro.getInstance().regist("phone", (ok, msg) -> signedIn[0] = ok);
        AccountTest.waitFor(() -> signedIn[0]);
        // Gives this device's IMEI a VIP expiry far in the future. Building MainActivity next is
        // what makes the app pick up that status.
        StandInServer.setVip(PhoneUtil.getIMEI(app), "2099-12-31 23:59:59");
        Robolectric.buildActivity(MainActivity.class).setup();
        AccountTest.waitFor(() -> YYPaySDK.getVip(app));
        assertCellSkipsAds();
        assertEquals(YYChoseActivity.class.getName(), startTask());
    }
}
