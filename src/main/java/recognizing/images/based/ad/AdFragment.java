package recognizing.images.based.ad;

import android.view.ViewGroup;

import recognizing.images.based.base.BaseFragment;

/**
 * A page with ads. A tap that leads to an interstitial keeps its action for runPendingAction.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showBannerAd(ViewGroup container) {
        AdManager.getInstance().showExpress(requireActivity(), container, true);
    }

    protected void showFeedAd(ViewGroup container) {
        AdManager.getInstance().showExpress(requireActivity(), container, false);
    }

    /** Shows an interstitial, then runs runPendingAction. */
    protected void showInterstitialAd() {
        AdManager.getInstance().showInterstitial(requireActivity(), this::runPendingAction);
    }

    /** The action the user chose, run after the interstitial. */
    protected void runPendingAction() {
    }
}
