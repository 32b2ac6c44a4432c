/*
 * Stand-in, not the real Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members the app
 * calls. Its ads are solid placeholders labelled "广告"; it never fetches anything. Callbacks arrive
 * on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private static TTAdManager manager;
    /** The data setting of the last init or update. */
    private static String data;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** Initialises at once; an empty app id fails. */
    public static void init(Context context, TTAdConfig config, Callback callback) {
        boolean ok = config.getAppId() != null && !config.getAppId().isEmpty();
        data = config.getData();
        if (ok) manager = new TTAdManager();
        StandInAd.MAIN.post(() -> {
            if (ok) callback.success();
            else callback.fail(4000, "app id is empty");
        });
    }

    public static void updateAdConfig(TTAdConfig config) {
        data = config.getData();
    }

    public static boolean isInitSuccess() {
        return manager != null;
    }

    /** Null until init succeeded. */
    public static TTAdManager getAdManager() {
        return manager;
    }
}
