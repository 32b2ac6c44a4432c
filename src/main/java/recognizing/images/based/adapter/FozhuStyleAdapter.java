/*
 * Same scheme as the skin adapter but with item_setting1 rows: each image resource id fills the iv
 * view, and the cover view is selected on the row at selectedPosition.
 */
package recognizing.images.based.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import enavzw.fayqdv.com.lpbsmi.one.R;

public class FozhuStyleAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int selectedPosition;

    public FozhuStyleAdapter() {
        super(R.layout.item_setting1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv, item);
        helper.getView(R.id.cover).setSelected(getItemPosition(item) == selectedPosition);
    }

    /**
     * Rebinds every row, because the previously selected index is not kept.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
