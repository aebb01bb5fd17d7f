/*
 * Talks to the app's backend for registration, user lookup, user edits and order creation, and
 * every request goes the same way. A payload bean is wrapped by getRealPostBean in a signed head
 * plus a body, serialized with Gson, passed through AesUtilHttp.set3DesString and POSTed under
 * URL. Each reply is parsed first as BasicResBean, where errcode 1 means success, and
 * getRealResBean re-parses its data field into a typed bean. Results go back through
 * OnBasicListener, while lasting state (registered flag, session id, VIP flag, expiry) is kept in
 * YYPaySDK, so regist must have stored a session id before the session check in findUserBean can
 * grant VIP.
 */
package com.brabevel.magicapplication.wxapi;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brabevel.magicapplication.AD.ADSDK;
import com.brabevel.magicapplication.AD.MyApp;
import com.brabevel.magicapplication.AD.OnBasicListener;
import com.brabevel.magicapplication.R;
import com.brabevel.magicapplication.Util.LogUtil;
import com.brabevel.magicapplication.wxapi.Bean.AliPayResBean;
import com.brabevel.magicapplication.wxapi.Bean.BasicPostBean;
import com.brabevel.magicapplication.wxapi.Bean.BasicResBean;
import com.brabevel.magicapplication.wxapi.Bean.FindUserBean;
import com.brabevel.magicapplication.wxapi.Bean.PayBean;
import com.brabevel.magicapplication.wxapi.Bean.PayResBean;
import com.brabevel.magicapplication.wxapi.Bean.RegistBean;
import com.brabevel.magicapplication.wxapi.Bean.SetWxIDBean;
import com.brabevel.magicapplication.wxapi.Bean.UserBean;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 网络请求
 */
public class HttpUtilXYPro {
    /**
     * Every endpoint path, such as xypro/api/user/regist, is appended with no separator, so this
     * base must keep its trailing slash.
     */
    public static final String URL = "https://www.app-server.example/";
    private static final String TAG = "SearchImgSDK";


    /**
     * Created eagerly when the class loads, so getInstance needs no locking; the private
     * constructor keeps this the only instance.
     */
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    private HttpUtilXYPro() {
    }

