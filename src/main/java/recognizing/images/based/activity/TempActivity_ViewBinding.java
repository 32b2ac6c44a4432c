/*
 * Binds six views from the given root to TempActivity's fields by id, each checked for presence
 * and type by ButterKnife's findRequiredViewAsType, which throws with the quoted field name in its
 * message if a view is missing.
 */
package recognizing.images.based.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.view.Thermograph;

public class TempActivity_ViewBinding implements Unbinder {
    @UiThread
    public TempActivity_ViewBinding(TempActivity target, View source) {
        target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
        target.tv_sd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tv_sd'", TextView.class);
        // The field name and the id differ here, so the layout must keep the tv_sfd id for tv_fd
        // to be found.
        target.tv_fd = Utils.findRequiredViewAsType(source, R.id.tv_sfd, "field 'tv_fd'", TextView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", Thermograph.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    }
    /**
     * unbind does nothing, so the activity's fields keep their view references afterwards.
     */
    @Override public void unbind() {}
}
