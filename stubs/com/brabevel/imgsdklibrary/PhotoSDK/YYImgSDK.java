// Stand-in for the image library's YYImgSDK (com.brabevel.imgsdklibrary): picker and camera through the system intents.
package com.brabevel.imgsdklibrary.PhotoSDK;

import android.content.Context;

import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yychosesdk.SDK.YYChoseActivity;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

import java.util.ArrayList;
import java.util.List;

/** Uses the picker stand-in's helper screen, com.brabevel.yychosesdk.SDK.YYChoseActivity. */
public class YYImgSDK {

    private final Context mContext;

    private YYImgSDK(Context context) {
        mContext = context;
    }

    public static YYImgSDK getInstance(Context context) {
        return new YYImgSDK(context);
    }

    /** Picks up to max pictures with the system picker. The tip and camera flag are not used: the system picker decides what it offers. */
    public void chosePic(String tip, boolean showCamera, int max, OnPicListener listener) {
        YYChoseActivity.start(mContext, false, max, answer(listener));
    }

    /** Takes one photo with the system camera, once the camera permission is granted. */
    public void camera(String tip, final OnPicListener listener) {
        YYPerUtils.camera(new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (isSuccess) {
                    YYChoseActivity.start(mContext, true, 1, answer(listener));
                } else {
                    listener.result(false, "缺少相机权限！", new ArrayList<ImageBean>());
                }
            }
        });
    }

    private static YYChoseActivity.Callback answer(final OnPicListener listener) {
        return new YYChoseActivity.Callback() {
            @Override
            public void result(ArrayList<String> paths) {
                List<ImageBean> list = new ArrayList<>();
                if (paths != null) {
                    for (String p : paths) {
                        list.add(new ImageBean(p));
                    }
                }
                listener.result(!list.isEmpty(), list.isEmpty() ? "已取消" : "成功", list);
            }
        };
    }

    public interface OnPicListener {
        void result(boolean isSuccess, String msg, List<ImageBean> list);
    }
}
