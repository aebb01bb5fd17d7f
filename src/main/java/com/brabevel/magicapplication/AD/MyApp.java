/*
 * Application subclass that runs once per process. onCreate records the instance and the screen's
 * pixel size in static fields, registers lifecycle callbacks that keep mActivityList in step with
 * the activities created and destroyed, and then opens the four greenDAO databases. The static
 * getters return the instance as a Context for code that has none, and exit() walks the tracked
 * list to finish every screen.
 */
package com.brabevel.magicapplication.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.brabevel.magicapplication.Bean.SQL.DrawBeanSqlUtil;
import com.brabevel.magicapplication.Bean.SQL.ZxingBeanSqlUtil;
import com.brabevel.magicapplication.SQL.HistoryBeanSqlUtil;
import com.brabevel.magicapplication.SQL.TaskBeanSqlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The Application: keeps itself and the screen size at hand, opens the databases, and tracks the
 * open activities so exit() can close them all.
 */
public class MyApp extends Application {
    /**
     * Set in onCreate; getContext and getInstance return null if called before the Application has
     * been created.
     */
    private static MyApp mMyApp;
    /**
     * Read once in onCreate and never updated by this class, so the values keep the orientation
     * the app started in.
     */
    public static int mWidth;
    public static int mHeight;
    /**
     * Activities in creation order, oldest first; exit depends on this order to finish the newest
     * first.
     */
    private final List<Activity> mActivityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApp = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on creation and removed on destruction, so the list holds the activities
                // of this process that have not been destroyed.
                mActivityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
            }
        });
        // The databases open here, before the first activity is created, which meets the
        // precondition that each SqlUtil's initDbHelp runs before its other methods.
        initDbHelp();
    }

    /**
     * 打开各个数据库
     */
    private void initDbHelp() {
        HistoryBeanSqlUtil.getInstance().initDbHelp(this);
        TaskBeanSqlUtil.getInstance().initDbHelp(this);
        DrawBeanSqlUtil.getInstance().initDbHelp(this);
        ZxingBeanSqlUtil.getInstance().initDbHelp(this);
    }

    public static Context getContext() {
        return mMyApp;
    }

    public static MyApp getInstance() {
        return mMyApp;
    }

    /**
     * Finishes every open activity, newest first. The process itself is left running.
     */
    public void exit() {
        // A copy is made because finishing activities leads to onActivityDestroyed removing
        // entries from mActivityList.
        List<Activity> list = new ArrayList<>(mActivityList);
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            // Skips activities that are already finishing, so finish() is not called on them a
            // second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
