/*
 * Fills WeatherActivity's view fields from the given source view, and Utils fails at once if a
 * required id is missing or has the wrong type. The constructor does all the work, so it can only
 * run once the layout holding these ids has been inflated.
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

/**
 * Assigns WeatherActivity's fields from the layout by id. Only tv_title forwards its clicks, to
 * target.onClick, which opens the city picker.
 */
public class WeatherActivity_ViewBinding implements Unbinder {
    @UiThread
    public WeatherActivity_ViewBinding(WeatherActivity target, View source) {
        // Each description string names the field in the error raised when its view is absent, so
        // renaming a field means updating its string too.
        target.day5 = Utils.findRequiredViewAsType(source, R.id.day5, "field 'day5'", RecyclerView.class);
        target.dateWeather = Utils.findRequiredViewAsType(source, R.id.date_weather, "field 'dateWeather'", RecyclerView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The view is fetched once and used twice, cast into tvTitle and given the click listener,
        // which is why the description names both uses.
        View view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // DebouncingOnClickListener drops a click that comes before the previous one has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
        target.tvSd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tvSd'", TextView.class);
        target.tvTq = Utils.findRequiredViewAsType(source, R.id.tv_tq, "field 'tvTq'", TextView.class);
        target.tvFk = Utils.findRequiredViewAsType(source, R.id.tv_fk, "field 'tvFk'", TextView.class);
        target.tvQy = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tvQy'", TextView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }
    @Override public void unbind() {}
}
