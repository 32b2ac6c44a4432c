/*
 * Shows an image from a file path and lists recognition results for it. Companion.start passes the
 * path as the "PicturePath" extra. initView quits on an empty path; otherwise it loads the image,
 * sets up the result list and the ads, checks a usage limit in preferences, then reads and
 * Base64-encodes the file on a background thread. The encoded image goes to
 * RecognitionApi.recognize from the UI thread, and parseResult turns the JSON reply into list
 * items. Tapping a result whose description is not empty opens BaikeActivity with that text.
 */
package recognizing.images.based.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.google.gson.Gson;

import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import java.util.Collection;
import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

import recognizing.images.based.R;
import recognizing.images.based.ad.AdActivity;
import recognizing.images.based.ad.AdConfig;
import recognizing.images.based.adapter.RecognitionResultAdapter;
import recognizing.images.based.entity.BaikeInfo;
import recognizing.images.based.entity.RecognitionResult;
import recognizing.images.based.model.FileUtils;
import recognizing.images.based.model.PrefStore;
import recognizing.images.based.model.recognize.Base64Util;
import recognizing.images.based.model.recognize.RecognitionApi;
import recognizing.images.based.model.recognize.RecognitionCallback;

public final class RecognitionActivity extends AdActivity {
    /**
     * Single shared instance through which callers reach start.
     */
    public static final Companion Companion = new Companion();
    private RecognitionResultAdapter adapter;
    /**
     * Maps a view id to the view found for it; findCachedView creates it on first use.
     */
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null context is ignored. The path is passed without checks, and initView rejects null
         * or empty values.
         */
        public final void start(Context context, String picturePath) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, RecognitionActivity.class, new Pair[]{TuplesKt.to("PicturePath", picturePath)});
            }
        }
    }

    /**
     * Gson errors and any other exception are caught and only printed, which leaves the list as it
     * was. A missing or empty result list shows a notice on the top bar instead.
     */
    private final void parseResult(String details) {
        try {
            RecognitionResult recognitionResult = new Gson().fromJson(details, RecognitionResult.class);
            Collection result = recognitionResult.getResult();
            if (result == null || result.isEmpty()) {
                showNoticeMessage((QMUITopBarLayout) findCachedView(R.id.topBar), "未识别到相关结果");
                return;
            }
            this.adapter.setList(recognitionResult.getResult());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return enavzw.fayqdv.com.lpbsmi.one.R.layout.activity_recognition;
    }

    @Override
    protected void initView() {
        final String picturePath = getIntent().getStringExtra("PicturePath");
        // Null and zero-length paths both count as empty; finish plus return stops setup before
        // any view is touched.
        boolean isEmpty = true;
        if (picturePath != null) {
            if (picturePath.length() != 0) {
                isEmpty = false;
            }
        }
        if (isEmpty) {
            finish();
            return;
        }
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("识别结果");
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        Glide.with(this).load(picturePath).into((ImageView) findCachedView(R.id.iv_picture));
        this.adapter = new RecognitionResultAdapter();
        // Tapping an item with no baike info, or with a null or empty description, does nothing.
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                BaikeInfo baikeInfo = RecognitionActivity.this.adapter.getItem(i).getBaike_info();
                if (baikeInfo != null) {
                    CharSequence charSequence = baikeInfo.getDescription();
                    if ((charSequence == null || charSequence.length() == 0) == false) {
                        BaikeActivity.Companion.start(RecognitionActivity.this, baikeInfo.getDescription());
                    }
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_recognition);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
        showAd((FrameLayout) findCachedView(R.id.ad_top), (FrameLayout) findCachedView(R.id.ad_bottom));
        // Reads the file off the main thread. It then switches to the UI thread both to report a
        // missing file and to start RecognitionApi.recognize. Loading is dismissed with the
        // missing-file report or in the recognize callbacks.
        final class RecognizeTask extends Lambda implements kotlin.jvm.functions.Function0 {
            /**
             * super(0) gives the Lambda base its arity of zero arguments, matching Function0.
             */
            RecognizeTask() {
                super(0);
            }

            public final void execute() {
                byte[] fileBytes = FileUtils.readFileBytes(picturePath);
                // A null return means the file could not be read. Loading is dismissed here
                // because recognize is never called on this path.
                if (fileBytes == null) {
                    RecognitionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            dismissLoading();
                            showErrorMessage((QMUITopBarLayout) findCachedView(R.id.topBar), "文件错误");
                        }
                    });
                } else {
                    // Encoding stays on the background thread; only the finished string crosses to
                    // the UI thread.
                    final String picBase64Str = Base64Util.encode(fileBytes);
                    RecognitionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            RecognitionApi.recognize(RecognitionActivity.this, picBase64Str, new RecognitionCallback() {
                                @Override
                                public void onFail(String msg) {
                                    dismissLoading();
                                    showErrorMessage((QMUITopBarLayout) findCachedView(R.id.topBar), msg);
                                }

                                @Override
                                public void onSuccess(String result) {
                                    dismissLoading();
                                    parseResult(result);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        // The check runs after the views are set up, so a blocked user still sees the picture and
        // the ads but gets no loading indicator and no request. With no configured limit, a stored
        // count of 20 blocks (20 >= 20) and 19 passes; a missing "times" value reads as 1.
        String maxTimes = AdConfig.getMaxTimes();
        PrefStore preferences = new PrefStore(context, "sp");
        // Stop once the usage count reaches the configured limit, or 20 when none is configured
        if (TextUtils.isEmpty(maxTimes)) {
            if (preferences.getInt("times", 1) >= 20) {
                preferences.showBusyToast();
                return;
            }
        } else if (preferences.getInt("times", 1) >= Integer.parseInt(maxTimes)) {
            preferences.showBusyToast();
            return;
        }
        showLoading("正在识别...");
        // Runs the recognition on a background thread
        kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new RecognizeTask());
    }

    /**
     * Each id reaches findViewById once while the view found is non-null. A null result is stored,
     * but because the cache test checks for null, that id is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(id));
        if (cachedView == null) {
            View foundView = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), foundView);
            return foundView;
        }
        return cachedView;
    }
}
