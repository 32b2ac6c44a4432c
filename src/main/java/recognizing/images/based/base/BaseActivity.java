/*
 * Gives every screen a fixed startup order in onCreate: the layout from getLayoutId, ButterKnife
 * binding, the context fields, and then the init, initView and initViews hooks. It also owns at
 * most one loading dialog at a time, and it routes its tip, error and notice messages to short
 * toasts.
 */
package recognizing.images.based.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds the views, then calls the screen's hooks.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * context, activity, baseActivity and host all point at this activity; appContext holds the
     * application context.
     */
    protected Context context;
    protected Context appContext;
    protected Activity activity;
    protected BaseActivity baseActivity;
    protected Activity host;
    private QMUITipDialog loadingDialog;

    /**
     * This is the first subclass call in onCreate, and its value goes straight to setContentView.
     */
    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding after setContentView means the views already exist; the hooks run after it, so
        // subclass code can use the bound fields.
        ButterKnife.bind(this);
        context = this;
        appContext = getApplicationContext();
        activity = this;
        baseActivity = this;
        host = this;
        init();
        initView();
        initViews();
    }

    @Override
    public void onBackPressed() {
        // Back presses go through doOnBackPressed so that a subclass can change the behaviour in
        // one place.
        doOnBackPressed();
    }

    /** 返回键：关闭页面；子类可改写（IcpActivity 先在网页历史中后退）。 */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    public void showLoading(String message) {
        // Dismissing first makes a repeated call replace the dialog instead of leaving the earlier
        // one on screen.
        dismissLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    /** Safe to call more than once. */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void hideLoading() {
        // Same effect as dismissLoading.
        dismissLoading();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The view is the bar the message belongs to; the message shows as a toast. */
    public void showErrorTip(View view, String message) {
        showToast(message);
    }

    public void showErrorMessage(View view, String message) {
        showToast(message);
    }

    public void showNoticeMessage(View view, String message) {
        showToast(message);
    }
}
