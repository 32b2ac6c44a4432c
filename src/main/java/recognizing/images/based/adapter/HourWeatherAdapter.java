/*
 * Binds each JwxsModel of the hourly forecast into an item_qttime row, showing its icon, time
 * label and temperature.
 */
package recognizing.images.based.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.util.List;

import recognizing.images.based.entity.JwxsModel;

public class HourWeatherAdapter extends BaseQuickAdapter<JwxsModel, BaseViewHolder> {

    public HourWeatherAdapter(List<JwxsModel> data) {
        super(R.layout.item_qttime, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JwxsModel item) {
        // icnum goes straight to setImageResource, so it has to hold a drawable resource id and
        // not a raw weather code.
        helper.setImageResource(R.id.iv_tq, item.getIcnum());
        helper.setText(R.id.tv_timeweek, item.getTime());
        // The unit is appended straight to the value, so 21 shows as "21°C".
        helper.setText(R.id.tv_wd, item.getWd() + "°C");
    }
}
