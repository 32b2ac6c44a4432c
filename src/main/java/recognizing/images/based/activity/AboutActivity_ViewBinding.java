/*
 * Fills in AboutActivity's top bar and two text views by looking up each id in the root view. A
 * missing id or a wrong view type makes the lookup throw and names the field. unbind leaves the
 * fields set.
 */
package recognizing.images.based.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

public class AboutActivity_ViewBinding implements Unbinder {
    @UiThread
    public AboutActivity_ViewBinding(AboutActivity activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        activity.version = Utils.findRequiredViewAsType(view, R.id.version, "field 'version'", TextView.class);
        activity.id = Utils.findRequiredViewAsType(view, R.id.id, "field 'id'", TextView.class);
    }
    @Override public void unbind() {}
}
