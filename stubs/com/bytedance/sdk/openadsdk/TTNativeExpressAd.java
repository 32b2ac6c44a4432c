/*
 * Stand-in, not the real Pangle/CSJ ad SDK: a placeholder express ad, shown in the app's own
 * container (banner, feed) or over a whole screen (interstitial).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class TTNativeExpressAd extends StandInAd {

    private final AdSlot slot;
    private AdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(context, (int) (slot.getExpressViewAcceptedHeight() * context.getResources().getDisplayMetrics().density));
        this.slot = slot;
    }

    public interface AdInteractionListener {
        void onRenderSuccess(View view, float width, float height);

        void onAdShow(View view, int type);

        void onAdDismiss();
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Hands the placeholder view and its size (dp) to onRenderSuccess. */
    public void render() {
        MAIN.post(() -> listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight()));
    }

    /** Shows the ad over the whole activity. */
    public void showInteractionExpressAd(Activity activity) {
        fullScreen = true;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    void onShow() {
        if (listener != null) listener.onAdShow(view, 0);
    }

    @Override
    void onClose(int closeType) {
        if (listener != null) listener.onAdDismiss();
    }
}
