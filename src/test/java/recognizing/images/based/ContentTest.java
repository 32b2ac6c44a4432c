/*
 * Robolectric tests that drive the app's screens end to end through real activities, views and the
 * app's SQLite database. setUp turns ads off before each test, and a test that needs the ad step
 * calls Host.adsOn first. Many checks wait with Host.waitFor because the screens fill their data
 * asynchronously. Tests that swap the icp.url system property restore it in a finally block so
 * later tests see the usual address. The helpers at the end read titles, texts, the clipboard and
 * a stored answer state.
 */
package recognizing.images.based;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.view.ImagePreviewActivity;

import com.sun.net.httpserver.HttpExchange;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import recognizing.images.based.activity.*;
import recognizing.images.based.ad.AdConfig;
import recognizing.images.based.adapter.FunnyAdapter;
import recognizing.images.based.adapter.ImageAdapter;
import recognizing.images.based.entity.DataModel;
import recognizing.images.based.model.BrainsRepository;
import recognizing.images.based.model.ThemeImages;
import standin.StandInServer;
import standin.StandIns;

/** Wallpapers, the features hub and the screens it opens: jokes, Q&A, style, article, ICP. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIns.startAll();
        // Ads start closed in every test, so taps lead straight to their result unless a test
        // switches the overlay on with Host.adsOn.
        AdConfig.closeAd = true;
        AdConfig.adMode = 0;
    }

    @Test
    public void wallpaperCategoryShowsItsRowsAndATapOpensThePreviewAfterPermissionAndAd() {
        Host.adsOn();
        MainActivity main = home();
        RecyclerView rv = main.findViewById(R.id.rv);
        ImageAdapter images = (ImageAdapter) rv.getAdapter();
        // Waiting for a non-empty adapter keeps the title check from reading the list before the
        // first category has loaded.
        Host.waitFor(() -> images.getItemCount() > 0);
        assertEquals(Arrays.asList("古镇一", "古镇二", "古镇三"), titles(images.getData()));
        RecyclerView categories = main.findViewById(R.id.btnList);
        assertEquals("风景", Host.texts(categories.getChildAt(1)).get(0));
        // Child 1 is the second category, and tapping it swaps the rows in the same adapter, so
        // the wait compares titles rather than counts.
        categories.getChildAt(1).performClick();
        Host.waitFor(() -> titles(images.getData()).equals(Arrays.asList("风景一", "风景二", "风景三")));

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Host.texts(dialog).contains("否"));
        // Answering 是 requests MANAGE_EXTERNAL_STORAGE instead of opening the image, because the
        // permission is not granted yet.
        Host.click(dialog, "是");
        assertEquals("android.permission.MANAGE_EXTERNAL_STORAGE",
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The permission request shows up as a started activity, so taking it off the queue keeps
        // the later nextStarted aimed at the preview.
        shadowOf(main).getNextStartedActivity(); // the system's permission request

        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        ViewGroup content = main.findViewById(android.R.id.content);
        // Once the permission is granted, the tap adds an ad view as a second child of the content
        // frame, and nothing starts until that ad is tapped.
        Host.waitFor(() -> content.getChildCount() == 2);
        assertEquals(Arrays.asList("广告"), Host.texts(content.getChildAt(1)));
        assertNull(shadowOf(main).peekNextStartedActivity());
        content.getChildAt(1).performClick();
        Intent preview = Host.nextStarted(main);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Row 1 of 风景, which is 风景二, opens the asset scenery2.png.
        assertEquals("file:///android_asset/wallpaper/scenery2.png", preview.getStringExtra("image"));
    }

    @Test
    public void featuresTabOpensEachScreen() {
        MainActivity main = home();
        String[] entries = {"手电筒", "天气", "温度计", "备案查询", "ICP备案系统", "文章", "样式", "意见反馈", "佛珠设置"};
        Class<?>[] screens = {FlashlightActivity.class, WeatherActivity.class, TempActivity.class,
                ProviderActivity.class, IcpActivity.class, ArticleDetailActivity.class, SetingActivity.class,
                AdviceActivity.class, FoZhuSettingActivity.class};
        // entries and screens are parallel arrays in the order of ENTRIES in the features tab, so
        // label i must open screens[i].
        for (int i = 0; i < entries.length; i++) {
            Host.click(main.getWindow().getDecorView(), entries[i]);
            assertEquals(screens[i].getName(), Host.nextStarted(main).getComponent().getClassName());
        }
    }

    /**
     * w360dp-h640dp gives a phone-sized screen, which the check that two rows fit whole depends
     * on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void jokesListShowsRows20To59TwoWholeOnAPhoneAndCopiesARowAfterTheAd() {
        Host.adsOn();
        MainActivity main = home();
        View page1 = page1(main);
        RecyclerView rv = page1.findViewById(R.id.rv);
        FunnyAdapter jokes = (FunnyAdapter) rv.getAdapter();
        ViewGroup feed = page1.findViewById(R.id.fl_feed);
        Host.waitFor(() -> jokes.getItemCount() > 0 && feed.getChildCount() > 0);
        // The 40 rows run from 第21题 to 第60题, since 60 - 21 + 1 = 40.
        assertEquals(40, jokes.getItemCount());
        assertEquals("第21题：57 加 1 等于多少？", jokes.getItem(0).content);
        assertEquals("第60题：30 加 1 等于多少？", jokes.getItem(39).content);
        View second = rv.findViewHolderForAdapterPosition(1).itemView;
        // Row 1's bottom edge must lie inside the list, so at least two rows are wholly visible at
        // this size.
        assertTrue(second.getBottom() + " > " + rv.getHeight(), second.getBottom() <= rv.getHeight());

        second.findViewById(R.id.copy).performClick();
        ViewGroup content = main.findViewById(android.R.id.content);
        Host.waitFor(() -> content.getChildCount() == 2);
        // The copy waits behind the ad: the clipboard stays empty until the ad overlay is tapped,
        // then holds row 1's text.
        assertNull(clip());
        content.getChildAt(1).performClick();
        Host.waitFor(() -> jokes.getItem(1).content.equals(clip()));
    }

    @Test
    public void qaCardShowsAnswerMarksRowStepsAndCopies() {
        MainActivity main = home();
        View page1 = page1(main);
        // qib3 and qib2 open TestActivity on different sets, starting at 第51题 and 第151题.
        page1.findViewById(R.id.qib3).performClick();
        TestActivity test = Robolectric.buildActivity(TestActivity.class, Host.nextStarted(main)).setup().get();
        assertEquals("第51题：17 加 1 等于多少？", text(test, R.id.tvContent));
        page1.findViewById(R.id.qib2).performClick();
        test = Robolectric.buildActivity(TestActivity.class, Host.nextStarted(main)).setup().get();
        View decor = test.getWindow().getDecorView();
        assertEquals("第151题：17 减 4 等于多少？", text(test, R.id.tvContent));
        // The answer 17 - 4 = 13 stays hidden and its state stays 0 until btnCheck is pressed,
        // then both change.
        assertFalse(Host.texts(decor).contains("13"));
        assertEquals(0, state(151));
        test.findViewById(R.id.btnCheck).performClick();
        assertTrue(Host.texts(decor).contains("13"));
        assertEquals(1, state(151));

        Host.click(decor, "下一题");
        assertEquals("第152题：24 乘 7 等于多少？", text(test, R.id.tvContent));
        assertFalse(Host.texts(decor).contains("168"));
        test.findViewById(R.id.btnCheck).performClick();
        assertTrue(Host.texts(decor).contains("168"));
        assertEquals(1, state(152));
        // Two steps back from 152: the first reaches 151, and the second stays there with a toast,
        // so 151 starts this set.
        Host.click(decor, "上一题");
        Host.click(decor, "上一题");
        assertEquals("第151题：17 减 4 等于多少？", text(test, R.id.tvContent));
        assertEquals("当前是第一题", ShadowToast.getTextOfLatestToast());
        // Fifty forward steps from 151: the 49th reaches 200 and the 50th only toasts, so the set
        // ends at 200.
        for (int i = 0; i < 50; i++) Host.click(decor, "下一题");
        assertEquals("第200题：10 乘 7 等于多少？", text(test, R.id.tvContent));
        assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());
        // btnCopy puts the current question's text on the clipboard.
        test.findViewById(R.id.btnCopy).performClick();
        assertEquals("第200题：10 乘 7 等于多少？", clip());
    }

    @Test
    public void styleChoiceIsStoredMarkedOnlyInItsGridAndRestored() {
        SetingActivity seting = Robolectric.buildActivity(SetingActivity.class).setup().visible().get();
        View decor = seting.getWindow().getDecorView();
        Host.click(decor, "样式二");
        RecyclerView rv = seting.findViewById(R.id.rv);
        // Position 4 of style 2's grid is stored as type 2 and pos 4 in the Seting preferences.
        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        SharedPreferences prefs = app.getSharedPreferences("Seting", Context.MODE_PRIVATE);
        assertEquals(2, prefs.getInt("type", 0));
        assertEquals(4, prefs.getInt("pos", 0));

        Host.click(decor, "样式三");
        Host.click(decor, "样式一");
        // Only the shown style's tab has a background, and in style 1 the position-4 mark stays
        // hidden because the choice belongs to style 2.
        assertNotNull(seting.findViewById(R.id.ys1).getBackground());
        assertNull(seting.findViewById(R.id.ys2).getBackground());
        assertNull(seting.findViewById(R.id.ys3).getBackground());
        assertEquals(View.INVISIBLE, rv.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv).getVisibility());

        // A fresh activity reads the stored choice back, and idling the main looper lets work
        // posted during setup finish before the grid is inspected.
        seting = Robolectric.buildActivity(SetingActivity.class).setup().visible().get();
        rv = seting.findViewById(R.id.rv);
        shadowOf(Looper.getMainLooper()).idle();
        // The restored grid shows style 2's images, with only position 4 marked.
        assertEquals(ThemeImages.style2(), ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData());
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv).getVisibility());
        assertEquals(View.INVISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).getVisibility());
    }

    @Test
    public void articleFromTheHubShowsItsContentBlockWithoutLinksAndAnUnknownOneTheErrorToast() {
        MainActivity main = home();
        Host.click(main.getWindow().getDecorView(), "文章");
        Intent open = Host.nextStarted(main);
        WebView web = Robolectric.buildActivity(ArticleDetailActivity.class, open).setup().get().findViewById(R.id.webView);
        // The article is shown through loadDataWithBaseURL only after it is fetched, so the test
        // waits for that call.
        Host.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<p>识图前") && html.contains("<img"));
        // Only the article's content block reaches the page: it starts at the first paragraph,
        // keeps its image, and has no links, no 阅读全文 text and no h1 title.
        assertFalse(html, html.contains("href") || html.contains("阅读全文") || html.contains("<h1>"));

        DataModel unknown = (DataModel) open.getSerializableExtra("model");
        // Pointing a copy of the same model at an address with no article makes loading fail and
        // shows the error toast.
        unknown.content = System.getProperty("api.url") + "/article/9.html";
        Robolectric.buildActivity(ArticleDetailActivity.class, new Intent(open).putExtra("model", unknown)).setup();
        Host.waitFor(() -> "加载失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void icpSiteLoadsAndBackStepsThroughHistoryThenCloses() {
        IcpActivity icp = Robolectric.buildActivity(IcpActivity.class).setup().get();
        ShadowWebView web = shadowOf((WebView) icp.findViewById(R.id.webView));
        assertEquals(icp.getString(R.string.icp_url), web.getLastLoadedUrl());
        // With two history entries, one goBack reaches the first, which has nothing behind it, so
        // the second back finishes the activity.
        web.pushEntryToHistory("https://a.example/");
        web.pushEntryToHistory("https://b.example/");
        icp.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(icp.isFinishing());
        icp.onBackPressed();
        assertTrue(icp.isFinishing());
    }

    @Test
    public void icpLookupShowsTheRecordAndAnUnknownNameOrEmptyListNotFiled() throws Exception {
        MainActivity main = home();
        Host.click(main.getWindow().getDecorView(), "备案查询");
        ProviderActivity provider = Robolectric.buildActivity(ProviderActivity.class, Host.nextStarted(main)).setup().get();
        // Opening from the hub passes the app name, so the screen queries it at once and fills
        // result without a search tap.
        Host.waitFor(() -> text(provider, R.id.result).length() > 0);
        // A record shows five fields as label and value, separated by blank lines.
        assertEquals("App名称: 拍照识物\n\n网站备案/许可证号:粤ICP备00000001号-2A\n\n主办单位名称:示例网络科技有限公司"
                + "\n\n审核日期:2023-05-16 10:21:07\n\n主办单位性质:企业", text(provider, R.id.result));

        ((EditText) provider.findViewById(R.id.search)).setText(" 无此应用 ");
        // An unknown name shows the not-filed text together with the failure toast.
        provider.findViewById(R.id.qib_search).performClick();
        Host.waitFor(() -> text(provider, R.id.result).equals("App未备案/备案号填写错误"));
        assertEquals("查询失败，请稍候再试", ShadowToast.getTextOfLatestToast());

        String icpUrl = System.getProperty("icp.url");
        // icp.url is pointed at a server that answers code 200 with list set to the string "[]",
        // and an empty list reads as not filed too.
        System.setProperty("icp.url", new StandInServer() {
            @Override
            protected void handle(HttpExchange exchange) throws IOException {
                send(exchange, 200, "application/json", "{\"code\":200,\"data\":{\"list\":\"[]\"}}");
            }
        }.start());
        try {
            ProviderActivity empty = Robolectric.buildActivity(ProviderActivity.class,
                    new Intent(app, ProviderActivity.class).putExtra("provider", "拍照识物")).setup().get();
            Host.waitFor(() -> text(empty, R.id.result).equals("App未备案/备案号填写错误"));
        } finally {
            // Restored even when the test fails, so later tests query the usual address.
            System.setProperty("icp.url", icpUrl);
        }
    }

    @Test
    public void icpLookupFailingAtNetworkLevelIsRetriedTwiceThenToasts() throws Exception {
        String icpUrl = System.getProperty("icp.url");
        AtomicInteger tries = new AtomicInteger();
        // Port 0 lets the system pick a free port. Each connection is counted and closed without a
        // reply, which is a failure at the network level rather than an HTTP error.
        try (ServerSocket server = new ServerSocket(0)) {
            new Thread(() -> {
                try {
                    while (true) {
                        Socket socket = server.accept();
                        tries.incrementAndGet();
                        socket.close();
                    }
                } catch (java.io.IOException closed) {
                    // the test is over
                }
            }).start();
            System.setProperty("icp.url", "http://127.0.0.1:" + server.getLocalPort());
            Robolectric.buildActivity(ProviderActivity.class,
                    new Intent(app, ProviderActivity.class).putExtra("provider", "拍照识物")).setup();
            Host.waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("查询失败，请稍候再试", ShadowToast.getTextOfLatestToast());
            // Three connections: the first try plus two retries, after which the toast appears.
            assertEquals(3, tries.get());
        } finally {
            System.setProperty("icp.url", icpUrl);
        }
    }

    @Test
    public void findByTagsReturnsOnlyMatchingRowsAtMost70() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("xiaomi_weathertype.db").getPath(), null, 0);
        // 80 extra rows tagged 热门,动漫 push the matches past the cap, so getting exactly 70 back
        // shows the limit.
        for (int i = 0; i < 80; i++) {
            db.execSQL("insert into staticmodel (title, tags) values (?, ?)", new Object[]{"新" + i, "热门,动漫"});
        }
        db.close();
        List<String> found = titles(BrainsRepository.findByTags("动漫"));
        assertEquals(70, found.size());
        // Every returned title is a 动漫 row or one just inserted, so rows with other tags are left
        // out.
        assertTrue(found.toString(), found.stream().allMatch(t -> t.startsWith("动漫") || t.startsWith("新")));
        assertTrue(BrainsRepository.findByTags("无此分类").isEmpty());
    }

    /**
     * visible attaches the window, so views get laid out with sizes and clicks reach them.
     */
    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** The jokes page: the first page of the features tab. */
    private static View page1(MainActivity main) {
        // Both indexes depend on the order in which fragments were added: the activity's second
        // fragment, then the first fragment of its child manager.
        return main.getSupportFragmentManager().getFragments().get(1)
                .getChildFragmentManager().getFragments().get(0).requireView();
    }

    private static List<String> titles(List<DataModel> models) {
        return models.stream().map(m -> m.title).collect(Collectors.toList());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String clip() {
        ClipData data = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // Returns null when nothing has been copied, which the jokes test uses to show the copy
        // waits for the ad.
        return data == null ? null : data.getItemAt(0).getText().toString();
    }

    private int state(int id) {
        // Reads the state column of one brainsmodel row, which the Q&A test expects as 0 before
        // the answer is shown and 1 after.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("xiaomi_weathertype.db").getPath(), null, 0);
             Cursor cursor = db.rawQuery("select state from brainsmodel where id = ?", new String[]{"" + id})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
