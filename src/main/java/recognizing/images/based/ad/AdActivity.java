package recognizing.images.based.ad;

import android.view.ViewGroup;

import recognizing.images.based.base.BaseActivity;

/**
 * A screen with ads. Holds the ad timing that SplashActivity resets at each launch.
 */
public abstract class AdActivity extends BaseActivity {

    /** Least time (ms) between two interstitials; the config gives it in minutes. */
    public static long adDelay;
    /** When the last interstitial showed / started loading (ms). */
    public static long lastShowTime;
    public static long lastLoadTime;
    /** True at each launch. */
    public static boolean isFirstLaunch = true;

    protected void showBanner(ViewGroup container) {
        AdManager.getInstance().showExpress(this, container, true);
    }

    protected void showBannerAndFeed(ViewGroup banner, ViewGroup feed) {
        showBanner(banner);
        AdManager.getInstance().showExpress(this, feed, false);
    }

    /** Banner on top, feed below. */
    protected void showAd(ViewGroup top, ViewGroup bottom) {
        showBannerAndFeed(top, bottom);
    }
}
