/*
 * About screen with a back button that closes it, a title, and a version label filled with a fixed
 * string.
 */
package recognizing.images.based.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.id)
    TextView id;

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        // The title size is converted from 20 dp to pixels for the current screen density.
        topBar.setTitle("关于我们").setTextSize(QMUIDisplayHelper.dp2px(context, 20));
        topBar.addLeftBackImageButton().setOnClickListener(this::onCloseClick);
        // The version text is a literal and is not read from the package info.
        version.setText("V1.0.1");
    }

}
