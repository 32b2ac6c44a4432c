/*
 * Settings screen that edits the toggles, volume and description text held in the "record"
 * PrefStore. initViews opens the store, then bindSettings copies each saved value into its widget
 * and attaches listeners that save every later change. onClick flips a toggle and posts a
 * CountEvent; volume and text edits are saved without posting one. FoZhuSettingActivity uses the
 * same file and keys, so both screens share these values.
 */
package recognizing.images.based.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

import org.greenrobot.eventbus.EventBus;

import recognizing.images.based.ad.AdActivity;
import recognizing.images.based.model.CountEvent;
import recognizing.images.based.model.PrefStore;

public class FishSettingActivity extends AdActivity {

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
    @BindView(R.id.et_describe)
    EditText et_describe;
    @BindView(R.id.tv_volume)
    TextView tv_volume;

    /**
     * Null until initViews opens it.
     */
    private PrefStore prefs;

    private void onBackClick(android.view.View v) {
        finish();
    }

    // ==================== 初始化方法 ====================
    @SuppressLint("SetTextI18n")
    private void bindSettings() {
        qib_count.setSelected(prefs.getBoolean("isshowcount", true));
        qib_tv_describe.setSelected(prefs.getBoolean("isshowtext", true));
        qib_vibrate.setSelected(prefs.getBoolean("isvibrate", true));
        tv_volume.setText("" + prefs.getInt("volume", 10));
        // Progress is restored before the listener below is attached, so restoring the saved
        // volume (default 10) is not written straight back.
        seekbar.setProgress(prefs.getInt("volume", 10));
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saves on every change, whether from the user or not; dragging to 7 stores 7 and
                // shows "7".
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
        // Text is restored before the watcher is added, for the same reason as the seek bar:
        // otherwise the restore itself would trigger a save.
        et_describe.setText(prefs.getString("describe", "功德+1"));
        et_describe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
                // Stores the whole current text after each edit, not just the changed range that
                // the other arguments describe.
                prefs.putString("describe", cs.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fish_setting;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("设置");
        topbar.addLeftBackImageButton().setOnClickListener((v) -> onBackClick(v));
        // Must come before bindSettings, which reads from this store.
        prefs = new PrefStore(baseActivity, "record");
        bindSettings();
    }

    @OnClick({R.id.qib_count, R.id.qib_tv_describe, R.id.qib_vibrate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qib_tv_describe:
                // Reads the flag with the same default of true used elsewhere, stores its
                // negation, then reads it back for the button; a first tap with nothing stored
                // writes false and deselects the button.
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

        EventBus.getDefault().post(new CountEvent());
    }
}
