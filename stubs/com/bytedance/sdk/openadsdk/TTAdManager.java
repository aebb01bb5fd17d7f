// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a plain stand-in that never shows an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * The SDK's entry: hands out ad loaders.
 */
public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
