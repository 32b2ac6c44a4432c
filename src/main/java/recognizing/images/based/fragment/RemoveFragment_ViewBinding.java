/*
 * Wires RemoveFragment's views: it assigns flFeed and sends clicks on qib1, qib2 and qib3 to
 * onClick through debounced listeners that ignore quick repeats. A missing or mistyped view throws
 * during binding, and unbind is empty, so nothing is released.
 */
package recognizing.images.based.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import enavzw.fayqdv.com.lpbsmi.one.R;

public class RemoveFragment_ViewBinding implements Unbinder {
    @UiThread
    public RemoveFragment_ViewBinding(RemoveFragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        // All three buttons share onClick, which tells them apart by view id.
        Utils.findRequiredView(source, R.id.qib1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        Utils.findRequiredView(source, R.id.qib2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        Utils.findRequiredView(source, R.id.qib3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }
    @Override public void unbind() {}
}
