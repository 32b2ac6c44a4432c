package recognizing.images.based.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import enavzw.fayqdv.com.lpbsmi.one.R;

/**
 * Binds the container that onSplashRenderSuccess makes visible and draws the splash ad into.
 */
public class SplashActivity_ViewBinding implements Unbinder {

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    target.mSplashContainer = c.c(source, R.id.splash_container,
        "field 'mSplashContainer'", FrameLayout.class);
  }

}
