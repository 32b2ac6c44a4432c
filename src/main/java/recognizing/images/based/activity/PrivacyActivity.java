/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the integer "type"
 * extra that start puts on the launching intent. initView sets up the WebView and title, then
 * sends one of two GET requests to api/getPolicyInfo that differ only in the umengid value and in
 * the bundled asset used as fallback. A reply with code 200 loads a remote page built from the
 * "api.url" system property, "/m/" and the returned page URL. Any other code, or a failed request,
 * loads the local asset instead. After each page finishes, two JavaScript functions in the page
 * receive the company name and the app name.
 */
package recognizing.images.based.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import enavzw.fayqdv.com.lpbsmi.one.R;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

import recognizing.images.based.base.BaseActivity;
import recognizing.images.based.entity.ChannelIdConfig;
import recognizing.images.based.entity.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Type 0 opens the privacy policy; any other value opens the user agreement (see initView).
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * RxLife.toMain delivers the reply on the main thread and ties the subscription to this
     * activity's lifecycle, so the WebView is only touched on the UI thread.
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        RxHttpNoBodyParam request = RxHttp.get("api/getPolicyInfo");
        request.add("umengid", "enavzw.fayqdv.com.lpbsmi.one");
        request.add("channelId", ChannelIdConfig.getValue());
        request
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        dismissLoading();
                        // Only code 200 uses the remote page; a page URL of "p1", for example,
                        // becomes <api.url>/m/p1, with the default host when the property is
                        // unset.
                        if (model.getCode() == 200) {
                            webView.loadUrl(System.getProperty("api.url", "https://policy-pages.example") + "/m/" + model.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still shows content, from the bundled
                        // privacy_policy.html asset.
                        dismissLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        // Loading is already dismissed in onNext or onError; calling it again here
                        // also covers a stream that completes without an item.
                        dismissLoading();
                    }
                });
    }

    /**
     * Same flow as loadPrivacyPolicy, but with the ".UserRule" umengid suffix and
     * user_agreement.html as the fallback asset.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpNoBodyParam request = RxHttp.get("api/getPolicyInfo");
        request.add("umengid", "enavzw.fayqdv.com.lpbsmi.one.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());
        request
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        dismissLoading();
                        if (model.getCode() == 200) {
                            webView.loadUrl(System.getProperty("api.url", "https://policy-pages.example") + "/m/" + model.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be on for the evaluateJavascript calls in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, remote or asset. The names are passed as
                // single-quoted string arguments, so the page must define setCompany and
                // textModify. The result callbacks ignore the values returned.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }
}
