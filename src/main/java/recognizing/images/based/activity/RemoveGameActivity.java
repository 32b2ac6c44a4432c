/*
 * Runs a tile-matching game screen. initViews wires the buttons, puts a GameFragment into a
 * ViewPager with tabs, reads an author#stage config file into static GameBoard fields, starts
 * background music if the "bgm" preference allows it, and sets the colour count from the launch
 * type. Each cell click from the fragment goes through a two-click selection: the first click
 * stores a cell, and the second asks the board whether the two cells connect and clears both if
 * they do. Menu handlers reshuffle the board or change its colour count, then refresh the
 * fragment. onDestroy stops the music.
 */
package recognizing.images.based.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.io.FileInputStream;

import recognizing.images.based.ad.AdActivity;
import recognizing.images.based.fragment.GameFragment;
import recognizing.images.based.view.removegame.GameBoard;
import recognizing.images.based.view.removegame.GamePagerAdapter;
import recognizing.images.based.view.removegame.MyIntentService;
import recognizing.images.based.view.removegame.MyService;

/**
 * 消除
 */
public class RemoveGameActivity extends AdActivity implements GameFragment.OnCellClickListener {

  @BindView(R.id.qtv_reset)
  QMUIAlphaTextView qtvReset;
  @BindView(R.id.qib_back)
  QMUIAlphaImageButton qibBack;

  GameFragment gameFragment;
  /**
   * Board state shared by the click, reset and menu handlers; shuffles and colour-count changes
   * are followed by gameFragment.refreshBoard().
   */
  GameBoard board = new GameBoard();
  SharedPreferences preferences;

  /**
   * Holds the music-service intent after initViews, but onCellClicked overwrites it with a
   * sound-effect intent, so onDestroy builds its own intent to stop the music.
   */
  Intent serviceIntent = null;
  private int gameType = 1;
  /**
   * Coordinates of the first selected cell; -1 in both means nothing is selected, and they are
   * always set and reset together.
   */
  int firstRow = -1;
  int firstCol = -1;

  /**
   * 返回点击事件
   *
   * @param view view
   */
  private void onBackClick(View view) {
    finish();
  }

  /**
   * 重置点击事件
   *
   * @param view view
   */
  private void onResetClick(View view) {
    board.shuffle();
    gameFragment.refreshBoard();
  }

  /**
   * 开启游戏
   *
   * @param context context
   * @param type 类型
   */
  public static void start(Context context, int type) {
    // initViews reads the "type" extra, and a type outside 1–3 leaves the board's colour count
    // unchanged.
    Intent intent = new Intent(context, RemoveGameActivity.class);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }

  /**
   * 初始化布局文件
   */
  @Override
  protected int getLayoutId() {
    return R.layout.activity_remove_game;
  }

  /**
   * 初始化View
   */
  @Override
  protected void initViews() {
    qibBack.setOnClickListener(this::onBackClick);
    // Falls back to type 1 when the extra is absent.
    gameType = getIntent().getIntExtra("type", 1);

    gameFragment = new GameFragment();
    GamePagerAdapter adapter = new GamePagerAdapter(gameFragment, this,
        getSupportFragmentManager());
    ViewPager viewPager = findViewById(R.id.view_pager);
    viewPager.setAdapter(adapter);
    TabLayout tabLayout = findViewById(R.id.tabs);
    tabLayout.setupWithViewPager(viewPager);

    // 获取游戏配置
    try (FileInputStream fis = openFileInput("config")) {
      // Sizes the buffer from available() and reads once; the text is split on "#", so "name#3"
      // gives authorName "name" and stage 3.
      byte[] bytes = new byte[fis.available()];
      fis.read(bytes);
      String st = new String(bytes);
      String[] strings = st.split("#");
      // 作者名称
      GameBoard.authorName = strings[0];
      // 关卡
      GameBoard.stage = Integer.parseInt(strings[1]);
      Log.i("sd", GameBoard.stage + "");
    } catch (Exception e) {
      // A missing file, a text without "#" or a non-numeric stage all end here; authorName may
      // already be set when the stage parse fails.
      e.printStackTrace();
    }

    qtvReset.setOnClickListener(this::onResetClick);
    // 默认开启音乐
    preferences = PreferenceManager.getDefaultSharedPreferences(this);
    // Music is on unless the user stored false.
    boolean opening = preferences.getBoolean("bgm", true);

    serviceIntent = new Intent(this, MyService.class);
    if (opening) {
      startService(serviceIntent);
    }

    // Types 1, 2 and 3 map to 10, 15 and 25 colours; myOnclick1–3 use the same values.
    switch (gameType) {
      case 1:
        board.setColorCount(10);
        break;
      case 2:
        board.setColorCount(15);
        break;
      case 3:
        board.setColorCount(25);
        break;
      default:
        break;
    }
  }

  /**
   * 游戏操作
   *
   * @param imageView imageView
   */
  @Override
  public void onCellClicked(ImageView imageView) {
    serviceIntent = new Intent(this, MyIntentService.class);
    preferences = PreferenceManager.getDefaultSharedPreferences(this);
    boolean opening = preferences.getBoolean("click", true);

    // Cell ids encode row*10+col, so id 37 is row 3, column 7; this only decodes columns 0–9.
    int row = imageView.getId() / 10;
    int col = imageView.getId() % 10;

    // First click of a pair: remember the cell and play the plain click sound.
    if (firstRow == -1) {
      firstRow = row;
      firstCol = col;
      // 没配对点击
      serviceIntent.putExtra("type", "cl");
    } else {
      // 配对成功
      if (board.canConnect(firstRow, firstCol, row, col)) {
        serviceIntent.putExtra("type", "ac");
        board.clearCell(firstRow, firstCol);
        board.clearCell(row, col);
      } else {
        // Tapping the same cell twice (when canConnect rejects it) plays the plain click sound
        // rather than the failure sound, and it also clears the selection.
        if (firstRow == row && firstCol == col) {
          serviceIntent.putExtra("type", "cl");
        } else {
          // 配对失败
          serviceIntent.putExtra("type", "wa");
        }
      }
      // Every second click ends the pair, whether it matched or not.
      firstRow = -1;
      firstCol = -1;
    }
    // The selection logic has already run; only the sound depends on the "click" preference, which
    // defaults to true.
    if (opening) {
      startService(serviceIntent);
    }
  }

  /**
   * Same effect as the reset button; the MenuItem parameter is not used.
   */
  public void myOnclick(MenuItem item) {
    board.shuffle();
    gameFragment.refreshBoard();
  }

  /**
   * Switches to 10 colours and redraws the fragment; myOnclick2 and myOnclick3 do the same with 15
   * and 25.
   */
  public void myOnclick1(MenuItem item) {
    board.setColorCount(10);
    gameFragment.refreshBoard();
  }

  public void myOnclick2(MenuItem item) {
    board.setColorCount(15);
    gameFragment.refreshBoard();
  }

  public void myOnclick3(MenuItem item) {
    board.setColorCount(25);
    gameFragment.refreshBoard();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_1, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  /** The music plays only while the game screen is there. */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    stopService(new Intent(this, MyService.class));
  }
}
