/*
 * Shows text passed in the "Content" extra, along with banner and feed ads, and closes right away
 * if the extra is missing or empty. Views are fetched through findCachedView, which stores the
 * result of findViewById for each id in a map that is created on first use. Companion.start opens
 * the screen with the text stored under the same "Content" key.
 */
package recognizing.images.based.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import recognizing.images.based.ad.AdActivity;

public final class BaikeActivity extends AdActivity {

    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baike;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findCachedView(R.id.analyze_top_bar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BaikeActivity.this.finish();
            }
        });
        String content = getIntent().getStringExtra("Content");
        // A null or a zero-length extra both count as empty. The back button is already wired when
        // finish() is called.
        boolean isEmpty = content == null || content.length() == 0;
        if (isEmpty) {
            finish();
        } else {
            TextView contentView = (TextView) findCachedView(R.id.tv_content);
            contentView.setText(content);
            FrameLayout bannerView = (FrameLayout) findCachedView(R.id.bannerView);
            FrameLayout feedView = (FrameLayout) findCachedView(R.id.feedView);
            showBannerAndFeed(bannerView, feedView);
        }


    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        // If findViewById returned null, the null is stored, and the next call sees null again and
        // repeats the lookup.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        public final void start(Context bindingContext, String content) {
            if (bindingContext != null) {
                // Does nothing when the context is null. The key "Content" has to match the one
                // read in init.
                AnkoInternals.internalStartActivity(bindingContext, BaikeActivity.class,  new Pair[]{TuplesKt.to("Content", content)});
            }

        }

        private Companion() {
        }
    }

    /**
     * A single static instance, used as BaikeActivity.Companion.start(context, text).
     */
    public static final BaikeActivity.Companion Companion = new BaikeActivity.Companion();
}
