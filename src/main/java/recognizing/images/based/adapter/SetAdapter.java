/*
 * Shows image resource ids in item_home rows and shows the iv marker only on the selected row,
 * which starts at 0.
 */
package recognizing.images.based.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import enavzw.fayqdv.com.lpbsmi.one.R;

public class SetAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {
    private int selectedPosition = 0;
    public SetAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item,item);
        helper.setVisible(R.id.iv,getItemPosition(item) == selectedPosition);

    }

    /**
     * Every row is rebound because the old selected index isn't kept to refresh just that one.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

}
