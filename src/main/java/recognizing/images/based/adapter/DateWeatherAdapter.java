package recognizing.images.based.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.util.List;

import recognizing.images.based.entity.JwtModel;

public class DateWeatherAdapter extends BaseQuickAdapter<JwtModel, BaseViewHolder> {

    public DateWeatherAdapter(List<JwtModel> data) {
        super(R.layout.item_weather_date, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JwtModel item) {
        int position = helper.getAdapterPosition();
        // Only the first row gets this background. Every other row gets the layout's background
        // back, as its holder may have shown the first row before.
        if (position == 0) {
            helper.setBackgroundResource(R.id.bg, R.mipmap.main1_item_bg01);
        } else {
            helper.setBackgroundResource(R.id.bg, R.color.card_bg);
        }
        helper.setImageResource(R.id.iv_tq, item.getIcnum());
        helper.setText(R.id.tv_week, item.getTimeweek());
        helper.setText(R.id.tv_date, item.getTimedate());
        // Joins the two values with a slash. For example, 28 and 19 show as "28/19°C".
        helper.setText(R.id.tv_wd, item.getZgwd() + "/" + item.getZdwd() + "°C");
    }
}
