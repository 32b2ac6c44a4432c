package recognizing.images.based.ad;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import recognizing.images.based.entity.ChannelIdConfig;

/**
 * 广告配置: the values SplashActivity reads from the app's server.
 */
public final class AdConfig {

    /** 关闭广告 */
    public static boolean closeAd;
    /** 广告模式, 1 to 5 */
    public static int adMode;
    /** 是否展示开屏广告 */
    public static boolean showSplash = true;
    /** 友盟 appkey; this build has no key of its own. */
    public static final String umengKey = "umeng_app_key";

    /** "1": this build has no app id of its own, so its config is looked up by package name. */
    private static final String APP_ID = "1";

    private static String appName;
    /** The recognition service's access token. */
    private static String baidu;
    /** Store name (huawei, vivo, ...) -> the code id of that store's build. */
    private static final Map<String, String> codeIds = new HashMap<>();

    private AdConfig() {
    }

    public static String getAppId() {
        return APP_ID;
    }

    /** The code id of this build's channel; every ad slot of the build uses it. */
    public static String getSplashCodeId() {
        return codeIds.get(ChannelIdConfig.getValue());
    }

    /** The config holds a code id for this build. */
    public static boolean checkConfig() {
        return !TextUtils.isEmpty(getSplashCodeId());
    }

    /** The config carries no limit, so the recognition screen keeps its default. */
    public static String getMaxTimes() {
        return null;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static String getBaidu() {
        return baidu;
    }

    public static void setBaidu(String value) {
        baidu = value;
    }

    public static void setHuawei(String value) {
        codeIds.put("huawei", value);
    }

    public static void setVivo(String value) {
        codeIds.put("vivo", value);
    }

    public static void setXiaomi(String value) {
        codeIds.put("xiaomi", value);
    }

    public static void setOppo(String value) {
        codeIds.put("oppo", value);
    }

    public static void setThree(String value) {
        codeIds.put("three", value);
    }
}
