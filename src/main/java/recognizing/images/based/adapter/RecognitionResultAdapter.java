/*
 * Lists recognition results: each row shows the keyword and the root text, and shows a third view
 * only for items that carry baike info.
 */
package recognizing.images.based.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.entity.RecognitionResultItem;

public class RecognitionResultAdapter extends BaseQuickAdapter<RecognitionResultItem,BaseViewHolder> {
    public RecognitionResultAdapter() {
        super(R.layout.item_recoginition_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecognitionResultItem item) {
        helper.setText(R.id.tv_item1, item.getKeyword());
        helper.setText(R.id.tv_item2, item.getRoot());
        // The view is shown only when baike info exists and its description is non-empty; it is
        // set on every bind so a reused row can't keep an old state.
        helper.setVisible(R.id.tv_item3,
                item.getBaike_info() != null && !TextUtils.isEmpty(item.getBaike_info().getDescription()));
    }
}
