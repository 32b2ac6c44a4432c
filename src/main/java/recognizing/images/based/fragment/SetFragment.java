/*
 * Settings page with a feed ad and five rows: a personalized-ad toggle, feedback, about, and two
 * PrivacyActivity pages. The toggle's icon is set from AdPrefs when the views are set up, and each
 * click flips the icon together with the stored flag, then shows a toast. Feedback and about build
 * an Intent and fall through to the single startActivity call; every other case returns early.
 */
package recognizing.images.based.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.activity.AboutActivity;
import recognizing.images.based.activity.FeedbackActivity;
import recognizing.images.based.activity.PrivacyActivity;
import recognizing.images.based.ad.AdFragment;
import recognizing.images.based.ad.AdPrefs;

public class SetFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initViews() {
        // The icon shows the saved flag, so the first tap inverts what the user sees.
        qibPersonalizedAd.setImageResource(
                AdPrefs.isPersonalizedAdEnabled() ? R.mipmap.set_personalized_open : R.mipmap.set_personalized_closed);
        showFeedAd(flFeed);
    }

    @OnClick({R.id.qib_personalized_ad, R.id.qib_advice, R.id.qib_private, R.id.qib_user, R.id.qib_about})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.qib_advice:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                break;
            case R.id.qib_about:
                intent = new Intent(getActivity(), AboutActivity.class);
                break;
            case R.id.qib_personalized_ad:
                String msg;
                // Reads the current flag, then stores its opposite and sets the matching icon, so
                // icon and preference stay in step.
                if (AdPrefs.isPersonalizedAdEnabled()) {
                    qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_closed);
                    AdPrefs.setPersonalizedAdEnabled(false);
                    msg = "个性化广告已关闭";
                } else {
                    qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_open);
                    AdPrefs.setPersonalizedAdEnabled(true);
                    msg = "个性化广告已开启";
                }
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                // Returns so the shared startActivity below is skipped; intent is never assigned
                // on this path.
                return;
            case R.id.qib_private:
                // Argument 0 here and 1 for qib_user select which page PrivacyActivity opens.
                PrivacyActivity.start(getContext(), 0);
                return;
            case R.id.qib_user:
                PrivacyActivity.start(getContext(), 1);
                return;
            default:
                return;
        }
        // Only qib_advice and qib_about reach this line, each with intent assigned.
        startActivity(intent);
    }
}
