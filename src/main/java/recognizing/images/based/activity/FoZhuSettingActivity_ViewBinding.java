/*
 * Binds FoZhuSettingActivity's fields to views in the inflated layout and wires the three toggle
 * buttons to its onClick. Every lookup is required, so a layout missing any id throws from this
 * constructor, with the quoted field name in the message. The activity's fields are usable only
 * after this constructor returns.
 */
package recognizing.images.based.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

public class FoZhuSettingActivity_ViewBinding implements Unbinder {

    @UiThread
    public FoZhuSettingActivity_ViewBinding(FoZhuSettingActivity target, View view) {
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // Each toggle is fetched once as a View, then cast into its field and given a listener, so
        // the field and the clicked view are the same object.
        View view2 = Utils.findRequiredView(view, R.id.qib_tv_describe, "field 'qib_tv_describe' and method 'onClick'");
        target.qib_tv_describe = Utils.castView(view2, R.id.qib_tv_describe, "field 'qib_tv_describe'", QMUIAlphaImageButton.class);
        // Debounced: clicks arriving while a previous one is still being handled are dropped
        // before reaching onClick.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.qib_vibrate, "field 'qib_vibrate' and method 'onClick'");
        target.qib_vibrate = Utils.castView(view3, R.id.qib_vibrate, "field 'qib_vibrate'", QMUIAlphaImageButton.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.qib_count, "field 'qib_count' and method 'onClick'");
        target.qib_count = Utils.castView(view4, R.id.qib_count, "field 'qib_count'", QMUIAlphaImageButton.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.seekbar = Utils.findRequiredViewAsType(view, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        // The two grids the activity fills in setupStyleList and setupSkinList.
        target.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(view, R.id.list2, "field 'list2'", RecyclerView.class);
        target.et_describe = Utils.findRequiredViewAsType(view, R.id.et_describe, "field 'et_describe'", EditText.class);
        target.tv_volume = Utils.findRequiredViewAsType(view, R.id.tv_volume, "field 'tv_volume'", TextView.class);
    }
    /**
     * Nothing is released; the fields and listeners stay set.
     */
    @Override public void unbind() {}
}
