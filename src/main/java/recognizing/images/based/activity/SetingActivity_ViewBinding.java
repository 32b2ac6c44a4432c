/*
 * Binds SetingActivity's top bar, images, grid and three style tabs by id. Each tab is also routed
 * to target.onClick through a DebouncingOnClickListener, which drops rapid repeated clicks.
 * findRequiredView and findRequiredViewAsType throw when a view is absent, and the description
 * strings name the field, and the method where there is one, for that error. unbind leaves all
 * fields and listeners in place.
 */
package recognizing.images.based.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

public class SetingActivity_ViewBinding implements Unbinder {

  @UiThread
  public SetingActivity_ViewBinding(SetingActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar,
        "field 'topBar'", QMUITopBarLayout.class);
    target.bg1 = Utils.findRequiredViewAsType(source, R.id.bg1,
        "field 'bg1'", ImageView.class);
    // The tab is first fetched as a plain View so that the same reference can receive the click
    // listener after being cast into the TextView field.
    View view = Utils.findRequiredView(source, R.id.ys1, "field 'ys1' and method 'onClick'");
    target.ys1 = Utils.castView(view, R.id.ys1,
        "field 'ys1'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view variable is reused for each tab, and each one gets its own debouncing listener that
    // calls the shared onClick.
    view = Utils.findRequiredView(source, R.id.ys2, "field 'ys2' and method 'onClick'");
    target.ys2 = Utils.castView(view, R.id.ys2,
        "field 'ys2'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ys3, "field 'ys3' and method 'onClick'");
    target.ys3 = Utils.castView(view, R.id.ys3,
        "field 'ys3'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bg2 = Utils.findRequiredViewAsType(source, R.id.bg2,
        "field 'bg2'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv,
        "field 'rv'", RecyclerView.class);
  }

  @Override public void unbind() {}
}
