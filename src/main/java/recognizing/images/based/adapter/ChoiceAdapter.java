/*
 * Shows one string per row in the title view and marks the selected row's title as selected, so
 * the layout can style it; the first row starts selected.
 */
package recognizing.images.based.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.util.List;

public class ChoiceAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {

    public ChoiceAdapter(List<String> data) {
        super(R.layout.item_choice, data);
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
        // The index comes from looking the string up in the data list, not from the holder.
        int position = getItemPosition(item);
        helper.getView(R.id.title).setSelected(selectedPosition == position);
    }
}
