// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a plain stand-in that never shows an ad.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the one ad manager. Its loaders have no ad to give: every splash request is answered on the
 * main thread with onError ("no ad"), never with an ad and never by network.
 */
public final class TTAdSdk {
    /** Error code of the answer "no ad for this slot". */
    private static final int ERROR_NO_AD = -1;

    /**
     * timeoutMs is unused, so onTimeout never fires, unlike in the ad SDK.
     */
    private static final TTAdManager MANAGER = context -> (adSlot, listener, timeoutMs) ->
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onError(ERROR_NO_AD, "暂无广告：" + adSlot.getCodeId()));

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
