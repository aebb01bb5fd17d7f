/*
 * Returns the Pangle SDK's ad manager through one static call, with no caching here.
 */
package com.brabevel.magicapplication.AD.TouTiao;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Entry point to the Pangle ad manager.
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
