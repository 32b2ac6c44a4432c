/*
 * Stand-in, not the real Pangle/CSJ ad SDK: the placeholder every stand-in ad shows, a solid block
 * labelled "广告". It reports its show once it is on screen and closes on a tap (close type 1);
 * a full-screen one also closes after 3 s (close type 2).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

abstract class StandInAd {

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final View view;
    /** Set when shown full screen (splash, interstitial). */
    boolean fullScreen;

    StandInAd(Context context, int height) {
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextSize(24);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0xFF5C6BC0);
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        label.setOnClickListener(v -> close(1));
        label.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Posted, so a listener set right after showing still hears it.
                MAIN.post(StandInAd.this::onShow);
                if (fullScreen) MAIN.postDelayed(() -> close(2), 3000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view = label;
    }

    abstract void onShow();

    abstract void onClose(int closeType);

    /** Does nothing once the ad is off screen (closed, or its screen is gone). */
    private void close(int closeType) {
        if (!view.isAttachedToWindow()) return;
        ((ViewGroup) view.getParent()).removeView(view);
        onClose(closeType);
    }
}
