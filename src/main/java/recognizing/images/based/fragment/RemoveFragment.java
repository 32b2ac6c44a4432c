/*
 * Shows a feed ad and three buttons, each of which opens RemoveGameActivity with the argument 1, 2
 * or 3 once the interstitial step is done. A click stores the view id, and runPendingAction maps
 * that id to the argument and resets the pending id to -1.
 */
package recognizing.images.based.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.activity.RemoveGameActivity;
import recognizing.images.based.ad.AdFragment;

public class RemoveFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private int pendingActionId = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_remove;
    }


    @Override
    protected void initViews() {
        showFeedAd(flFeed);
    }

    @Override
    protected void runPendingAction() {
        int actionId = pendingActionId;
        if (actionId == -1) {
            pendingActionId = -1;
            return;
        }
        // qib1 gives 1, qib2 gives 2 and qib3 gives 3; any other id starts nothing.
        if (actionId == R.id.qib1) {
            RemoveGameActivity.start(mContext, 1);
        } else if (actionId == R.id.qib2) {
            RemoveGameActivity.start(mContext, 2);
        } else if (actionId == R.id.qib3) {
            RemoveGameActivity.start(mContext, 3);
        }
        pendingActionId = -1;
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3})
    public void onClick(View view) {
        pendingActionId = view.getId();
        showInterstitialAd();
    }
}
