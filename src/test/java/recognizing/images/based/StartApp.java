/*
 * Plays the launcher's part once: each screen is built from the intent the previous one started,
 * so StartActivity's consent dialog must be agreed to before the splash exists, and the splash
 * must hand over before MainActivity is built. Between steps the test waits on visible state,
 * prints the texts each screen shows, and finally lays out the home screen at a fixed size and
 * draws it into a PNG.
 */
package recognizing.images.based;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import recognizing.images.based.activity.SplashActivity;
import recognizing.images.based.activity.StartActivity;
import standin.StandIns;

/**
 * The start command (README): the app has no main(); this does the host's part under Robolectric.
 * It starts the server stand-ins, launches StartActivity as the launcher would, agrees in the
 * privacy dialog, follows the splash to MainActivity, prints what each screen shows and writes
 * target/home.png. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Called before any activity is built, so every screen that loads data finds
        // StandIns.startAll() already done.
        StandIns.startAll();

        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The consent dialog is the latest one shown during StartActivity's setup; if none was
        // shown this is null and the next line fails.
        Dialog consent = ShadowDialog.getLatestDialog();
        print("StartActivity (dialog)", consent.getWindow().getDecorView());
        // Agreeing is what makes StartActivity start the splash screen whose intent is taken on
        // the next step.
        Host.click(consent.getWindow().getDecorView(), "同意");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, Host.nextStarted(start)).setup().get();
        View container = splash.findViewById(R.id.splash_container);
        // Waits for either a splash with visible text or a splash that has already moved on; peek
        // leaves the intent queued so that it can still be taken afterwards.
        Host.waitFor(() -> container.getVisibility() == View.VISIBLE && !Host.texts(container).isEmpty()
                || shadowOf(splash).peekNextStartedActivity() != null);
        print("SplashActivity", splash.getWindow().getDecorView());
        Intent home = Host.nextStarted(splash);

        // visible() attaches the window, which the measure, layout and draw below rely on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().visible().get();
        View decor = main.getWindow().getDecorView();
        // The screenshot is only taken once the list holds at least one item.
        Host.waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.rv)).getAdapter().getItemCount() > 0);
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        // Joins the titles with separators, e.g. three tabs A, B and C print as "A | B | C".
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(i == 0 ? "" : " | ").append(tabs.getTab(i).getText());
        System.out.println("== MainActivity tabs: " + titles);
        // 720x1280 pixels are the 360x640 dp of the configured qualifiers at xhdpi's factor of 2.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        print("MainActivity", decor);

        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // Under NATIVE graphics mode this draw produces real pixels in the bitmap.
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working folder; if target does not exist there, opening the
        // stream throws.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== home screen written to " + png.getAbsolutePath());
    }

    private static void print(String screen, View root) {
        System.out.println("== " + screen + ": " + String.join(" | ", Host.texts(root)));
    }
}
