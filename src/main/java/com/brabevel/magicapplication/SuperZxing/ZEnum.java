/*
 * Defines the built-in scan targets, one constant per target, each holding six strings. The icon
 * is String.valueOf of a drawable id, so it can be stored as text and turned back with
 * Integer.valueOf when rule rows are drawn. ZxingSDK.zxing reads packName and urlScheme; Z_WEB and
 * Z_COPY carry empty strings for both, so zxing returns false for them without starting anything.
 */
package com.brabevel.magicapplication.SuperZxing;

import com.brabevel.magicapplication.R;

/**
 * Scan rule targets: action name, description, icon resource id (a string of digits, which
 * AppZxingActivity loads as an Integer), package name, app name and the URL scheme used to open the
 * app. On first launch each constant is stored as one ZxingBean.
 * Z_WEB and Z_COPY come first: when matching, the rule matched last wins, so the rules for specific
 * apps come after them to win over the general web address rule.
 */
public enum ZEnum {

    Z_WEB("网页打开", "网址用浏览器打开", String.valueOf(R.drawable.z_web), "", "浏览器", ""),
    Z_COPY("复制结果", "复制扫码结果到剪切板", String.valueOf(R.drawable.z_copy), "", "剪切板", ""),
    /**
     * From here on each constant names an app target: zxing checks packName with PackageManager
     * and starts urlScheme restricted to that package, falling back to the app's launch screen.
     */
    Z_WX("微信扫一扫", "打开微信扫一扫", String.valueOf(R.drawable.z_wx), "com.tencent.mm", "微信", "weixin://"),
    Z_ZFB("支付宝扫一扫", "打开支付宝扫一扫", String.valueOf(R.drawable.z_zfb), "com.eg.android.AlipayGphone", "支付宝", "alipayqr://platformapi/startapp?saId=10000007"),
    Z_JD("京东", "打开京东", String.valueOf(R.drawable.z_jd), "com.jingdong.app.mall", "京东", "openapp.jdmobile://"),
    Z_TB("淘宝", "打开淘宝", String.valueOf(R.drawable.z_tb), "com.taobao.taobao", "淘宝", "taobao://"),
    Z_MT("美团", "打开美团", String.valueOf(R.drawable.z_mt), "com.sankuai.meituan", "美团", "imeituan://"),
    Z_BILI("哔哩哔哩", "打开哔哩哔哩", String.valueOf(R.drawable.z_bili), "tv.danmaku.bili", "哔哩哔哩", "bilibili://"),
    Z_FS("飞书", "打开飞书", String.valueOf(R.drawable.z_fs), "com.ss.android.lark", "飞书", "lark://"),
    Z_YSF("云闪付", "打开云闪付", String.valueOf(R.drawable.z_ysf), "com.unionpay", "云闪付", "upwallet://"),
    Z_DD("钉钉", "打开钉钉", String.valueOf(R.drawable.z_dd), "com.alibaba.android.rimet", "钉钉", "dingtalk://"),
    Z_WB("微博", "打开微博", String.valueOf(R.drawable.z_wb), "com.sina.weibo", "微博", "sinaweibo://"),
    Z_DY("抖音", "打开抖音", String.valueOf(R.drawable.z_dy), "com.ss.android.ugc.aweme", "抖音", "snssdk1128://"),
    Z_ZH("知乎", "打开知乎", String.valueOf(R.drawable.z_zh), "com.zhihu.android", "知乎", "zhihu://"),
    Z_BD("百度", "打开百度", String.valueOf(R.drawable.z_bd), "com.baidu.searchbox", "百度", "baiduboxapp://");

    /**
     * Set once by the constructor and only read through the getters.
     */
    private String actionName;
    private String actionDetail;
    private String actionImg;
    private String packName;
    private String appName;
    private String urlScheme;

    /**
     * Argument order matters: actionName, actionDetail, actionImg, packName, appName, urlScheme;
     * swapping packName and appName would break the installed check in ZxingSDK.
     */
    ZEnum(String actionName, String actionDetail, String actionImg, String packName, String appName, String urlScheme) {
        this.actionName = actionName;
        this.actionDetail = actionDetail;
        this.actionImg = actionImg;
        this.packName = packName;
        this.appName = appName;
        this.urlScheme = urlScheme;
    }

    public String getActionName() {
        return actionName;
    }

    public String getActionDetail() {
        return actionDetail;
    }

    public String getActionImg() {
        return actionImg;
    }

    public String getPackName() {
        return packName;
    }

    public String getAppName() {
        return appName;
    }

    public String getUrlScheme() {
        return urlScheme;
    }
}
