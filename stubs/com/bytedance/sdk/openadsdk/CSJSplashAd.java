/*
 * Stand-in, not the real Pangle/CSJ ad SDK: a full-screen placeholder splash ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.ViewGroup;

public final class CSJSplashAd extends StandInAd {

    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT);
        fullScreen = true;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        /**
         * This stub never calls it; the real SDK does on a tap, which here closes the ad.
         */
        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** The placeholder opens nothing when tapped. */
    public int getInteractionType() {
        return 0;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(view);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    void onShow() {
        if (listener != null) listener.onSplashAdShow(this);
    }

    @Override
    void onClose(int closeType) {
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }
}
