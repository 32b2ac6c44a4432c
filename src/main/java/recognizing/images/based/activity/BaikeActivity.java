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

/**
 * Shows the text passed in the "Content" extra, along with banner and feed ads.
 */
public final class BaikeActivity extends AdActivity {

    /**
     * Created lazily and keyed by boxed view id.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baike;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout)this.findCachedView(recognizing.images.based.R.id.analyze_top_bar)).addLeftBackImageButton().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BaikeActivity.this.finish();
            }
        }));
        String content = this.getIntent().getStringExtra("Content");
        // Null or empty content closes the screen at once, and no ads are shown.
        boolean isEmpty = content == null || content.length() == 0;
        if (isEmpty) {
            this.finish();
        } else {
            TextView contentView = (TextView)this.findCachedView(recognizing.images.based.R.id.tv_content);
            contentView.setText((CharSequence)content);
            FrameLayout bannerView = (FrameLayout)this.findCachedView(recognizing.images.based.R.id.bannerView);
            FrameLayout feedView = (FrameLayout)this.findCachedView(recognizing.images.based.R.id.feedView);
            this.showBannerAndFeed(bannerView, feedView);
        }


    }

    /**
     * A null lookup result is stored too, but get() then returns null, so that id is looked up
     * again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        /**
         * A null context is ignored. The "Content" key must match what init reads.
         */
        public final void start(Context bindingContext, String content) {
            if (bindingContext != null) {
                AnkoInternals.internalStartActivity(bindingContext, BaikeActivity.class,  new Pair[]{TuplesKt.to("Content", content)});
            }

        }

        private Companion() {
        }
    }

    public static final BaikeActivity.Companion Companion = new BaikeActivity.Companion();
}
