/*
 * Binds RemoveGameActivity's reset text and back button by id; findRequiredViewAsType throws if
 * either view is missing or of another type, and unbind does nothing.
 */
package recognizing.images.based.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import enavzw.fayqdv.com.lpbsmi.one.R;

public class RemoveGameActivity_ViewBinding implements Unbinder {

  @UiThread
  public RemoveGameActivity_ViewBinding(RemoveGameActivity target, View source) {
    target.qtvReset = Utils.findRequiredViewAsType(source, R.id.qtv_reset,
        "field 'qtvReset'", QMUIAlphaTextView.class);
    target.qibBack = Utils.findRequiredViewAsType(source, R.id.qib_back,
        "field 'qibBack'", QMUIAlphaImageButton.class);
  }

  @Override public void unbind() {}
}
