/*
 * Supplies two pages to a FragmentPagerAdapter: position 1 is a new GameSetFragment and any other
 * position is the GameFragment passed in. Tab titles come from string resources. getCount is the
 * length of the title array, so pages and titles must be kept in step.
 */
package recognizing.images.based.view.removegame;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.fragment.GameFragment;
import recognizing.images.based.fragment.GameSetFragment;

/**
 * PageAdapter
 *
 */

public class GamePagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    GameFragment fragment;

    @StringRes
    private static final int[] tabTitleIds = new int[] {
            R.string.tab_text_2, R.string.tab_text_3
    };


    public GamePagerAdapter(GameFragment fragment, Context context, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public int getCount() {
        return tabTitleIds.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 reuses the given instance, while position 1 builds a new GameSetFragment each
        // time the pager asks for it.
        if (position == 1) {
            return new GameSetFragment();
        }else {
            return fragment;
        }
    }


    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // The position indexes tabTitleIds directly, so any value outside 0..1 throws
        // ArrayIndexOutOfBoundsException.
        return context.getResources().getString(tabTitleIds[position]);
    }
}
