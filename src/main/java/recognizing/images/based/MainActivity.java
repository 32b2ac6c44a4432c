/*
 * Main screen that hosts three pages in a pager, with a tab bar beneath it and an optional banner
 * ad. init runs initTabs, then initPager, then initBanner. The tabs are built by hand, and the
 * pager is linked without using adapter titles, so the tab at index i selects the fragment at
 * index i. That pairing holds only while initTabs and initPager list their entries in the same
 * order.
 */
package recognizing.images.based;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.util.ArrayList;
import java.util.List;

import recognizing.images.based.ad.AdActivity;
import recognizing.images.based.ad.AdConfig;
import recognizing.images.based.ad.AdManager;
import recognizing.images.based.base.BaseFragment;
import recognizing.images.based.fragment.SetFragment;
import recognizing.images.based.fragment.Tab1Fragment;
import recognizing.images.based.fragment.Tab2Fragment;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Page order is set here: index 0 Tab1Fragment, 1 Tab2Fragment, 2 SetFragment. The adapter
     * keeps this same list, and the tab order in initTabs has to match it.
     */
    private ArrayList<BaseFragment> fragments;

    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(new Tab1Fragment());
        fragments.add(new Tab2Fragment());
        fragments.add(new SetFragment());
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // Swiping is off, so pages change only when a tab is tapped.
        pager.setSwipeable(false);
        // Passing false keeps the tabs added in initTabs instead of building tabs from adapter
        // page titles.
        tabs.setupWithViewPager(pager, false);
    }

    /**
     * One builder makes all three tabs. Settings applied before the first build(this) carry over to
     * the later tabs; only the icons and title are replaced for each one.
     */
    private void initTabs() {
        QMUITabBuilder builder = tabs.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0F);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tabSign1 = builder.build(this);


        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("功能");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tabSign2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tabSign3 = builder.build(this);

        // Tabs are added in the same order as the fragments in initPager.
        tabs.addTab(tabSign1);
        tabs.addTab(tabSign2);
        tabs.addTab(tabSign3);
        // The segment renders the tabs only after notifyDataChanged.
        tabs.notifyDataChanged();
    }



    private void initBanner() {
        // When ads are closed, nothing runs and the banner container stays empty.
        if (AdConfig.closeAd) return;
        // In ad mode 2, the shared AdManager is pointed at this activity and disabled before the
        // banner is requested.
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.setEnabled(false);
        }
        showBanner(bannerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Swaps the default transition into this screen for a fade.
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        initTabs();
        initPager();
        initBanner();
    }

    /**
     * Serves pages straight from the list it is given. getCount and the valid positions follow
     * that list's size, here 0 to 2.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
