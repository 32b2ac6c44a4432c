/*
 * Binds SplashActivity's ad container by id; findRequiredViewAsType throws if it is missing or of
 * another type, and unbind leaves the field set.
 */
package recognizing.images.based.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import enavzw.fayqdv.com.lpbsmi.one.R;

public class SplashActivity_ViewBinding implements Unbinder {

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container,
        "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override public void unbind() {}
}
