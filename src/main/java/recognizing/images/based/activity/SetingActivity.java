/*
 * Lets the user pick a theme image from three style tabs shown in a three-column grid. The saved
 * choice is kept as "type" and "pos" in the "Seting" preferences. The type and position fields
 * mirror that saved choice, and selectedType is the tab currently being browsed. The grid
 * highlights the saved item only when the browsed tab matches the saved type, and tapping an item
 * saves both values.
 */
package recognizing.images.based.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.adapter.SetAdapter;
import recognizing.images.based.model.ThemeImages;
import recognizing.images.based.base.BaseActivity;

/**
 * 样式设置
 */
public class SetingActivity extends BaseActivity {
  @BindView(R.id.bg1)
  ImageView bg1;
  @BindView(R.id.bg2)
  ImageView bg2;
  @BindView(R.id.ys1)
  TextView ys1;
  @BindView(R.id.ys2)
  TextView ys2;
  @BindView(R.id.ys3)
  TextView ys3;
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  SetAdapter adapter;
  /**
   * type/position hold the saved style and item index; selectedType holds the tab being viewed,
   * which may differ until an item is tapped.
   */
  private int type = 1;
  private int selectedType = 1;
  private int position = 0;

  private void onBackClick(View view) {
    finish();
  }

  /**
   * 切换样式
   *
   * @param type type
   */
  private void updateSelection(int type) {
    // Highlights the tab and loads its images. If the saved choice is type 2, position 4, then
    // browsing tab 3 shows no selection (-1), and returning to tab 2 highlights item 4 again.
    switch (type) {
      case 1:
        ys1.setBackgroundResource(R.drawable.ys_bg);
        ys2.setBackground(null);
        ys3.setBackground(null);
        adapter.setList(ThemeImages.style1());
        if (this.type == 1) {
          adapter.setSelectedPosition(position);
        } else {
          adapter.setSelectedPosition(-1);
        }
        break;
      case 2:
        ys2.setBackgroundResource(R.drawable.ys_bg);
        ys1.setBackground(null);
        ys3.setBackground(null);
        adapter.setList(ThemeImages.style2());
        if (this.type == 2) {
          adapter.setSelectedPosition(position);
        } else {
          adapter.setSelectedPosition(-1);
        }
        break;
      case 3:
        ys3.setBackgroundResource(R.drawable.ys_bg);
        ys1.setBackground(null);
        ys2.setBackground(null);
        adapter.setList(ThemeImages.style3());
        if (this.type == 3) {
          adapter.setSelectedPosition(position);
        } else {
          adapter.setSelectedPosition(-1);
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_seting;
  }

  @Override
  protected void initViews() {
    topBar.setTitle("样式");
    topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
        .setOnClickListener(this::onBackClick);
    rv.setLayoutManager(new GridLayoutManager(context, 3));
    adapter = new SetAdapter();
    rv.setAdapter(adapter);
    SharedPreferences preference = getSharedPreferences("Seting", MODE_PRIVATE);
    type = preference.getInt("type", 1);
    // 当前显示的样式与已保存的样式一致
    selectedType = type;
    position = preference.getInt("pos", 0);
    // Runs after the adapter is created and attached, because updateSelection writes to the
    // adapter.
    updateSelection(type);
    adapter.setOnItemClickListener((quickAdapter, view, i) -> {
      SharedPreferences seting = getSharedPreferences("Seting", MODE_PRIVATE);
      position = i;
      type = selectedType;
      // Tapping an item commits the browsed tab as the saved type. The two keys go in separate
      // edits, each applied on its own.
      seting.edit().putInt("pos", i).apply();
      seting.edit().putInt("type", selectedType).apply();
      adapter.setSelectedPosition(position);
    });
  }

  @OnClick
  public void onClick(View view) {
    // This local shadows the type field, so clicking a tab only changes what is browsed; the saved
    // type changes only on an item tap.
    int type;
    switch (view.getId()) {
      case R.id.ys1:
        type = 1;
        break;
      case R.id.ys2:
        type = 2;
        break;
      case R.id.ys3:
        type = 3;
        break;
      default:
        // Ids other than the three tabs are ignored.
        return;
    }
    selectedType = type;
    updateSelection(type);
  }
}
