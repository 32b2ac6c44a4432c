package recognizing.images.based.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads the banner, feed and interstitial ads of AdActivity and AdFragment. With setActivity and
 * setEnabled(false) an activity shows no interstitials (MainActivity in ad mode 2).
 */
public final class AdManager {

    private static final AdManager instance = new AdManager();

    private Activity activity;
    private boolean enabled = true;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** 横幅 (640:100) or 信息流 (4:1) in the container. */
    void showExpress(Activity host, ViewGroup container, boolean banner) {
        if (AdConfig.closeAd || !AdPrefs.isReady() || container == null) return;
        float width = AdScreenUtils.getScreenWidthDp(host);
        ExpressAd ad = new ExpressAd() {
            @Override
            public void onRenderSuccess(View view, float w, float h) {
                container.removeAllViews();
                container.addView(view);
            }
        };
        TTAdNative adNative = AdPrefs.getManager().createAdNative(host);
        if (banner) {
            adNative.loadBannerExpressAd(slot(width, width / 6.4f), ad);
        } else {
            adNative.loadNativeExpressAd(slot(width, width / 4), ad);
        }
    }

    /**
     * 插屏: shows one over the host, then runs next once it closes or fails; runs next at once
     * when ads are off or the last one showed less than AdActivity.adDelay ago.
     */
    void showInterstitial(Activity host, Runnable next) {
        if (AdConfig.closeAd || !AdPrefs.isReady() || (!enabled && host == activity)
                || System.currentTimeMillis() - AdActivity.lastShowTime < AdActivity.adDelay) {
            next.run();
            return;
        }
        AdActivity.lastLoadTime = System.currentTimeMillis();
        AdSlot slot = slot(AdScreenUtils.getScreenWidthDp(host),
                AdScreenUtils.pxToDp(host, AdScreenUtils.getScreenHeight(host)));
        AdPrefs.getManager().createAdNative(host).loadInteractionExpressAd(slot, new ExpressAd() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                next.run();
            }

            @Override
            public void onRenderSuccess(View view, float w, float h) {
                express.showInteractionExpressAd(host);
            }

            @Override
            public void onAdShow(View view, int type) {
                AdActivity.lastShowTime = System.currentTimeMillis();
            }

            @Override
            public void onAdDismiss() {
                next.run();
            }
        });
    }

    private static AdSlot slot(float widthDp, float heightDp) {
        return new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
    }

    /** Renders the first ad loaded; the subclass says what to do with it. */
    private abstract static class ExpressAd implements TTAdNative.NativeExpressAdListener,
            TTNativeExpressAd.AdInteractionListener {
        TTNativeExpressAd express;

        @Override
        public void onError(int code, String message) {
            Log.d("广告TAG", "express ad error--" + code + "--" + message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            express = ads.get(0);
            express.setExpressInteractionListener(this);
            express.render();
        }

        @Override
        public void onAdShow(View view, int type) {
        }

        /** The ad has taken itself off the screen. */
        @Override
        public void onAdDismiss() {
        }
    }
}
