/*
 * Reads device and app details: a lasting device id kept in its own SharedPreferences file, build
 * fields straight from Build, and the version name and code from the package manager through
 * MyApp's context.
 */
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
 * Phone information: device id, brand, model, system version and app version.
 */
public class PhoneUtil {

    /**
     * Device id: the ANDROID_ID, or a generated id when it cannot be read. The id is saved and does
     * not change afterwards.
     */
    public static String getIMEI(Context context) {
        SharedPreferences sp = context.getSharedPreferences("yy_phone", Context.MODE_PRIVATE);
        String id = sp.getString("dev_id", "");
        // Preferences are read first, so the value saved by the first call wins even if ANDROID_ID
        // later changes.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                // Fallback: the 32 hex digits of a random UUID without dashes, cut to the first
                // 16.
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            }
            // apply writes in the background, but the in-memory preferences already hold the id,
            // so the next call in this process reads it back.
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
     * Version name; an empty string when it cannot be read.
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
        // versionCode is the integer build number, turned into text here. It is empty when the
        // package info is missing.
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    private static PackageInfo getPackageInfo() {
        try {
            // MyApp's context is used instead of a caller's, so the version methods take no
            // argument. Any lookup failure yields null, which both version methods turn into an
            // empty string.
            Context context = MyApp.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
