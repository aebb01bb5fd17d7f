// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a plain stand-in that never shows an ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * A loaded splash ad: its view and its callbacks. The stand-in never loads one.
 */
public interface TTSplashAd {
    View getSplashView();

    int getInteractionType();

    void setSplashInteractionListener(AdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
