/*
 * Assigns Tab1Fragment's feed container and both RecyclerViews by id, throwing if one is absent or
 * not of the expected type; no click handlers are bound and unbind does nothing.
 */
package recognizing.images.based.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import enavzw.fayqdv.com.lpbsmi.one.R;

public class Tab1Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Tab1Fragment_ViewBinding(Tab1Fragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }
    @Override public void unbind() {}
}
