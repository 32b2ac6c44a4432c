/*
 * Supplies the icon resource ids from FozhuResources as data for item_fozhu rows; convert binds
 * nothing, so each row shows the layout exactly as it is defined.
 */
package recognizing.images.based.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.model.FozhuResources;

public class FozhuAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public FozhuAdapter() {
        super(R.layout.item_fozhu, FozhuResources.getIcons());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {

    }

}
