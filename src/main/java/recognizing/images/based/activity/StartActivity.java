/*
 * Gates entry to SplashActivity on the privacy agreement: PrivacyDialogHelper.showIfNeeded reports
 * whether it showed its dialog, and the screen then either waits for the agree or disagree
 * callback or forwards at once.
 */
package recognizing.images.based.activity;

import android.content.Intent;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.base.BaseActivity;
import recognizing.images.based.view.PrivacyDialogHelper;

/**
 * 启动页-确保隐私政策同意后再进入
 */
public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        boolean showed = PrivacyDialogHelper.showIfNeeded(this, new PrivacyDialogHelper.AgreementCallback() {
            @Override
            public void onDisagree() {
                finish();
            }

            @Override
            public void onAgree() {
                startActivity(new Intent(context, SplashActivity.class));
                finish();
            }
        });
        // A false result means no dialog is waiting, so no callback will fire and the forward to
        // SplashActivity must happen here.
        if (!showed) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }
}
