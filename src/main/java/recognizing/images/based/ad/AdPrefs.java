package recognizing.images.based.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import recognizing.images.based.App;

/**
 * The ad SDK and the user's personalised-ad choice.
 */
public final class AdPrefs {

    private static final String KEY_PERSONALIZED = "personalized_ad";

    private AdPrefs() {
    }

    /** 初始化广告SDK; the result comes to the callback on the main thread. */
    public static void init(TTAdSdk.Callback callback) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .appName(AdConfig.getAppName())
                .data(personalData())
                .build();
        TTAdSdk.init(App.getInstance(), config, callback);
    }

    /** The SDK's data setting for the choice: personal_ads_type 1 is on, 0 off. */
    private static String personalData() {
        return "[{\"name\":\"personal_ads_type\",\"value\":\"" + (isPersonalizedAdEnabled() ? 1 : 0) + "\"}]";
    }

    public static boolean isReady() {
        return TTAdSdk.isInitSuccess();
    }

    public static TTAdManager getManager() {
        return TTAdSdk.getAdManager();
    }

    /** 个性化广告, on until the user turns it off. */
    public static boolean isPersonalizedAdEnabled() {
        return prefs().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(personalData()).build());
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("ad", Context.MODE_PRIVATE);
    }
}
