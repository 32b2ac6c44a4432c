package recognizing.images.based.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

/**
 * Assigns the layout views to FoZhuSettingActivity fields by id. The three toggle buttons all
 * forward clicks to target.onClick, which tells them apart by id.
 */
public class FoZhuSettingActivity_ViewBinding implements Unbinder {

    @UiThread
    public FoZhuSettingActivity_ViewBinding(FoZhuSettingActivity target, View view) {
        target.topbar = c.c(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        View view2 = c.b(view, R.id.qib_tv_describe, "field 'qib_tv_describe' and method 'onClick'");
        target.qib_tv_describe = c.a(view2, R.id.qib_tv_describe, "field 'qib_tv_describe'", QMUIAlphaImageButton.class);
        view2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View view3 = c.b(view, R.id.qib_vibrate, "field 'qib_vibrate' and method 'onClick'");
        target.qib_vibrate = c.a(view3, R.id.qib_vibrate, "field 'qib_vibrate'", QMUIAlphaImageButton.class);
        view3.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View view4 = c.b(view, R.id.qib_count, "field 'qib_count' and method 'onClick'");
        target.qib_count = c.a(view4, R.id.qib_count, "field 'qib_count'", QMUIAlphaImageButton.class);
        view4.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // The seek bar, both lists and the text views get no handler here. Their listeners and
        // adapters are set in initViews once prefs exists.
        target.seekbar = c.c(view, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.list1 = c.c(view, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = c.c(view, R.id.list2, "field 'list2'", RecyclerView.class);
        target.et_describe = c.c(view, R.id.et_describe, "field 'et_describe'", EditText.class);
        target.tv_volume = c.c(view, R.id.tv_volume, "field 'tv_volume'", TextView.class);
    }
}
