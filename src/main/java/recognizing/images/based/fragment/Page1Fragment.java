/*
 * Lists entries 20 to 59 from BrainsRepository with copy and share buttons, plus three entry
 * buttons, and puts an interstitial ad in front of each action. A click stores the view id in
 * pendingActionId, and for list rows also the entry's content, then calls showInterstitialAd. When
 * runPendingAction runs, it posts handlePendingAction to the UI queue, which performs the stored
 * action and clears it. Data loads on a background thread and reaches the adapter on the UI
 * thread.
 */
package recognizing.images.based.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.util.List;

import recognizing.images.based.App;
import recognizing.images.based.activity.RegActivity;
import recognizing.images.based.activity.TestActivity;
import recognizing.images.based.ad.AdFragment;
import recognizing.images.based.adapter.FunnyAdapter;
import recognizing.images.based.model.BrainsRepository;
import recognizing.images.based.entity.BrainsModel;

public class Page1Fragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;
    private FunnyAdapter adapter;
    private List<BrainsModel> items;
    private String selectedContent;
    /**
     * -1 means no action is pending; any other value is the id of the clicked view.
     */
    private int pendingActionId = -1;

    private void handlePendingAction() {
        int actionId = pendingActionId;
        if (actionId == -1) {
            pendingActionId = -1;
            return;
        }
        // Ids that match none of these branches do nothing and are just cleared.
        if (actionId == R.id.copy) {
            App.getInstance().copyText(selectedContent);
        } else if (actionId == R.id.share) {
            App.getInstance().shareText(mContext, selectedContent);
        } else if (actionId == R.id.qib1) {
            startActivity(new Intent(mContext, RegActivity.class));
        } else if (actionId == R.id.qib2) {
            TestActivity.Companion.start(mContext, 0);
        } else if (actionId == R.id.qib3) {
            TestActivity.Companion.start(mContext, 1);
        }
        // Cleared after running, so a second runPendingAction does nothing until another click.
        pendingActionId = -1;
    }

    private final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the share and copy child views are registered, so view.getId() here is one of those
        // two ids.
        BrainsModel item = this.adapter.getItem(position);
        selectedContent = item.getContent();
        pendingActionId = view.getId();
        showInterstitialAd();
    }

    private void updateAdapterData() {
        adapter.setList(items);
    }

    private void loadData() {
        // subList(20, 60) yields indices 20..59, which is 40 items, and throws
        // IndexOutOfBoundsException if the returned list holds fewer than 60.
        items = BrainsRepository.getAll().subList(20, 60);
        // Adapter updates must happen on the UI thread, hence the hand-off from the worker.
        mActivity.runOnUiThread(this::updateAdapterData);
    }

    private void loadDataAsync() {
        new Thread(this::loadData).start();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_page1;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FunnyAdapter();
        rv.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.share, R.id.copy);
        adapter.setOnItemChildClickListener(this::onItemClick);
        loadDataAsync();
    }

    @Override
    protected void runPendingAction() {
        // Posting defers the action to a later turn of the UI loop rather than running it inside
        // the caller.
        flFeed.post(this::handlePendingAction);
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3})
    public void onClick(View view) {
        pendingActionId = view.getId();
        showInterstitialAd();
    }
}
