/*
 * Settings screen combining the same toggles, volume and description text as FishSettingActivity
 * with two selectable grids, one of styles and one of skins. initViews opens the "record"
 * PrefStore first, because bindSettings and both setup methods read it. It then restores the
 * toggles and text and builds the grids with their saved selections. Selecting a grid item or
 * flipping a toggle saves the change and posts a CountEvent; volume and text edits are saved
 * without posting one.
 */
package recognizing.images.based.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import recognizing.images.based.ad.AdActivity;
import recognizing.images.based.adapter.FozhuStyleAdapter;
import recognizing.images.based.adapter.FozhuSkinAdapter;
import recognizing.images.based.model.CountEvent;
import recognizing.images.based.model.FozhuResources;
import recognizing.images.based.model.PrefStore;
import recognizing.images.based.decoration.GridSpaceItemDecoration;

public class FoZhuSettingActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.qib_tv_describe)
    QMUIAlphaImageButton qib_tv_describe;
    @BindView(R.id.qib_vibrate)
    QMUIAlphaImageButton qib_vibrate;
    @BindView(R.id.qib_count)
    QMUIAlphaImageButton qib_count;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;

    @BindView(R.id.et_describe)
    EditText et_describe;

    @BindView(R.id.tv_volume)
    TextView tv_volume;

    /**
     * Shared by every handler here; null until initViews creates it.
     */
    private PrefStore prefs;
    private FozhuStyleAdapter styleAdapter;
    private FozhuSkinAdapter skinAdapter;

    private void setupStyleList() {
        // Two columns; the decoration below is given the same span count of 2 along with spacings
        // of 0 dp and 18 dp, converted to pixels.
        list1.setLayoutManager(new GridLayoutManager(appContext, 2));
        list1.addItemDecoration(
                new GridSpaceItemDecoration(
                        2,
                        QMUIDisplayHelper.dp2px(appContext, 0),
                        QMUIDisplayHelper.dp2px(appContext, 18)
                )
        );
        styleAdapter = new FozhuStyleAdapter();
        list1.setAdapter(styleAdapter);
        styleAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onStyleItemClick(baseQuickAdapter, view, i));
        // Fills the grid from the styles array; the saved "stylefozhu" index is then marked
        // selected, or 0, the first style, if none is saved.
        styleAdapter.setList(Arrays.asList(FozhuResources.styles));
        // 设置当前选中的风格
        styleAdapter.setSelectedPosition(prefs.getInt("stylefozhu", 0));
    }

    private void setupSkinList() {
        // Four columns, passed to the decoration as 4 together with 15 dp and 18 dp spacings.
        list2.setLayoutManager(new GridLayoutManager(appContext, 4));
        list2.addItemDecoration(
                new GridSpaceItemDecoration(4
                        , QMUIDisplayHelper.dp2px(appContext, 15),
                        QMUIDisplayHelper.dp2px(appContext, 18))
        );
        skinAdapter = new FozhuSkinAdapter();
        list2.setAdapter(skinAdapter);
        skinAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onSkinItemClick(baseQuickAdapter, view, i));
        // skins is passed as is, unlike styles, which is wrapped with Arrays.asList; the saved
        // "skinfozhu" index defaults to 0.
        skinAdapter.setList(FozhuResources.skins);
        skinAdapter.setSelectedPosition(prefs.getInt("skinfozhu", 0));
    }

    // ==================== 风格项点击事件 ====================
    private void onStyleItemClick(BaseQuickAdapter adapter, View view, int index) {
        // Three steps in order: highlight the tapped item, persist its index under "stylefozhu"
        // (tapping the third style stores 2), then post a CountEvent; the adapter and view
        // arguments go unused.
        styleAdapter.setSelectedPosition(index);
        prefs.putInt("stylefozhu", index);
        EventBus.getDefault().post(new CountEvent());
    }

    // ==================== 皮肤项点击事件 ====================
    private void onSkinItemClick(BaseQuickAdapter adapter, View view, int index) {
        // Same three steps as the style handler, but for the skin grid and the "skinfozhu" key.
        skinAdapter.setSelectedPosition(index);
        prefs.putInt("skinfozhu", index);
        EventBus.getDefault().post(new CountEvent());
    }

    private void onBackClick(android.view.View v) {
        finish();
    }

    @SuppressLint("SetTextI18n")
    private void bindSettings() {

        qib_count.setSelected(prefs.getBoolean("isshowcount", true));
        qib_tv_describe.setSelected(prefs.getBoolean("isshowtext", true));
        qib_vibrate.setSelected(prefs.getBoolean("isvibrate", true));
        tv_volume.setText("" + prefs.getInt("volume", 10));
        // Set before the listener is attached, so restoring the saved volume (default 10) is not
        // written back.
        seekbar.setProgress(prefs.getInt("volume", 10));
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change is saved, including ones not made by the user; dragging to
                // 3 stores 3 and shows "3".
                prefs.putInt("volume", progress);
                tv_volume.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Restored before the watcher is added, so the restore does not trigger a save.
        et_describe.setText(prefs.getString("describe", "功德+1"));
        et_describe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
                // Saves the whole current text after each edit; the position arguments are
                // ignored.
                prefs.putString("describe", cs.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_fozhu;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("设置");
        topbar.addLeftBackImageButton().setOnClickListener((v) -> onBackClick(v));
        // Created before the calls below, each of which reads saved values from it.
        prefs = new PrefStore(baseActivity, "record");
        bindSettings();
        setupStyleList();
        setupSkinList();
    }

    @OnClick({R.id.qib_count, R.id.qib_tv_describe, R.id.qib_vibrate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qib_tv_describe:
                // Negates the stored flag (default true) and reads it back for the button; a first
                // tap with nothing saved stores false and deselects the button.
                prefs.putBoolean("isshowtext", !prefs.getBoolean("isshowtext", true));
                qib_tv_describe.setSelected(prefs.getBoolean("isshowtext", true));
                break;

            case R.id.qib_count:
                prefs.putBoolean("isshowcount", !prefs.getBoolean("isshowcount", true));
                qib_count.setSelected(prefs.getBoolean("isshowcount", true));
                break;

            case R.id.qib_vibrate:
                prefs.putBoolean("isvibrate", !prefs.getBoolean("isvibrate", true));
                qib_vibrate.setSelected(prefs.getBoolean("isvibrate", true));
                break;
        }

        // Posted once per tap after the new flag is stored, so subscribers that read the store see
        // the updated value.
        EventBus.getDefault().post(new CountEvent());
    }
}
