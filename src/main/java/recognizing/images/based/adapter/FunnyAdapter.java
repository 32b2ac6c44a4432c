/*
 * Binds each BrainsModel row by writing its content field into the des text of item_funny. The
 * adapter starts with no data, and rows are supplied later.
 */
package recognizing.images.based.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.entity.BrainsModel;

public class FunnyAdapter extends BaseQuickAdapter<BrainsModel, BaseViewHolder> {

    public FunnyAdapter() {
        super(R.layout.item_funny);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrainsModel item) {
        helper.setText(R.id.des, item.content);
    }
}
