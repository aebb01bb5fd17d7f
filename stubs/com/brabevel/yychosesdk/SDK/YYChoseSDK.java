// Stand-in for the picker library's YYChoseSDK (com.brabevel.yychosesdk): camera and album through the system intents.
package com.brabevel.yychosesdk.SDK;

import android.content.Context;

import com.brabevel.yychosesdk.models.album.entity.Photo;

import java.util.ArrayList;

public class YYChoseSDK {

    private final Context mContext;

    private YYChoseSDK(Context context) {
        mContext = context;
    }

    public static YYChoseSDK getInstance(Context context) {
        return new YYChoseSDK(context);
    }

    /** Takes one photo with the system camera. */
    public void camera(OnSelectListener listener) {
        YYChoseActivity.start(mContext, true, 1, answer(listener, false));
    }

    /** Picks up to max pictures through the system picker; isOrigin is handed back as given. */
    public void chosePic(boolean isOrigin, int max, OnSelectListener listener) {
        YYChoseActivity.start(mContext, false, max, answer(listener, isOrigin));
    }

    private static YYChoseActivity.Callback answer(final OnSelectListener listener, final boolean isOrigin) {
        return new YYChoseActivity.Callback() {
            @Override
            public void result(ArrayList<String> paths) {
                if (paths == null || paths.isEmpty()) {
                    listener.onCancel();
                    return;
                }
                ArrayList<Photo> photos = new ArrayList<>();
                for (String p : paths) {
                    photos.add(new Photo(p));
                }
                listener.onResult(photos, isOrigin);
            }
        };
    }

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean isOrigin);

        void onCancel();
    }
}
