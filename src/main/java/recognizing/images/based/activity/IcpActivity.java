/*
 * Shows one web page, whose address comes from the icp_url string resource, in a ProgressWebView
 * under a titled top bar. initViews reads the view's WebSettings into a field, configures them,
 * installs a plain WebChromeClient and then loads the page.
 */
package recognizing.images.based.activity;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.App;
import recognizing.images.based.ad.AdActivity;
import recognizing.images.based.view.ProgressWebView;

public class IcpActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    private WebSettings webSettings;

    /**
     * Applies every setting to webSettings, which must already be assigned. The user agent is
     * replaced outright by a fixed literal rather than extended.
     */
    private void configureWebSettings() {
        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置UA
        webSettings.setUserAgentString("User-Agent:Android");
        webSettings.setJavaScriptEnabled(true);  //支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //支持通过JS打开新窗口

        // Every load goes to the network; nothing is read from the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
        webSettings.setDomStorageEnabled(true);// 设置可以使用localStorage
        webSettings.setDatabaseEnabled(true);   //应用可以有数据库
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true); //是否可以缩放
        webSettings.setBuiltInZoomControls(true);    //设置内置的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  //支持内容重新布局

        // 是否使用wideViewport属性
        webSettings.setUseWideViewPort(true);
    }

    
    private void onBackClick(android.view.View it) {
        doOnBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener((view) -> onBackClick(view));

        // The guard is needed because enableSlowWholeDocumentDraw exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }

        topBar.setTitle("ICP/IP地址/域名信息备案管理系统");
        // Must be assigned before configureWebSettings, which writes through this field.
        webSettings = webView.getSettings();
        configureWebSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(App.getInstance().getString(R.string.icp_url));
    }

    @Override
    protected void doOnBackPressed() {
        // Back returns to the previous page if there is one, otherwise the screen closes. The top
        // bar back button takes this same path.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else finish();
    }
}
