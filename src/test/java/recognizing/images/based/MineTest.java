/*
 * Tests for MainActivity's 我的 tab and the screens it opens (feedback and advice forms, about and
 * privacy pages), plus App's clipboard, share and folder helpers. setUp turns ads off, saves
 * api.url and reopens ButterKnife's static tap debounce by reflection, so a tap left pending by an
 * earlier test cannot block the first tap here. The personalised-ad switch is followed through its
 * icon, its toast, AdPrefs and the personal_ads_type value in TTAdSdk's static data string. One
 * test answers page lookups from its own local server; tearDown restores api.url and stops that
 * server.
 */
package recognizing.images.based;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sun.net.httpserver.HttpServer;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import recognizing.images.based.activity.AboutActivity;
import recognizing.images.based.activity.AdviceActivity;
import recognizing.images.based.activity.FeedbackActivity;
import recognizing.images.based.activity.PrivacyActivity;
import recognizing.images.based.ad.AdConfig;
import recognizing.images.based.ad.AdPrefs;
import standin.StandIns;

/** The Mine tab, its forms and pages, and App's services. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private String apiUrl;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        StandIns.startAll();
        apiUrl = System.getProperty("api.url");
        AdConfig.closeAd = true;
        // A test that ends right after a tap leaves ButterKnife's debounce shut for the next.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // The field is static, so the receiver is null.
        debounce.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        System.setProperty("api.url", apiUrl);
        if (server != null) server.stop(0);
    }

    /** MainActivity with the 我的 tab selected. */
    private static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabs.selectTab(2);
        // The tab's views attach after selection, so the looper runs until the switch exists.
        Host.waitFor(() -> main.findViewById(R.id.qib_personalized_ad) != null);
        return main;
    }

    /** A tap; idling lets ButterKnife's debounce take the next tap. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Without this idle, the next performClick would arrive while the debounce is still shut
        // and would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(Activity main) {
        ImageView view = main.findViewById(R.id.qib_personalized_ad);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The personal_ads_type the ad SDK holds. */
    private static String personalAds() throws Exception {
        Field data = TTAdSdk.class.getDeclaredField("data");
        data.setAccessible(true);
        // The regex keeps only the digit after personal_ads_type's value, for example
        // …"personal_ads_type","value":"0"… gives "0"; if the pattern is absent, the whole string
        // comes back unchanged.
        return ((String) data.get(null)).replaceAll(".*personal_ads_type\",\"value\":\"(\\d)\".*", "$1");
    }

    @Test
    public void personalisedAdSwitchFlipsIsKeptAndReachesTheAdSdk() throws Exception {
        MainActivity main = mine();
        // The switch starts on; one tap turns it off, says so in a toast, swaps the icon, updates
        // AdPrefs and sends 0 to the SDK.
        assertEquals(R.mipmap.set_personalized_open, icon(main));
        tap(main, R.id.qib_personalized_ad);
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.set_personalized_closed, icon(main));
        assertFalse(AdPrefs.isPersonalizedAdEnabled());
        assertEquals("0", personalAds());

        // A freshly built home screen reads the stored choice, so it shows the closed icon before
        // any tap.
        main = mine();
        assertEquals(R.mipmap.set_personalized_closed, icon(main));
        tap(main, R.id.qib_personalized_ad);
        assertEquals("个性化广告已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.set_personalized_open, icon(main));
        assertEquals("1", personalAds());

        // A choice stored earlier reaches the SDK when it is initialised.
        main.getSharedPreferences("ad", 0).edit().putBoolean("personalized_ad", false).commit();
        Host.adsOn();
        assertEquals("0", personalAds());
    }

    @Test
    public void mineEntriesOpenTheirScreens() {
        MainActivity main = mine();
        int[] ids = {R.id.qib_advice, R.id.qib_about, R.id.qib_private, R.id.qib_user};
        Class<?>[] screens = {FeedbackActivity.class, AboutActivity.class, PrivacyActivity.class, PrivacyActivity.class};
        // -1 is the read default, so the two screens that are opened without a type extra show as
        // -1, and the privacy page gets type 0 and the user agreement type 1.
        int[] types = {-1, -1, 0, 1};
        for (int i = 0; i < ids.length; i++) {
            tap(main, ids[i]);
            Intent next = Host.nextStarted(main);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getIntExtra("type", -1));
        }
    }

    /** Submits with one field blank and the other spaces (refused), then with `filled` set. */
    private static void form(Class<? extends Activity> screen, int filled, String refused, String accepted) {
        Activity form = Robolectric.buildActivity(screen).setup().get();
        ((EditText) form.findViewById(R.id.edit_des)).setText("  ");
        tap(form, R.id.btnSubmit);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(filled)).setText("13800000000");
        tap(form, R.id.btnSubmit);
        assertEquals(accepted, ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void feedbackRefusesTwoBlankFields() {
        form(FeedbackActivity.class, R.id.edit_phone, "未输入评价及联系方式", "已提交");
    }

    @Test
    public void adviceRefusesTwoBlankFields() {
        form(AdviceActivity.class, R.id.edit_des, "未输入反馈建议及联系方式", "反馈已提交");
    }

    @Test
    public void aboutShowsVersion() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The about screen shows the version text "V1.0.1" somewhere under its window.
        assertTrue(Host.texts(about.getWindow().getDecorView()).contains("V1.0.1"));
    }

    private static String loaded(int type) {
        Intent intent = new Intent().putExtra("type", type);
        WebView web = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get().findViewById(R.id.webView);
        // The page URL is set after a lookup, so the looper runs until the web view has loaded
        // something.
        Host.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void privacyPagesFromTheAppServer() throws Exception {
        String privacy = loaded(0);
        String rules = loaded(1);
        // With the default server, both pages come from apiUrl under /m/, and the fetched pages
        // contain their titles.
        assertEquals(apiUrl + "/m/privacy.html", privacy);
        assertEquals(apiUrl + "/m/user_rule.html", rules);
        assertTrue(new String(new URL(privacy).openStream().readAllBytes(), UTF_8).contains("隐私政策"));
        assertTrue(new String(new URL(rules).openStream().readAllBytes(), UTF_8).contains("用户协议"));
    }

    @Test
    public void privacyFallsBackToBundledPages() throws Exception {
        // The policy is "not found", the user agreement an HTTP error.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Lookups whose query contains "UserRule" get HTTP 500, and all others get a JSON code
            // of 404.
            boolean fail = ex.getRequestURI().getQuery().contains("UserRule");
            byte[] body = "{\"code\":404}".getBytes();
            ex.sendResponseHeaders(fail ? 500 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        System.setProperty("api.url", "http://127.0.0.1:" + server.getAddress().getPort());
        // Both failure kinds fall back to the HTML files bundled as assets.
        assertEquals("file:///android_asset/privacy_policy.html", loaded(0));
        assertEquals("file:///android_asset/user_agreement.html", loaded(1));
    }

    @Test
    public void appServices() {
        App app = App.getInstance();
        // Copying puts the text on the clipboard and shows "复制成功~".
        app.copyText("abc");
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功~", ShadowToast.getTextOfLatestToast());

        Activity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Sharing starts a chooser that wraps a send intent carrying the text.
        app.shareText(host, "abc");
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("abc", share.getStringExtra(Intent.EXTRA_TEXT));

        // The save folder is named 拍照识物 and exists as a directory, and the database folder already
        // holds the weather database file.
        File save = new File(app.getSaveDir());
        assertEquals("拍照识物", save.getName());
        assertTrue(save.isDirectory());
        assertTrue(new File(app.getDatabaseDir(), "xiaomi_weather.db").exists());
    }
}
