/*
 * Builds the features tab: a row of entry buttons, each opening one screen, above a tabbed pager
 * of three child pages. initViews wires every id in ENTRIES to onEntryClick, which picks the
 * screen by the clicked id. Most entries start their activity at once. The article entry first
 * reads a row from the built-in database on a worker thread, then starts its screen back on the UI
 * thread. PagesAdapter creates the pager's pages through the child fragment manager, so they
 * belong to this fragment.
 */
package recognizing.images.based.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.activity.AdviceActivity;
import recognizing.images.based.activity.ArticleDetailActivity;
import recognizing.images.based.activity.FlashlightActivity;
import recognizing.images.based.activity.FoZhuSettingActivity;
import recognizing.images.based.activity.IcpActivity;
import recognizing.images.based.activity.ProviderActivity;
import recognizing.images.based.activity.SetingActivity;
import recognizing.images.based.activity.TempActivity;
import recognizing.images.based.activity.WeatherActivity;
import recognizing.images.based.base.BaseFragment;
import recognizing.images.based.entity.DataModel;
import recognizing.images.based.model.BrainsRepository;

/**
 * 功能页：每个功能一个入口，下方分页显示趣味、连连看、木鱼。
 */
public class Tab2Fragment extends BaseFragment {

    /**
     * Every id here must exist in fragment_tab2 and have a branch in onEntryClick. A missing view
     * makes findViewById return null, so setOnClickListener throws. An id without a branch is
     * clickable but does nothing.
     */
    private static final int[] ENTRIES = {R.id.btn_flashlight, R.id.btn_weather, R.id.btn_temp,
            R.id.btn_provider, R.id.btn_icp, R.id.btn_article, R.id.btn_seting, R.id.btn_advice, R.id.btn_fozhu};

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        // requireView throws IllegalStateException when the view does not exist yet, so initViews
        // needs the layout inflated first.
        View root = requireView();
        for (int id : ENTRIES) {
            root.findViewById(id).setOnClickListener(this::onEntryClick);
        }
        ViewPager pager = root.findViewById(R.id.view_pager);
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity, and TabLayout takes its tab labels from getPageTitle.
        pager.setAdapter(new PagesAdapter(getChildFragmentManager()));
        ((TabLayout) root.findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }

    private void onEntryClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_flashlight) {
            startActivity(new Intent(mContext, FlashlightActivity.class));
        } else if (id == R.id.btn_weather) {
            startActivity(new Intent(mContext, WeatherActivity.class));
        } else if (id == R.id.btn_temp) {
            startActivity(new Intent(mContext, TempActivity.class));
        } else if (id == R.id.btn_provider) {
            // The provider extra carries this app's own name, so the lookup screen opens on that
            // name.
            startActivity(new Intent(mContext, ProviderActivity.class).putExtra("provider", getString(R.string.app_name)));
        } else if (id == R.id.btn_icp) {
            startActivity(new Intent(mContext, IcpActivity.class));
        } else if (id == R.id.btn_article) {
            // 文章取自内置数据库（地址相对于 App 的服务器），读库不在主线程
            new Thread(() -> {
                // get(0) takes the first row tagged 文章, and an empty result throws
                // IndexOutOfBoundsException on this worker thread.
                DataModel article = BrainsRepository.findByTags("文章").get(0);
                // The stored content is a relative path made absolute here, so a content of
                // article/1.html becomes the api.url value plus /article/1.html, with the default
                // host used when the property is unset.
                article.content = System.getProperty("api.url", "https://policy-pages.example") + "/" + article.content;
                // startActivity has to run on the UI thread, so the changed row is handed back
                // there and sent as the model extra.
                mActivity.runOnUiThread(() -> startActivity(new Intent(mContext, ArticleDetailActivity.class).putExtra("model", article)));
            }).start();
        } else if (id == R.id.btn_seting) {
            startActivity(new Intent(mContext, SetingActivity.class));
        } else if (id == R.id.btn_advice) {
            startActivity(new Intent(mContext, AdviceActivity.class));
        } else if (id == R.id.btn_fozhu) {
            startActivity(new Intent(mContext, FoZhuSettingActivity.class));
        }
    }

    private static class PagesAdapter extends FragmentPagerAdapter {
        /**
         * Position i shows TITLES[i] as its tab label while getItem(i) builds the matching page,
         * so the two must change together.
         */
        private static final String[] TITLES = {"趣味", "连连看", "木鱼"};

        PagesAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 yields FishFragment, and with getCount at 3 that is
            // only position 2.
            if (position == 0) {
                return new Page1Fragment();
            } else if (position == 1) {
                return new RemoveFragment();
            }
            return new FishFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
