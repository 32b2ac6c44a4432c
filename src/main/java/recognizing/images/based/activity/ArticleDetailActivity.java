/*
 * Shows an article. A DataModel comes from the "model" extra; its title goes to the top bar and
 * its content is used as the URL to fetch. A background thread downloads and edits the page with
 * jsoup. The result is posted back to the UI thread through topBar.post, where the loading
 * indicator is hidden and the web view either gets the HTML or an error tip is shown.
 */
package recognizing.images.based.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import recognizing.images.based.ad.AdActivity;
import recognizing.images.based.entity.DataModel;
import recognizing.images.based.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void loadArticle(final String url) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // A blocking network request, run on this worker thread. Only IOException is
                    // caught below.
                    Document doc = Jsoup.connect(url).get();
                    // The "single-content" elements are selected before the edits below. jsoup
                    // changes the same document in place, so those edits still show up when
                    // div.html() is read later.
                    Elements div = doc.getElementsByClass("single-content");
                    Elements imgs = doc.getElementsByTag("img");
                    for (Element img : imgs) {
                        // Each image loses its inline style and gets width 100% and auto height,
                        // so it scales to the width of the web view.
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    Elements hrefs = doc.getElementsByTag("a");
                    for (Element a : hrefs) {
                        // Links keep their text but lose their target.
                        a.removeAttr("href");
                    }
                    Elements readMore = doc.getElementsByClass("reply-read");
                    if (readMore != null) {
                        // Removes every element with class reply-read from the document, including
                        // those inside the selected content.
                        readMore.remove();
                    }
                    // html() joins the inner HTML of all matched elements. If no element has the
                    // class, this is "" and the web view loads an empty page.
                    final String content = div.html();
                    // Views are touched only inside runnables posted to the UI thread, never from
                    // this worker thread.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null,content,"text/html","utf-8",null);
                        }
                    });
                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar,"加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onCloseClick);
        // The "model" extra has to be a DataModel, and here its content field holds the article
        // URL, not the article text.
        DataModel dataModel = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(dataModel.title);
        loadArticle(dataModel.content);
    }
}
