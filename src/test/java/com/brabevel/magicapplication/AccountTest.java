/*
 * Drives MainActivity's drawer under Robolectric against the local server that StandInServer
 * starts, covering login, the VIP refresh on resume, unpaid orders, lost sessions, account
 * cancellation, the drawer rows and the AES helper. Screens that MainActivity starts are opened
 * with open and closed with back, which stop and restart MainActivity so that its resume-time
 * refresh runs again. Server answers come back on okhttp threads and are posted to the main
 * looper, so waitFor and settle poll both before anything is asserted. Server state is changed
 * through editUser and StandInServer.setVip, so the steps inside each test depend on their order.
 */
package com.brabevel.magicapplication;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brabevel.magicapplication.Activity.MainActivity;
import com.brabevel.magicapplication.Activity.WebViewActivity;
import com.brabevel.magicapplication.AD.ADSDK;
import com.brabevel.magicapplication.wxapi.AboutUsActivity;
import com.brabevel.magicapplication.wxapi.AesUtilHttp;
import com.brabevel.magicapplication.wxapi.DelUserActivity;
import com.brabevel.magicapplication.wxapi.HttpUtilXYPro;
import com.brabevel.magicapplication.wxapi.LoginActivity;
import com.brabevel.magicapplication.wxapi.PayVIPActivity;
import com.brabevel.magicapplication.wxapi.PhoneUtil;
import com.brabevel.magicapplication.wxapi.YYPaySDK;
import com.brabevel.standin.StandInServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, user refresh, pay (unpaid) and logout from MainActivity's drawer, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Rebuilt for every test in setUp; open and back drive its lifecycle so that MainActivity is
     * stopped while another screen is in front.
     */
    ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // Started before MainActivity is built, so requests made while it is set up reach the
        // server.
        StandInServer.start();
        // The flag is ORed into the existing flags, so any code that reads ApplicationInfo.flags
        // sees a debuggable app.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the tasks that setup posted, so the first assertions see the finished start-up
        // state.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls at most 1500 times with a 10 ms sleep each, which is about 15 seconds plus idling
     * time, and runs posted main-looper work on every pass; the final assertTrue fails the test if
     * the condition never became true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits until no request is in flight (okhttputils hands every request to one okhttp client) and
     * every answer has run on the main looper, so what shows is the answer to the last request.
     */
    static void settle() throws Exception {
        // CLIENT is a private static of OkHttpUtils, read by reflection; if the field is missing,
        // NoSuchFieldException fails the test.
        Field client = OkHttpUtils.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        // The counts are checked both before and after idling, because an answer run by the idle
        // can send a new request; only two zero readings around one idle count as settled.
        waitFor(() -> {
            boolean none = calls.runningCallsCount() + calls.queuedCallsCount() == 0;
            ShadowLooper.idleMainLooper();
            return none && calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is absent from the current layout.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Starts the screen MainActivity asked for, with MainActivity stopped behind it. */
    <T extends android.app.Activity> ActivityController<T> open(Class<T> cls) {
        // getNextStartedActivity consumes the intent, and it returns null if nothing was started,
        // which fails the test on the next line.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Stopping MainActivity matches the real lifecycle, so the later restart in back reaches
        // onResume and the drawer refresh runs.
        main.pause().stop();
        // The screen is built with the very intent that was started, so its extras reach it.
        return Robolectric.buildActivity(cls, next).setup();
    }

    /**
     * Destroys the screen first, then brings MainActivity back through restart, start and resume;
     * the resume is what sends the user refresh that settle then waits for.
     */
    void back(ActivityController<?> screen) {
        screen.pause().stop().destroy();
        main.restart().start().resume();
    }

    /** Logs in from the drawer's login area; the drawer then shows the logged-in state. */
    void login() throws Exception {
        // Login runs in LoginActivity; the phone-login button finishes that screen once the server
        // has answered, which is what the waitFor detects.
        MainActivity a = main.get();
        a.findViewById(R.id.id_login_layout).performClick();
        ActivityController<LoginActivity> login = open(LoginActivity.class);
        login.get().findViewById(R.id.id_login_phone).performClick();
        waitFor(() -> login.get().isFinishing());
        back(login);
        settle();
        // "普通用户" is the non-VIP text, and the user id row shows the device's IMEI.
        assertEquals("普通用户", text(a, R.id.id_offtime));
        assertEquals(PhoneUtil.getIMEI(a), text(a, R.id.id_user_id));
    }

    @Test
    public void loginRefreshPayStaysUnpaidLogout() throws Exception {
        MainActivity a = main.get();
        ((ViewGroup) a.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        // Lets the drawer's posted opening work run for a simulated second before the slide is
        // finished by hand.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        DrawerLayout drawer = a.findViewById(R.id.id_drawlayout);
        drawer.computeScroll(); // no frames are drawn here: finish the slide by hand
        ShadowLooper.idleMainLooper();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Before login, the name row reads "登录账号".
        assertEquals("登录账号", text(a, R.id.id_user_name));
        login();
        assertTrue(text(a, R.id.id_user_name).contains(PhoneUtil.getModel()));
        // A logged-in non-VIP sees the VIP purchase row.
        assertEquals(View.VISIBLE, a.findViewById(R.id.id_vip_layout).getVisibility());

        // A stale local VIP flag is replaced by the server's answer on the next resume.
        YYPaySDK.setVip(a, true);
        // A pause and resume is enough to send the refresh; settle then waits for its answer.
        main.pause().resume();
        settle();
        assertFalse(YYPaySDK.getVip(a));
        assertEquals("普通用户", text(a, R.id.id_offtime));

        // Pay: both orders are made but stay unpaid.
        a.findViewById(R.id.id_vip_layout).performClick();
        // The purchase row starts PayVIPActivity; open checks this and stops MainActivity.
        ActivityController<PayVIPActivity> pay = open(PayVIPActivity.class);
        pay.get().findViewById(R.id.id_pay_wx).performClick();
        // The WeChat order is signed and handed to the WeChat SDK, which finds no WeChat here.
        waitFor(() -> ShadowLog.getLogsForTag("SearchImgSDK").stream().anyMatch(l -> l.msg.startsWith("本地付款微信签名成功")));
        pay.get().findViewById(R.id.id_pay_zfb).performClick();
        // The Alipay order is created asynchronously, so the test waits until a screen start has
        // been recorded before taking it.
        waitFor(() -> shadowOf(pay.get()).peekNextStartedActivity() != null);
        Intent web = shadowOf(pay.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The URL is used as the failure message, so a wrong order page shows what was opened.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("/xypro/api/order/show?id=ZFB"));
        // Fetches the order page synchronously on the test thread with a fresh client, which keeps
        // this call out of the dispatcher that settle watches.
        String page = new OkHttpClient().newCall(new Request.Builder().url(web.getStringExtra("url")).build())
                .execute().body().string();
        assertTrue(page, page.contains("支付状态：未支付"));
        // The pay screen still reports the non-VIP state after both orders.
        assertEquals("当前状态：普通用户", text(pay.get(), R.id.id_pay_state));
        back(pay);
        settle();
        assertFalse(YYPaySDK.getVip(a));

        // Logout through the confirm dialog.
        a.findViewById(R.id.id_login_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm button posted before checking the drawer.
        ShadowLooper.idleMainLooper();
        assertEquals("登录账号", text(a, R.id.id_user_name));
        // The logout row is hidden once logged out.
        assertEquals(View.GONE, a.findViewById(R.id.id_login_out).getVisibility());
    }

    /**
     * Waits until the callback reports ok; a failed edit never sets done, so waitFor fails after
     * about 15 seconds.
     */
    static void edit(String name, String value) throws Exception {
        boolean[] done = {false};
        HttpUtilXYPro.getInstance().editUser(name, value, (ok, msg) -> done[0] = ok);
        waitFor(() -> done[0]);
    }

    /** The drawer shows this text after the server's answer to the next resume. */
    void refreshShows(String offtime) throws Exception {
        // Same resume-and-settle refresh as above; offtime must be the full text, including any
        // prefix.
        main.pause().resume();
        settle();
        assertEquals(offtime, text(main.get(), R.id.id_offtime));
    }

    /**
     * The refresh after a lost session must show this dialog, clear the session id to "" and show
     * the drawer as logged out; the dialog is returned so that the caller picks a button.
     */
    AlertDialog expiredDialog() throws Exception {
        main.pause().resume();
        settle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("您的登录信息已过期，请重新登录！", shadowOf(d).getMessage().toString());
        assertEquals("", YYPaySDK.getSessionID(main.get()));
        assertEquals("登录账号", text(main.get(), R.id.id_user_name));
        return d;
    }

    @Test
    public void vipExpiryAndSessionTakenByAnotherDevice() throws Exception {
        // Before login the server has no such user: the edit is answered as failed, with its reason.
        String[] answer = {null};
        // Records both the ok flag and the message, so the failure's reason can be checked.
        HttpUtilXYPro.getInstance().editUser("last_dev", "S-x", (ok, msg) -> answer[0] = ok + " " + msg);
        waitFor(() -> answer[0] != null);
        assertEquals("false 用户不存在", answer[0]);
        login();
        MainActivity a = main.get();
        String dev = PhoneUtil.getIMEI(a);
        // Non-VIP whose session another device took: dialog, "重新登录" opens the login page.
        edit("last_dev", "S-other-device");
        expiredDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The login screen is started through the application, not through MainActivity, so the
        // application's shadow is asked for it.
        Intent relogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), relogin.getComponent().getClassName());
        // Clears the shadow's record of this dialog so a later getLatestAlertDialog cannot return
        // it.
        ShadowAlertDialog.reset();
        login();

        // A future end date is shown as "到期时间：" followed by the date, with the VIP row swapped for
        // the VIP badge.
        StandInServer.setVip(dev, "2030-05-01 12:00:00");
        refreshShows("到期时间：2030-05-01 12:00:00");
        assertTrue(YYPaySDK.getVip(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.id_vip_yes).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.id_vip_layout).getVisibility());
        StandInServer.setVip(dev, "2100-01-01 00:00:00");
        // With 2100-01-01 as the end date, the drawer shows "永久会员" instead of the date.
        refreshShows("到期时间：永久会员");
        // A VIP registered on another phone model is not VIP here; an ended VIP is answered as not VIP.
        edit("dev_model", "Other-Model");
        refreshShows("普通用户");
        edit("dev_model", PhoneUtil.getModel());
        refreshShows("到期时间：永久会员");
        // An end date in the past is answered as not VIP, and the local flag follows it.
        StandInServer.setVip(dev, "2001-01-01 00:00:00");
        refreshShows("普通用户");
        assertFalse(YYPaySDK.getVip(a));

        // VIP whose session another device took: not VIP, logged out; "退出系统" exits.
        StandInServer.setVip(dev, "2030-05-01 12:00:00");
        edit("last_dev", "S-other-device");
        // The negative button, "退出系统", finishes MainActivity; the VIP flag is already cleared by
        // the lost session.
        expiredDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(YYPaySDK.getVip(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aesRoundTripsAndSign() {
        // Contains multi-byte characters, so the round trip also checks the UTF-8 handling.
        String json = "{\"dev_id\":\"abc\",\"user_name\":\"普通用户 ✓\"}";
        String enc = AesUtilHttp.set3DesString(json);
        // The cipher text never shows the plain text and has no line breaks, so it fits in a
        // single request field.
        assertFalse(enc.contains("普通") || enc.contains("\n"));
        assertEquals(json, AesUtilHttp.get3DesString(enc));
        // An empty string round-trips to an empty string.
        assertEquals("", AesUtilHttp.get3DesString(AesUtilHttp.set3DesString("")));
        // Undecodable input returns null instead of throwing.
        assertNull(AesUtilHttp.get3DesString("not base64 !"));
        // Cutting the last 12 characters off valid cipher text also yields null rather than
        // partial text.
        assertNull(AesUtilHttp.get3DesString(enc.substring(0, enc.length() - 12)));
        String sign = AesUtilHttp.getSign(1001, "nonce", "1700000000000");
        // The sign is 32 upper-case hex characters; it is the same for equal inputs, and changes
        // when the timestamp changes by one or the id changes.
        assertTrue(sign.matches("[0-9A-F]{32}"));
        assertEquals(sign, AesUtilHttp.getSign(1001, "nonce", "1700000000000"));
        assertNotEquals(sign, AesUtilHttp.getSign(1001, "nonce", "1700000000001"));
        assertNotEquals(sign, AesUtilHttp.getSign(1002, "nonce", "1700000000000"));
    }

    /**
     * Clicks the row and returns, and consumes, the intent MainActivity started; this is null if
     * the row started nothing.
     */
    Intent next(int row) {
        main.get().findViewById(row).performClick();
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void drawerRows() throws Exception {
        login();
        MainActivity a = main.get();
        String dev = PhoneUtil.getIMEI(a);
        a.findViewById(R.id.id_user_id_copy).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the device id, the same value as IMEI, on the clipboard.
        assertEquals(dev, clip.getPrimaryClip().getItemAt(0).getText().toString());
        Intent i = next(R.id.id_bt_update);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The update row opens the store page for this package.
        assertEquals("market://details?id=" + a.getPackageName(), i.getDataString());
        i = next(R.id.id_bt_quetion);
        assertEquals(Intent.ACTION_SENDTO, i.getAction());
        assertEquals("mailto", i.getData().getScheme());
        // The feedback mail's body includes the device id.
        assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).contains(dev));
        i = next(R.id.id_bt_share);
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        Intent share = i.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a share intent whose text ends with the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(a.getPackageName()));
        // Both rows open WebViewActivity on a URL under ADSDK.HOST; whatever follows "HOST/" must
        // be an asset path, since open throws if the asset is missing.
        for (int row : new int[]{R.id.id_server, R.id.id_private}) {
            i = next(row);
            assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
            String url = i.getStringExtra("url");
            assertTrue(url, url.startsWith(ADSDK.HOST + "/"));
            a.getAssets().open(url.substring(ADSDK.HOST.length() + 1)).close();
        }
        // The two sharing lists show their own pages in a dialog; no share sheet opens.
        String[][] lists = {{"个人信息共享清单", "设备ID"}, {"第三方SDK共享清单", "微信开放平台SDK"}};
        // These rows show a WebView inside a dialog; the assertNull on each click proves that no
        // screen was started.
        int[] listRows = {R.id.bt_share_list, R.id.bt_share_sdk};
        for (int k = 0; k < 2; k++) {
            a.findViewById(listRows[k]).performClick();
            assertNull(shadowOf(a).getNextStartedActivity());
            WebView page = (WebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
            String url = shadowOf(page).getLastLoadedUrl();
            // The dialog's page is read from the same asset path, and its title and one listed
            // item are checked.
            try (InputStream in = a.getAssets().open(url.substring(ADSDK.HOST.length() + 1))) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(html, html.contains("<title>" + lists[k][0] + "</title>") && html.contains(lists[k][1]));
            }
        }
        a.findViewById(R.id.id_about_us).performClick();
        // About Us only has to open and close again.
        back(open(AboutUsActivity.class));

        // Cancel the account: the server drops the user and the drawer shows "登录账号".
        a.findViewById(R.id.id_del_user).performClick();
        ActivityController<DelUserActivity> del = open(DelUserActivity.class);
        del.get().findViewById(R.id.id_del_sure).performClick();
        // DelUserActivity asks for confirmation in a dialog; the request is sent from the positive
        // button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        waitFor(() -> del.get().isFinishing());
        // setVip returns false here because the server no longer has the user.
        assertFalse(StandInServer.setVip(dev, "2030-05-01 12:00:00"));
        back(del);
        // The drawer shows the logged-out state right after back, without waiting for a refresh.
        assertEquals("登录账号", text(a, R.id.id_user_name));

        a.findViewById(R.id.id_bt_exit).performClick();
        // The exit row finishes MainActivity.
        assertTrue(a.isFinishing());
    }
}
