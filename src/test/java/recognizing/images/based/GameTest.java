/*
 * Tests for the pair-matching game. They cover opening a level from RemoveFragment,
 * RemoveGameActivity's grid of cell views, its looping music service and per-move sound service,
 * reset, win and leaving, and the GameBoard rules called directly. The assertions treat cells read
 * and changed through the GameBoard made here as the ones the activity shows. Cell views have id
 * row * 10 + col for rows 1–9 and columns 1–8, inside a border ring (rows 0 and 10, columns 0 and
 * 9) that counts() also reads. page is shared with FishTest for reaching pages of the 功能 tab.
 */
package recognizing.images.based;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import recognizing.images.based.activity.RemoveGameActivity;
import recognizing.images.based.ad.AdConfig;
import recognizing.images.based.fragment.GameFragment;
import recognizing.images.based.fragment.GameSetFragment;
import recognizing.images.based.fragment.RemoveFragment;
import recognizing.images.based.fragment.Tab2Fragment;
import recognizing.images.based.view.removegame.GameBoard;
import recognizing.images.based.view.removegame.MyIntentService;
import recognizing.images.based.view.removegame.MyService;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private final GameBoard board = new GameBoard();

    @Before
    public void setUp() {
        AdConfig.closeAd = true;
        // Every media source reports a 100 ms duration and no preparation delay, so a player
        // prepares at once and finishes after 100 ms of looper clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Opens the home screen, the 功能 tab and its pager's page; returns that page's fragment. */
    static <T extends Fragment> T page(MainActivity main, int index, Class<T> type) {
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(1);
        // One idle lets the tab switch attach Tab2Fragment before it is searched for; get throws
        // NoSuchElementException if it is not there.
        Host.waitFor(() -> true);
        Tab2Fragment tab2 = (Tab2Fragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Tab2Fragment).findFirst().get();
        ((ViewPager) tab2.requireView().findViewById(R.id.view_pager)).setCurrentItem(index);
        // The pager's page fragments live in Tab2Fragment's child manager, so they are searched
        // there after another idle.
        Host.waitFor(() -> true);
        return type.cast(tab2.getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
    }

    private static String click(RemoveGameActivity game, int row, int col) {
        // For example, row 5, column 3 is the view with id 53.
        game.findViewById(row * 10 + col).performClick();
        // Each tap is expected to start the sound service, and its "type" extra tells the outcome:
        // "cl" for a first pick, "wa" for a pair that cannot join, "ac" for a cleared pair.
        // getNextStartedService also removes that intent from the queue.
        return shadowOf(game).getNextStartedService().getStringExtra("type");
    }

    @Test
    public void levelOpensGamePairsClearResetAndWin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second level button opens the game with level type 2.
        page(main, 1, RemoveFragment.class).requireView().findViewById(R.id.qib2).performClick();
        Intent level = Host.nextStarted(main);
        assertEquals(RemoveGameActivity.class.getName(), level.getComponent().getClassName());
        assertEquals(2, level.getIntExtra("type", 0));

        ActivityController<RemoveGameActivity> played = Robolectric.buildActivity(RemoveGameActivity.class, level).setup();
        RemoveGameActivity game = played.get();
        // Cell 98 (row 9, column 8) is the last one, so the grid is fully built once it exists.
        Host.waitFor(() -> game.findViewById(98) != null);
        // The first service the game starts is the background music.
        Intent music = shadowOf(game).getNextStartedService();
        assertEquals(MyService.class.getName(), music.getComponent().getClassName());
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        // The music service is created and started by hand here; it must play its player in a
        // loop.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class, music).create().startCommand(0, 1);
        assertTrue(player[0].isPlaying() && player[0].isLooping());
        service.destroy();
        player[0] = null; // a move's sound: its player is released once it has played
        // A sound for a cleared pair is started by hand, and the looper runs until the player it
        // creates reaches END, that is, it has been released after its 100 ms.
        Robolectric.buildService(MyIntentService.class, new Intent(game, MyIntentService.class).putExtra("type", "ac"))
                .create().startCommand(0, 1);
        Host.waitFor(() -> player[0] != null && shadowOf(player[0]).getState() == ShadowMediaPlayer.State.END);
        int visible = 0;
        for (int r = 1; r <= 9; r++) {
            for (int c = 1; c <= 8; c++) {
                if (game.findViewById(r * 10 + c).getVisibility() == View.VISIBLE) visible++;
                assertTrue(board.getCell(r, c) < 15);
            }
        }
        // 9 rows × 8 columns gives 72 cells, all visible at the start, each holding a value below
        // 15.
        assertEquals(72, visible);
        boolean mirrored = true;
        // The check fails only if every left-half cell equals the cell four columns to its right,
        // so the start layout must not be a plain copy of one half.
        for (int r = 1; r <= 9; r++) for (int c = 1; c <= 4; c++) mirrored &= board.getCell(r, c) == board.getCell(r, c + 4);
        assertFalse(mirrored);

        // Reset must keep how many cells hold each value, border included, while changing the
        // order of the 72 inner cells.
        Map<Integer, Integer> before = counts();
        String order = order();
        game.findViewById(R.id.qtv_reset).performClick();
        assertEquals(before, counts());
        assertNotEquals(order, order());

        // With one colour every remaining cell matches, so only the path decides a move.
        board.setColorCount(1);
        assertEquals("cl", click(game, 5, 3));
        // (5,3) and (5,5) have (5,4) between them, so they cannot join, and 53 stays visible.
        assertEquals("wa", click(game, 5, 5));
        assertEquals(View.VISIBLE, game.findViewById(53).getVisibility());
        click(game, 1, 1);
        // (1,1) and (1,2) are neighbours, so they join and both views hide.
        assertEquals("ac", click(game, 1, 2));
        assertEquals(View.INVISIBLE, game.findViewById(11).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(12).getVisibility());

        // Every cell with an id below 97 is cleared, which leaves only 97 and 98 (row 9, columns 7
        // and 8) for the winning pair.
        for (int r = 1; r <= 9; r++) for (int c = 1; c <= 8; c++) if (r * 10 + c < 97) board.clearCell(r, c);
        click(game, 9, 7);
        assertEquals("ac", click(game, 9, 8));
        // The win shows "你赢了", sends the com.example.t1.BBB broadcast and writes one rank row
        // named GameBoard.authorName to demo.db.
        assertEquals("你赢了", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(game.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.example.t1.BBB".equals(i.getAction())));
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(game.getDatabasePath("demo.db").getPath(), null, 0);
             Cursor rank = db.rawQuery("select name from rank", null)) {
            assertTrue(rank.moveToFirst());
            assertEquals(GameBoard.authorName, rank.getString(0));
            assertEquals(1, rank.getCount());
        }
        // The settings page's view gone (as a pager does), its music switch still works.
        Fragment settings = game.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GameSetFragment).findFirst().get();
        // Detaching the settings page removes its view as a pager would; turning bgm off must
        // still stop the music service.
        game.getSupportFragmentManager().beginTransaction().detach(settings).commitNow();
        PreferenceManager.getDefaultSharedPreferences(game).edit().putBoolean("bgm", false).commit();
        assertEquals(MyService.class.getName(), shadowOf(game).getNextStoppedService().getComponent().getClassName());
        // Destroying the game stops the music service again.
        played.destroy();
        assertEquals(MyService.class.getName(), shadowOf(game).getNextStoppedService().getComponent().getClassName());

        // Left unfinished, a game's clock stops with it.
        PreferenceManager.getDefaultSharedPreferences(game).edit().putBoolean("bgm", false).commit();
        ActivityController<RemoveGameActivity> quiet = Robolectric.buildActivity(RemoveGameActivity.class, level).setup();
        // With bgm off, a new game starts no service.
        assertNull(shadowOf(quiet.get()).getNextStartedService());
        Host.waitFor(() -> GameFragment.time > 0);
        quiet.destroy();
        // GameFragment.time is static; three more seconds of clock after destroy must leave it
        // unchanged.
        int time = GameFragment.time;
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(time, GameFragment.time);
    }

    private Map<Integer, Integer> counts() {
        Map<Integer, Integer> counts = new TreeMap<>();
        // The grid has 11 × 10 = 110 cells including the border, mapped here to how many cells
        // hold each value.
        for (int r = 0; r <= 10; r++) for (int c = 0; c <= 9; c++) counts.merge(board.getCell(r, c), 1, Integer::sum);
        return counts;
    }

    private String order() {
        StringBuilder order = new StringBuilder();
        // Only the 72 inner cells, row by row, for example "0,2,1,…", so a changed order shows as
        // a changed string.
        for (int r = 1; r <= 9; r++) for (int c = 1; c <= 8; c++) order.append(board.getCell(r, c)).append(',');
        return order.toString();
    }

    @Test
    public void connectingRules() {
        board.setColorCount(1);
        // Cells at the two ends of row 1 join by a path through the border row, even with
        // everything between them full.
        assertTrue(board.canConnect(1, 1, 1, 8));
        assertFalse(board.canConnect(5, 3, 5, 5));
        // A cell cannot be paired with itself.
        assertFalse(board.canConnect(1, 1, 1, 1));
        assertFalse(board.isCleared());
        board.clearCell(5, 4);
        // Once (5,4) is cleared, (5,3) and (5,5) join in a straight line.
        assertTrue(board.canConnect(5, 3, 5, 5));

        board.setColorCount(3);
        Map<Integer, Integer> counts = counts();
        // With 3 colours, the 110 − 72 = 38 border cells hold -1, and the inner values are 0 to 2,
        // each in an even count so that every cell has a partner.
        assertEquals(Integer.valueOf(38), counts.remove(-1));
        assertTrue(counts.keySet().stream().allMatch(v -> v >= 0 && v < 3));
        assertTrue(counts.values().stream().allMatch(n -> n % 2 == 0));
        counts.put(-1, 38);
        // Shuffling keeps the per-value counts, border included.
        board.shuffle();
        assertEquals(counts, counts());

        int a = board.getCell(1, 1);
        int other = 0;
        // other ends up as the id of the last inner cell, in scan order, whose value differs from
        // that of (1,1).
        for (int r = 1; r <= 9; r++) for (int c = 1; c <= 8; c++) if (board.getCell(r, c) != a) other = r * 10 + c;
        for (int r = 1; r <= 9; r++) for (int c = 1; c <= 8; c++) if (r * 10 + c != 11 && r * 10 + c != other) board.clearCell(r, c);
        // With all other cells gone, the two cells have an open path but different values, so they
        // still cannot join.
        assertFalse(board.canConnect(1, 1, other / 10, other % 10));
        assertFalse(board.isCleared());
        board.clearCell(1, 1);
        board.clearCell(other / 10, other % 10);
        // The board counts as cleared only once both of these cells are gone too.
        assertTrue(board.isCleared());
    }
}