    /**
     * Registers this device: a RegistBean is filled from device and app details plus the cached
     * WeChat id and avatar, then posted. On errcode 1 it marks the user as registered, creates a
     * new session id and sends it to the server as last_dev through editUser. In that path the
     * caller hears editUser's outcome, so the listener fires only after both requests finish.
     * Otherwise it gets a network, server or empty-reply message. registType is sent as dev_type,
     * for example "wx" or "phone" from registAgain.
     */
    public void regist(String registType, OnBasicListener onBasicListener) {
        RegistBean registBean = new RegistBean();
        registBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        registBean.setDev_type(registType);
        registBean.setDev_brand(PhoneUtil.getBrand());
        registBean.setDev_model(PhoneUtil.getModel());
        registBean.setDev_os(PhoneUtil.getSystemVersion());
        // Screen size as width, star, height, e.g. 1080 and 1920 give "1080*1920".
        registBean.setDev_size(MyApp.mWidth + "*" + MyApp.mHeight);
        registBean.setRegist_type("app");
        registBean.setBind_app_name(MyApp.getContext().getString(R.string.app_name));
        registBean.setBind_pack_name(MyApp.getContext().getPackageName());
        registBean.setBind_app_version(PhoneUtil.getAPPVersionName());
        registBean.setBind_app_store("");
        registBean.setBind_admin_id("");
        registBean.setBind_admin_name("");
        registBean.setBind_phone("");
        // Joining with an empty string always yields a String, and a null id becomes the text
        // "null".
        registBean.setBind_wx_id(YYPaySDK.getWxID(MyApp.getContext()) + "");
        registBean.setBind_email("");
        registBean.setUser_name(PhoneUtil.getModel());
        registBean.setUser_password("");
        registBean.setUser_img_url(YYPaySDK.getWxImg(MyApp.getContext()) + "");

        // The payload goes into the signed envelope first; that envelope's JSON, not the bare
        // bean, is what gets encrypted and sent.
        BasicPostBean basicPostBean = getRealPostBean(registBean);
        Gson gson = new Gson();
        String resJson = gson.toJson(basicPostBean);
        LogUtil.d(TAG, "开始注册：" + resJson);

        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/user/regist")
                .content(AesUtilHttp.set3DesString(resJson))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "注册失败：" + e.getMessage());
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "网络连接失败！");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "注册结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            BasicResBean bean = new Gson().fromJson(response, BasicResBean.class);
                            // errcode 1 is the success value used by every endpoint in this class;
                            // any other value carries a reason in errmsg.
                            if (bean.getErrcode() == 1) {
                                LogUtil.d(TAG, "注册结果11：" + response);
                                YYPaySDK.setUserHasRegist(MyApp.getContext(), true);
                                // A new session id is made on every successful registration and
                                // stored before it is sent. The server's last_dev therefore always
                                // holds the id of the most recent registration. When another
                                // install registers later, the id kept here no longer matches, and
                                // findUserBean logs this one out.
                                String id = YYPaySDK.createSessionID();
                                YYPaySDK.setSessionID(MyApp.getContext(), id);
                                Log.d(TAG, "sessionID==" + id);
                                editUser("last_dev", YYPaySDK.getSessionID(MyApp.getContext()), new OnBasicListener() {
                                    @Override
                                    public void result(boolean success, String message) {
                                        if (onBasicListener != null) {
                                            onBasicListener.result(success, message);
                                        }
                                    }
                                });
                            } else {
                                LogUtil.d(TAG, "注册结果22：" + response);
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, bean.getErrmsg());
                                }
                            }
                        } else {
                            LogUtil.d(TAG, "注册结果33：" + response);
                            if (onBasicListener != null) {
                                onBasicListener.result(false, "返回数据为空！");
                            }
                        }
                    }
                });
    }


    /**
     * Looks up the server record whose dev_id is this device's id, then sets the local VIP flag
     * and expiry from it. onOffLine is told when the record's last_dev shows that another session
     * has taken over. onBasicListener gets true once the record has been applied, or false with
     * "请求失败" when the reply is empty or errcode is not 1. On a network error it gets "网络连接失败！".
     */
    public void findUserBean(OnBasicListener onBasicListener, OnOffLine onOffLine) {
        FindUserBean bean = new FindUserBean();
        bean.setFlagName("dev_id");
        bean.setFlagValue(PhoneUtil.getIMEI(MyApp.getContext()));

        BasicPostBean basicPostBean = getRealPostBean(bean);
        Gson gson = new Gson();
        String resJson = gson.toJson(basicPostBean);
        LogUtil.d(TAG, "开始查询：" + resJson);

        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/user/searchone")
                .content(AesUtilHttp.set3DesString(resJson))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "查询失败：" + e.getMessage());
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "网络连接失败！");
                        }
                        e.printStackTrace();

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "查询结果：" + response);
                        if (!TextUtils.isEmpty(response)) {

                            BasicResBean basicResBean = new Gson().fromJson(response, BasicResBean.class);
                            if (basicResBean.getErrcode() == 1) {
                                // getRealResBean turns the generic data field into a UserBean; it
                                // yields null when parsing fails.
                                UserBean userBean = getRealResBean(response, UserBean.class);
                                Log.d(TAG, "sessionID=0000=" + userBean.getLast_dev());
                                try {
                                    // For a VIP record, a WeChat login with a cached WeChat id
                                    // needs only last_dev to match the local session id. Without
                                    // it, the stored dev_model must also equal this device's
                                    // model. For example, a record with model A read on a model B
                                    // phone clears VIP with no logout. A matching model with a
                                    // different last_dev clears VIP, logs out and reports offline.
                                    // An empty last_dev simply clears VIP.
                                    int isVip = userBean.getIs_vip();
                                    // The empty string makes a null model the text "null", so
                                    // equals below has a non-null receiver.
                                    String model = userBean.getDev_model() + "";
                                    if (isVip == 1) {
                                        if (YYPaySDK.getLoginByWx(MyApp.getContext()) && !TextUtils.isEmpty(YYPaySDK.getWxID(MyApp.getContext()))) {
                                            String lastDev = userBean.getLast_dev();
                                            if (!TextUtils.isEmpty(lastDev)) {
                                                if (lastDev.equals(YYPaySDK.getSessionID(MyApp.getContext()))) {
                                                    YYPaySDK.setVip(MyApp.getContext(), true);
                                                } else {
                                                    YYPaySDK.setVip(MyApp.getContext(), false);
                                                    YYPaySDK.getInstance().loginOut();
                                                    if (onOffLine != null) {
                                                        onOffLine.result(true);
                                                    }
                                                }
                                            } else {
                                                YYPaySDK.setVip(MyApp.getContext(), false);
                                            }
                                            // The expiry is stored whenever the session check ran,
                                            // even when VIP was just cleared or the session was
                                            // lost.
                                            YYPaySDK.setOffTime(MyApp.getContext(), userBean.getVip_end_time());
                                        } else {
                                            if (model.equals(PhoneUtil.getModel())) {
                                                String lastDev = userBean.getLast_dev();
                                                if (!TextUtils.isEmpty(lastDev)) {
                                                    if (lastDev.equals(YYPaySDK.getSessionID(MyApp.getContext()))) {
                                                        YYPaySDK.setVip(MyApp.getContext(), true);
                                                    } else {
                                                        YYPaySDK.setVip(MyApp.getContext(), false);
                                                        YYPaySDK.getInstance().loginOut();
                                                        if (onOffLine != null) {
                                                            onOffLine.result(true);
                                                        }
                                                    }
                                                } else {
                                                    YYPaySDK.setVip(MyApp.getContext(), false);
                                                }
                                                YYPaySDK.setOffTime(MyApp.getContext(), userBean.getVip_end_time());
                                            } else {
                                                YYPaySDK.setVip(MyApp.getContext(), false);
                                            }
                                        }
                                    } else {
                                        // A non-VIP record always clears the flag. A logout
                                        // happens only when last_dev is set, differs from the
                                        // local session id and a callback was given; with a null
                                        // onOffLine nothing is logged out.
                                        YYPaySDK.setVip(MyApp.getContext(), false);
                                        String lastDev = userBean.getLast_dev();
                                        if (!TextUtils.isEmpty(lastDev) && !lastDev.equals(YYPaySDK.getSessionID(MyApp.getContext()))) {
                                            if (onOffLine != null) {
                                                YYPaySDK.getInstance().loginOut();
                                                onOffLine.result(true);
                                            }
                                        }
                                    }
                                    // Success is reported only after the local state is updated.
                                    // Any exception while applying the record is printed and the
                                    // listener is not called.
                                    if (onBasicListener != null) {
                                        onBasicListener.result(true, "");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, "请求失败");
                                }
                            }
                        } else {
                            if (onBasicListener != null) {
                                onBasicListener.result(false, "请求失败");
                            }
                        }
                    }
                });
    }

    /**
     * 修改用户
     */
    public void editUser(String flagName, String flagValue, OnBasicListener onBasicListener) {
        // Sets one named field of the record identified by this device's id, e.g. flagName
        // "last_dev" with the session id from regist. The listener gets true with an empty message
        // on errcode 1, and the server's errmsg on any other code. It gets "网络请求失败！" on a
        // transport error and "返回数据为空！" on an empty reply.
        SetWxIDBean setWxIDBean = new SetWxIDBean();
        setWxIDBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        setWxIDBean.setFlagName(flagName);
        setWxIDBean.setFlagValue(flagValue);

        BasicPostBean basicPostBean = getRealPostBean(setWxIDBean);
        Gson gson = new Gson();
        String resJson = gson.toJson(basicPostBean);
        LogUtil.d(TAG, "修改用户信息：" + resJson);

        OkHttpUtils
                .postString()
                .url(URL + "xypro/api/user/edit")
                .content(AesUtilHttp.set3DesString(resJson))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "修改失败：" + e.getMessage());
                        if (onBasicListener != null) {
                            onBasicListener.result(false, "网络请求失败！");
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.d(TAG, "修改结果：" + response);
                        if (!TextUtils.isEmpty(response)) {
                            BasicResBean bean = new Gson().fromJson(response, BasicResBean.class);
                            if (bean.getErrcode() == 1) {
                                if (onBasicListener != null) {
                                    onBasicListener.result(true, "");
                                }
                            } else {
                                LogUtil.d(TAG, "修改失败：" + bean.getErrmsg());
                                if (onBasicListener != null) {
                                    onBasicListener.result(false, bean.getErrmsg());
                                }
                            }
                        } else if (onBasicListener != null) {
                            onBasicListener.result(false, "返回数据为空！");
                        }
                    }
                });
    }

    /**
     * 在注册一遍
     */
    public void registAgain(OnBasicListener onBasicListener) {
        // Registers again as "wx" when logged in through WeChat, otherwise as "phone". The caller
        // is always told true with an empty message, whatever the registration returned, so the
        // payment methods go on in every case. Each call also rotates the session id through
        // regist.
        if (YYPaySDK.getLoginByWx(MyApp.getContext())) {
            getInstance().regist("wx", new OnBasicListener() {
                @Override
                public void result(boolean success, String message) {
                    if (onBasicListener != null) {
                        onBasicListener.result(true, "");
                    }
                }
            });
        } else {
            getInstance().regist("phone", new OnBasicListener() {
                @Override
                public void result(boolean success, String message) {
                    if (onBasicListener != null) {
                        onBasicListener.result(true, "");
                    }
                }
            });
        }
    }

    /**
     * 微信支付
     *
     * @param payLeve  支付的级别
     */
    public void wxPay(String payLeve, String payMoney, String payDetail) {
        // Starts a WeChat payment after registAgain finishes. An order with a new id from
        // createWxPayID is posted to xypro/api/order/pay. The data in the reply fills a PayReq
        // that is handed to the WeChat API from YYPaySDK. Failures are shown only as toasts, and
        // an empty reply does nothing, because this method takes no listener.
        registAgain(new OnBasicListener() {
            @Override
            public void result(boolean success, String message) {
                String id = YYPaySDK.createWxPayID();
                // PayBean takes its fields by position, so this argument order must match its
                // constructor. payDetail fills two slots, and the level also names the item, e.g.
                // level "2" gives "会员等级2".
                PayBean payBean = new PayBean(
                        id,
                        payDetail,
                        payDetail,
                        "wx",
                        PhoneUtil.getIMEI(MyApp.getContext()),
                        MyApp.getContext().getString(R.string.app_name),
                        MyApp.getContext().getPackageName(),
                        payMoney,
                        payLeve,
                        "会员等级" + payLeve,
                        YYPaySDK.getCurrentTime(),
                        "vendor",
                        "YOUR_WX_APP_ID"
                );
                // 开始支付
                BasicPostBean basicPostBean = getRealPostBean(payBean);
                Gson gson = new Gson();
                String resJson = gson.toJson(basicPostBean);
                LogUtil.d(TAG, "微信付款：" + resJson);

                OkHttpUtils
                        .postString()
                        .url(URL + "xypro/api/order/pay")
                        .content(AesUtilHttp.set3DesString(resJson))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                LogUtil.d(TAG, "微信付款失败：" + e.getMessage());
                                ToastUtil.err("微信付款失败：" + e.getMessage());
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(String response) {
                                if (!TextUtils.isEmpty(response)) {
                                    BasicResBean bean = new Gson().fromJson(response, BasicResBean.class);
                                    if (bean.getErrcode() == 1) {
                                        PayResBean realResBean = getRealResBean(response, PayResBean.class);
                                        LogUtil.d(TAG, "本地付款微信签名成功：" + realResBean.getSign());
                                        // Each signed field comes from the server's reply, with
                                        // partnerId read from getParent_id. The app signs nothing
                                        // locally; it only passes these values on.
                                        PayReq req = new PayReq();
                                        req.appId = realResBean.getApp_id();
                                        req.partnerId = realResBean.getParent_id();
                                        req.prepayId = realResBean.getPrepay_id();
                                        // Fixed package value that the WeChat SDK expects for app
                                        // payments; it is not part of the server's reply.
                                        req.packageValue = "Sign=WXPay";
                                        req.nonceStr = realResBean.getNonce_str();
                                        req.timeStamp = realResBean.getTime_stamp();
                                        req.sign = realResBean.getSign();
                                        YYPaySDK.getInstance().getApi().sendReq(req);
                                    } else {
                                        LogUtil.d(TAG, "微信付款失败：" + bean.getErrmsg());
                                        ToastUtil.err(bean.getErrmsg());
                                    }
                                }

                            }
                        });
            }
        });
    }


    /**
     * 支付宝支付
     *
     * @param payLeve         支付的级别
     */
    public void zfbPay(String payLeve, String payMoney, String payDetail, OnBasicListener onBasicListener) {
        // Same order flow as wxPay with channel "zfb" and an id from createZfbPayID. On errcode 1
        // the data string from the reply goes to the listener as its message. Failures are both
        // toasted and reported with errmsg. A transport error is only toasted, and an empty reply
        // calls nothing.
        registAgain(new OnBasicListener() {
            @Override
            public void result(boolean success, String message) {
                String id = YYPaySDK.createZfbPayID();
                PayBean payBean = new PayBean(
                        id,
                        payDetail,
                        payDetail,
                        "zfb",
                        PhoneUtil.getIMEI(MyApp.getContext()),
                        MyApp.getContext().getString(R.string.app_name),
                        MyApp.getContext().getPackageName(),
                        payMoney,
                        payLeve,
                        "会员等级" + payLeve,
                        YYPaySDK.getCurrentTime(),
                        "vendor",
                        "YOUR_ALIPAY_APP_ID"
                );
                // 开始支付
                BasicPostBean basicPostBean = getRealPostBean(payBean);
                Gson gson = new Gson();
                String resJson = gson.toJson(basicPostBean);
                LogUtil.d(TAG, "支付宝付款：" + resJson);

                OkHttpUtils
                        .postString()
                        .url(URL + "xypro/api/order/pay")
                        .content(AesUtilHttp.set3DesString(resJson))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                LogUtil.d(TAG, "支付宝付款失败：" + e.getMessage());
                                ToastUtil.err("支付宝付款失败：" + e.getMessage());
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(String response) {
                                if (!TextUtils.isEmpty(response)) {
                                    LogUtil.d(TAG, "本地付款成功：" + response);
                                    // Parsed straight into AliPayResBean rather than through
                                    // getRealResBean, because data here is read as a single
                                    // string.
                                    AliPayResBean aliPayResBean = new Gson().fromJson(response, AliPayResBean.class);
                                    if (aliPayResBean.getErrcode() == 1) {
                                        String url = aliPayResBean.getData();
                                        if (onBasicListener != null) {
                                            onBasicListener.result(true, url);
                                        }
                                    } else {
                                        ToastUtil.err("支付失败：" + aliPayResBean.getErrmsg());
                                        if (onBasicListener != null) {
                                            onBasicListener.result(false, aliPayResBean.getErrmsg());
                                        }
                                    }
                                }
                            }
                        });
            }
        });
    }


    /**
     * 解析数据
     */
    private void resloveBasicRes(String res, OnBasicListener onBasicListener) {
        // Maps errcode 1 to true and any other code to false, passing errmsg along in both cases.
        // An empty reply produces no callback.
        if (!TextUtils.isEmpty(res)) {
            BasicResBean bean = new Gson().fromJson(res, BasicResBean.class);
            if (bean.getErrcode() == 1) {
                if (onBasicListener != null) {
                    onBasicListener.result(true, bean.getErrmsg());
                }
            } else {
                if (onBasicListener != null) {
                    onBasicListener.result(false, bean.getErrmsg());
                }
            }
        }
    }

    /**
     * 获取网络请求需要的bean
     */
    private BasicPostBean getRealPostBean(Object data) {
        // Every request shares this envelope. The head holds cmd 1001, a 32-character random
        // nonce, the current time and a sign that AesUtilHttp.getSign derives from those three
        // values. Because nonce and time are fresh on each call, the sign differs on every
        // request. The body mirrors the reply layout, with errcode 1, an empty errmsg and the
        // payload as data.
        BasicPostBean basicPostBean = new BasicPostBean();
        BasicPostBean.HeadBean headBean = new BasicPostBean.HeadBean();
        int cmd = 1001;
        String noncestr = YYPaySDK.getRandomString(32);
        // Milliseconds since the epoch, written as text.
        String unixTime = System.currentTimeMillis() + "";
        headBean.setCmd(cmd);
        String sign = AesUtilHttp.getSign(cmd, noncestr, unixTime);
        headBean.setCmd(cmd);
        headBean.setNoncestr(noncestr);
        headBean.setTimestamp(unixTime);
        headBean.setSign(sign);
        basicPostBean.setHead(headBean);

        BasicPostBean.BodyBean bodyBean = new BasicPostBean.BodyBean();
        bodyBean.setErrcode(1);
        bodyBean.setErrmsg("");
        bodyBean.setData(data);
        basicPostBean.setBody(bodyBean);
        return basicPostBean;
    }

    /**
     * 获取真实的返回数据
     */
    public static <T> T getRealResBean(String res, Class<T> clazz) {
        // Gson reads data inside BasicResBean as a generic tree of maps and lists, so that part is
        // written back to JSON and parsed again into clazz. A malformed reply or a mismatched
        // shape is printed, and null is returned.
        T t = null;
        try {
            BasicResBean basicResBean = new Gson().fromJson(res, BasicResBean.class);
            String json = new Gson().toJson((basicResBean.getData()));
            t = new Gson().fromJson(json, clazz);
            return t;
        } catch (Exception e) {
            e.printStackTrace();
            return t;
        }
    }

    /**
     * 离线回调
     */
    public interface OnOffLine {
        /**
         * Only true is ever passed from this class; it means the session was taken over and the
         * local login has been cleared.
         */
        void result(boolean offLine);
    }

    /**
     * Masks a name for display. replaceAll treats ADSDK.appFlag as a regular expression and
     * removes every match; then only the last four characters are kept, after "***". For example,
     * with flag "abc", "abc13812345678" becomes "***5678", and a short remainder such as "12"
     * gives "***12".
     */
    public String getUserName(String res) {
        String name = res.replaceAll(ADSDK.appFlag, "");
        if (name.length() > 4) {
            return "***" + name.substring(name.length() - 4, name.length());
        }
        return "***" + name;
    }

    public void registOther() {
    }


}
