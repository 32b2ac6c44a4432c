/*
 * Stand-in, not the real Pangle/CSJ ad SDK: hands out ad loaders once the SDK is initialised.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
