/*
 * Assigns IcpActivity's top bar and web view from the inflated layout. Both lookups are required,
 * so a missing id throws here. No click handlers are wired, and unbind releases nothing.
 */
package recognizing.images.based.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.view.ProgressWebView;

public class IcpActivity_ViewBinding implements Unbinder {

    @UiThread
    public IcpActivity_ViewBinding(IcpActivity activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        activity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", ProgressWebView.class);
    }
    @Override public void unbind() {}
}
