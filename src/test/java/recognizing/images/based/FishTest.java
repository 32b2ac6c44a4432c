/*
 * Robolectric tests for the tapping page (page 2 of the 功能 tab's pager) and for its two settings
 * screens. setUp builds MainActivity and fetches the FishFragment through GameTest.page, and every
 * assertion on that page goes through fishView. The tests check the tap counter, sound, vibration
 * and caption, clearing and styles on the page. They also check that FishSettingActivity and
 * FoZhuSettingActivity write their choices to the "record" SharedPreferences, which the fragment
 * reads as well. That is why a settings change made in a separately built activity shows up at
 * once on the fragment built in setUp.
 */
package recognizing.images.based;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import recognizing.images.based.activity.FishSettingActivity;
import recognizing.images.based.activity.FoZhuSettingActivity;
import recognizing.images.based.ad.AdConfig;
import recognizing.images.based.fragment.FishFragment;

@RunWith(RobolectricTestRunner.class)
public class FishTest {

    private MainActivity main;
    private FishFragment fish;

    @Before
    public void setUp() {
        // Ads stay off for every test here; only the settings step at the end of the first test
        // turns them on, through Host.adsOn.
        AdConfig.closeAd = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        fish = GameTest.page(main, 2, FishFragment.class);
    }

    /**
     * The generic return lets call sites assign the result to TextView, ImageView and so on
     * without a cast; requireView throws if the fragment has no view yet.
     */
    private <T extends View> T fishView(int id) {
        return fish.requireView().findViewById(id);
    }

    private static View click(View view) {
        view.performClick();
        // The condition is true at once, so this only idles the main looper one time, without
        // moving the clock, to let work posted by the click finish before any assertion reads the
        // screen.
        Host.waitFor(() -> true);
        return view;
    }

    @Test
    public void tapsCountSoundVibrateCaptionClearStylesAndSettings() throws Exception {
        // Both tap targets raise the same counter: one tap on togFish gives "1", a following tap
        // on togStick gives "2".
        TextView count = fishView(R.id.tv_count);
        click(fishView(R.id.togFish));
        assertEquals("1", count.getText().toString());
        click(fishView(R.id.togStick));
        assertEquals("2", count.getText().toString());
        // soundPool is private to the fragment, so it is read by reflection; renaming the field
        // makes getDeclaredField throw NoSuchFieldException.
        Field pool = FishFragment.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        // Two taps so far, so the shadow pool must have recorded exactly two playbacks of tone1.
        assertEquals(2, shadowOf((SoundPool) pool.get(fish)).getResourcePlaybacks(R.raw.tone1).size());
        assertEquals(500, shadowOf(main.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals("功德 +1", ((TextView) fishView(R.id.tv_describe)).getText().toString());

        click(fishView(R.id.btnClear));
        // Clearing asks for confirmation; pressing "确定" in the latest dialog must reset both the
        // shown count and the stored one, and the default of -1 tells a stored 0 apart from a
        // missing key.
        Host.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("0", count.getText().toString());
        assertEquals(0, main.getSharedPreferences("record", 0).getInt("count", -1));

        click(fishView(R.id.btnStyle3));
        ImageView picture = fishView(R.id.togFish);
        assertEquals(R.mipmap.fish_icon03, shadowOf(picture.getDrawable()).getCreatedFromResId());

        Host.adsOn();
        click(fishView(R.id.btnSetting));
        // With ads on, the settings button first shows an ad (a view reading "广告") and starts
        // nothing yet, so the next activity must still be empty at this point.
        Host.waitFor(() -> Host.withText(main.findViewById(android.R.id.content), "广告") != null);
        assertNull(shadowOf(main).peekNextStartedActivity());
        // nextStarted keeps the looper running until the settings screen is actually started after
        // the ad.
        assertEquals(FishSettingActivity.class.getName(), Host.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void fishSettingsStoreFlagsVolumeAndCaption() {
        FishSettingActivity settings = Robolectric.buildActivity(FishSettingActivity.class).setup().get();
        SharedPreferences record = settings.getSharedPreferences("record", 0);
        // Each of the three toggles starts selected, and one tap deselects it.
        for (int id : new int[] {R.id.qib_count, R.id.qib_tv_describe, R.id.qib_vibrate}) {
            assertTrue(settings.findViewById(id).isSelected());
            assertFalse(click(settings.findViewById(id)).isSelected());
        }
        // The read defaults are true, so false proves each flag was written, not just left absent.
        assertFalse(record.getBoolean("isshowcount", true));
        assertFalse(record.getBoolean("isshowtext", true));
        assertFalse(record.getBoolean("isvibrate", true));
        // The fragment from setUp hides its counter as soon as the flag changes, without being
        // rebuilt.
        assertEquals(View.INVISIBLE, fishView(R.id.tv_count).getVisibility());

        ((SeekBar) settings.findViewById(R.id.seekbar)).setProgress(4);
        // The seek bar's progress is stored unchanged as the volume: 4 in gives 4 stored and "4"
        // shown.
        assertEquals(4, record.getInt("volume", 0));
        assertEquals("4", ((TextView) settings.findViewById(R.id.tv_volume)).getText().toString());
        ((EditText) settings.findViewById(R.id.et_describe)).setText("善哉");
        assertEquals("善哉", record.getString("describe", null));

        // A tap after the changes shows the custom caption and does not vibrate (0 ms), and it is
        // still counted in storage even though the counter is hidden.
        click(fishView(R.id.togFish));
        assertEquals("善哉", ((TextView) fishView(R.id.tv_describe)).getText().toString());
        assertEquals(0, shadowOf(main.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals(1, record.getInt("count", 0));

        // Turning the counter back on shows the stored count, here "1".
        assertTrue(click(settings.findViewById(R.id.qib_count)).isSelected());
        assertEquals("1", ((TextView) fishView(R.id.tv_count)).getText().toString());
        assertEquals(View.VISIBLE, fishView(R.id.tv_count).getVisibility());
    }

    @Test
    public void beadsSettingsStoreAndMarkStyleAndSkin() {
        FoZhuSettingActivity beads = Robolectric.buildActivity(FoZhuSettingActivity.class).setup().get();
        SharedPreferences record = beads.getSharedPreferences("record", 0);
        RecyclerView styles = beads.findViewById(R.id.list1);
        RecyclerView skins = beads.findViewById(R.id.list2);
        // The lists fill in after layout, so the looper runs until both hold all their rows: 4
        // styles and 8 skins.
        Host.waitFor(() -> styles.getChildCount() == 4 && skins.getChildCount() == 8);
        // With nothing chosen yet, the first style is the one marked.
        assertTrue(styles.getChildAt(0).findViewById(R.id.cover).isSelected());

        click(styles.getChildAt(2));
        click(skins.getChildAt(5));
        assertEquals(2, record.getInt("stylefozhu", 0));
        assertEquals(5, record.getInt("skinfozhu", 0));
        // Exactly one item is marked per list, the one tapped. The i < 4 guard is needed because
        // the style list has only four children, so getChildAt would return null beyond that.
        for (int i = 0; i < 8; i++) {
            if (i < 4) assertEquals(i == 2, styles.getChildAt(i).findViewById(R.id.cover).isSelected());
            assertEquals(i == 5, skins.getChildAt(i).findViewById(R.id.cover).isSelected());
        }
    }
}
