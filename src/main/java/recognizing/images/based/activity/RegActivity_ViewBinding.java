/*
 * Binds RegActivity's click handler. Each of seven required views (the back button, five numbered
 * buttons and the start button) gets a DebouncingOnClickListener that passes the clicked view to
 * target.onClick, which then branches on its id. findRequiredView throws if any of these ids is
 * missing from the layout.
 */
package recognizing.images.based.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import enavzw.fayqdv.com.lpbsmi.one.R;

public class RegActivity_ViewBinding implements Unbinder {
    @UiThread
    public RegActivity_ViewBinding(RegActivity target, View source) {
        // The debouncing listener ignores further clicks on any Butter Knife-bound view until the
        // main thread runs its re-enable step, so a quick double tap starts PhotographActivity
        // only once.
        Utils.findRequiredView(source, R.id.qib_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.qib1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.qib2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.qib3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.qib4, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.qib5, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.qib_start, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
    /**
     * No listeners are removed on unbind, so the bound views keep calling into the activity.
     */
    @Override public void unbind() {}
}
