package com.brabevel.magicapplication.wxapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.brabevel.magicapplication.AD.MyApp;

import java.util.UUID;

/**
 * 手机信息：设备id、品牌、型号、系统版本、APP版本
 */
public class PhoneUtil {

    /**
     * 设备id：ANDROID_ID，取不到时生成一个并保存，之后不变
     */
    public static String getIMEI(Context context) {
        SharedPreferences sp = context.getSharedPreferences("yy_phone", Context.MODE_PRIVATE);
        String id = sp.getString("dev_id", "");
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            }
            sp.edit().putString("dev_id", id).apply();
        }
        return id;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 版本名称，取不到时为空字符串
     */
    public static String getVersion() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAPPVersionName() {
        return getVersion();
    }

    /**
     * 版本号
     */
    public static String getAPPVersion() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    private static PackageInfo getPackageInfo() {
        try {
            Context context = MyApp.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
