/*
 * Shows one slice of the BrainsModel question list, chosen by the "type" extra, one item at a time
 * with its answer hidden until the check button is pressed. initView picks the slice and sets up
 * every button; showQuestion renders the item at currPosition, which the next and previous buttons
 * move within the list's bounds. Checking an answer writes state 1 to that row through LitePal.
 * The current item's content is kept in currContent for the share and copy buttons.
 */
package recognizing.images.based.activity;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.litepal.LitePal;

import recognizing.images.based.App;
import recognizing.images.based.ad.AdActivity;
import recognizing.images.based.model.BrainsRepository;
import recognizing.images.based.entity.BrainsModel;

public final class TestActivity extends AdActivity {

    public static final Companion Companion = new Companion();
    /**
     * Raw map from view id to the view found by findCachedView; created on first use.
     */
    private HashMap viewCache;
    private BrainsModel model;
    /**
     * Empty until showQuestion runs, so share and copy do nothing before the first item is shown.
     */
    private String currContent = "";
    private int currPosition;
    private final List<BrainsModel> questions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initView() {
        // Type defaults to 0. subList needs getAll to return at least the slice's end index, for
        // example 1300 rows for type 7. Types outside 0–7 add nothing, which leaves questions
        // empty.
        int type = getIntent().getIntExtra("type", 0);
        ((QMUIAlphaImageButton) findCachedView(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TestActivity.this.finish();
            }
        });

        // subList end indexes are exclusive, so type 0 takes rows 150 to 199, 50 items, and type 2
        // takes 60 items from 200 to 259.
        List<BrainsModel> datiList = BrainsRepository.getAll();
        switch (type) {
            case 0: {
                ((ImageView) findCachedView(R.id.ivAsk)).setImageResource(R.mipmap.ask_ic01);
                questions.addAll(datiList.subList(150, 200));
                break;
            }
            case 1: {
                ((ImageView) findCachedView(R.id.ivAsk)).setImageResource(R.mipmap.ask_ic02);
                questions.addAll(datiList.subList(50, 100));
                break;
            }
            // Types 1 and 3 take the same rows 50 to 99 and differ only in setting the ask image
            // or the top bar title; types 4 to 7 change neither.
            case 3: {
                ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("经典笑话");
                questions.addAll(datiList.subList(50, 100));
                break;
            }
            case 2: {
                ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("搞笑知识");
                questions.addAll(datiList.subList(200, 260));
                break;
            }
            case 4: {
                questions.addAll(datiList.subList(900, 1000));
                break;
            }
            case 5: {
                questions.addAll(datiList.subList(1000, 1100));
                break;
            }
            case 6: {
                questions.addAll(datiList.subList(1100, 1200));
                break;
            }
            case 7: {
                questions.addAll(datiList.subList(1200, 1300));
                break;
            }
        }

        showQuestion();

        // One ContentValues is shared by every check click; it only ever holds state 1, so reusing
        // it writes the same change each time.
        final ContentValues values = new ContentValues();
        ((QMUIAlphaImageButton) findCachedView(R.id.btnCheck)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // showQuestion hides the answer and shows the check button again for each item.
                TextView answerView = (TextView) TestActivity.this.findCachedView(R.id.tvAnswer);
                answerView.setVisibility(View.VISIBLE);
                ImageButton checkBtn = (QMUIAlphaImageButton) TestActivity.this.findCachedView(R.id.btnCheck);
                checkBtn.setVisibility(View.GONE);

                // model is reloaded from currPosition on each click, so the update targets the
                // item now shown.
                model = questions.get(currPosition);
                TextView tvAnswer = (TextView) TestActivity.this.findCachedView(R.id.tvAnswer);
                tvAnswer.setText(model.answer);

                values.put("state", 1);
                // Updates the database row with this model's id; the in-memory questions list is
                // not changed.
                LitePal.update(BrainsModel.class, values, model.id);
            }
        });

        ((QMUIAlphaTextView) findCachedView(R.id.tvNext)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Keeps currPosition at most size - 1; with 50 items, a tap at index 49 shows the
                // last-item toast instead of moving.
                if (currPosition < questions.size() - 1) {
                    currPosition += 1;
                    showQuestion();
                } else {
                    Toast.makeText(TestActivity.this.host, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ((QMUIAlphaTextView) findCachedView(R.id.tvPrev)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The lower bound mirrors the next button, so currPosition never goes below 0.
                if (currPosition > 0) {
                    currPosition -= 1;
                    showQuestion();
                } else {
                    Toast.makeText(TestActivity.this.host, "当前是第一题", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ((QMUIAlphaImageButton) findCachedView(R.id.btnShare)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (!TextUtils.isEmpty(currContent)) {
                    App.getInstance().shareText(TestActivity.this.host, currContent);
                }
            }
        });

        ((QMUIAlphaImageButton) findCachedView(R.id.btnCopy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (!TextUtils.isEmpty(currContent)) {
                    App.getInstance().copyText(currContent);
                }
            }
        });
    }

    private void showQuestion() {
        TextView tvContent = (TextView) findCachedView(R.id.tvContent);
        tvContent.setText(questions.get(currPosition).content);

        TextView tvAnswer = (TextView) findCachedView(R.id.tvAnswer);
        tvAnswer.setText(questions.get(currPosition).answer);
        // INVISIBLE keeps the answer's space in the layout, so revealing it does not change the
        // layout size.
        tvAnswer.setVisibility(View.INVISIBLE);
        findCachedView(R.id.btnCheck).setVisibility(View.VISIBLE);

        String content = questions.get(currPosition).content;
        // Share and copy read this field, so they act on whichever item was shown last.
        currContent = content;
    }

    /**
     * Looks a view up once and reuses it afterwards. A null result is stored too, but because get
     * then returns null the lookup repeats on the next call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cache = (View) viewCache.get(Integer.valueOf(viewId));
        if (cache == null) {
            View view = findViewById(viewId);

            viewCache.put(Integer.valueOf(viewId), view);

            cache = view;
        }

        return cache;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Launches this screen with the type extra that initView reads; a null context starts
         * nothing.
         */
        public final void start(Context ctx, int type) {
            if (ctx != null) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(ctx, TestActivity.class, new Pair[]{TuplesKt.to("type", type)});
            }
        }
    }

}
