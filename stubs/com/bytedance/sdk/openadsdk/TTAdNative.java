// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a plain stand-in that never shows an ad.
package com.bytedance.sdk.openadsdk;

/**
 * Loads ads for one screen.
 */
public interface TTAdNative {
    /**
     * Answers once, on the main thread: onSplashAdLoad, onError, or onTimeout after timeoutMs.
     */
    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeoutMs);

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
