/*
 * Tests for the start path. StartActivity shows a consent dialog; SplashActivity fetches a JSON
 * config from the URL in the api.url system property, applies it to AdConfig and AdActivity, and
 * then starts MainActivity. Home's tabs and banner are checked too. setUp resets the static ad
 * settings because they persist from one test to the next. Tests that need particular answers
 * start a local HttpServer and point api.url at it; tearDown puts back the earlier URL and stops
 * that server.
 */
package recognizing.images.based;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import recognizing.images.based.activity.SplashActivity;
import recognizing.images.based.activity.StartActivity;
import recognizing.images.based.ad.AdActivity;
import recognizing.images.based.ad.AdConfig;
import standin.StandIns;

/** Consent, splash, home and SplashActivity's config branches. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The api.url value from before any override, restored in tearDown.
     */
    private String apiUrl;
    private HttpServer server;
    /**
     * Read on the server's handler thread and changed from the test thread, hence volatile.
     */
    private volatile String answer;
    /**
     * Counts requests across handler threads so that the number of retries can be checked.
     */
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        StandIns.startAll();
        apiUrl = System.getProperty("api.url");
        AdConfig.closeAd = false;
        AdConfig.adMode = 0;
        AdConfig.setXiaomi(null);
        AdConfig.setBaidu(null);
        // No waiting before an ad is shown.
        AdActivity.adDelay = 0;
    }

    @After
    public void tearDown() {
        System.setProperty("api.url", apiUrl);
        if (server != null) server.stop(0);
    }

    /** Answers every request with `answer` (HTTP 500 while it is null). */
    private void serve(String json) throws Exception {
        answer = json;
        // Port 0 lets the system pick a free port, which is then written into api.url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            requests.incrementAndGet();
            // While answer is null, String.valueOf gives the body "null", sent with status 500.
            byte[] body = String.valueOf(answer).getBytes();
            ex.sendResponseHeaders(answer == null ? 500 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        System.setProperty("api.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    private static String started(Activity from) {
        return Host.nextStarted(from).getComponent().getClassName();
    }

    /** Runs the splash on the config answer until it starts home. */
    private static void splashToHome() {
        // The splash must end by starting MainActivity; nextStarted keeps the looper running until
        // it does.
        assertEquals(MainActivity.class.getName(), started(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    private static String config(int closeAd, String obj) {
        // For example, config(0, "\"adMode\":\"2\"") gives
        // {"code":200,"closeAd":0,"vacation":4,"obj":{"adMode":"2"}}.
        return "{\"code\":200,\"closeAd\":" + closeAd + ",\"vacation\":4,\"obj\":{" + obj + "}}";
    }

    @Test
    public void consentDisagreeClosesAgreeOpensSplashOnce() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Declining finishes the start screen without opening anything.
        Host.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());

        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Agreeing opens the splash and finishes the start screen.
        Host.click(consent.getWindow().getDecorView(), "同意");
        assertEquals(SplashActivity.class.getName(), started(start));
        assertTrue(start.isFinishing());

        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The third start shows no new dialog: the latest one is still the earlier one and is not
        // showing, and the splash opens straight away because the agreement is remembered.
        assertSame(consent, ShadowDialog.getLatestDialog());
        assertFalse(consent.isShowing());
        assertEquals(SplashActivity.class.getName(), started(start));
    }

    @Test
    public void splashAppliesServerConfigShowsAdThenHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup container = splash.findViewById(R.id.splash_container);
        // With the server api.url already points at, the splash shows an ad in its container
        // before it goes home.
        Host.waitFor(() -> Host.texts(container).contains("广告"));
        assertEquals("887000003", AdConfig.getSplashCodeId());
        assertEquals("standin-token", AdConfig.getBaidu());
        assertEquals(MainActivity.class.getName(), started(splash));
    }

    @Test
    public void homeHasThreeTabsAndBanner() {
        // Ads are turned on before home is built so that the banner can load.
        Host.adsOn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, main.tabs.getTabCount());
        String[] titles = {"首页", "功能", "我的"};
        for (int i = 0; i < 3; i++) assertEquals(titles[i], main.tabs.getTab(i).getText().toString());
        Host.waitFor(() -> Host.texts(main.bannerView).contains("广告"));
    }

    @Test
    public void adModeEntryOverridesVacationAndAdDelayIsMinutes() throws Exception {
        // An adMode entry of "2" wins over vacation 4, and an adDelay of "3" minutes becomes 3 ×
        // 60 000 = 180 000 ms.
        serve(config(0, "\"adMode\":\"2\",\"adDelay\":\"3\""));
        splashToHome();
        assertEquals(2, AdConfig.adMode);
        assertEquals(180_000L, AdActivity.adDelay);
        // The same server now answers differently. adMode "6" ends up as 4, the vacation value,
        // and a non-numeric delay keeps the previous 180 000.
        answer = config(0, "\"adMode\":\"6\",\"adDelay\":\"soon\"");
        splashToHome();
        assertEquals(4, AdConfig.adMode);
        assertEquals(180_000L, AdActivity.adDelay); // not a number: unchanged
    }

    @Test
    public void closeAdFromServerGoesHomeWithoutAds() throws Exception {
        serve(config(1, "\"xiaomi\":\"887000003\""));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup container = splash.findViewById(R.id.splash_container);
        // The looper runs until either an ad view appears or the next screen starts; with closeAd
        // 1 it must be the latter, with the container left empty.
        Host.waitFor(() -> container.getChildCount() > 0 || shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(0, container.getChildCount());
        assertTrue(AdConfig.closeAd);
        assertEquals(MainActivity.class.getName(), started(splash));
    }

    @Test
    public void retriesThenHomeOnErrors() throws Exception {
        // Every request gets HTTP 500, so the splash tries three times in all and then still goes
        // home.
        serve(null);
        splashToHome();
        assertEquals(3, requests.get());
    }
}
