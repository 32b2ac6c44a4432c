/*
 * Base for list adapters that highlight one row. Subclasses compare selectedPosition with each
 * row's position while binding, and selectPosition moves the mark and asks the list to rebind only
 * the old and new rows.
 */
package recognizing.images.based.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * Index of the highlighted row; an int field, so 0 unless a subclass sets it.
     */
    protected int selectedPosition;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    // 切换选中项并刷新新旧两项，位置未变或越界时返回 false
    public boolean selectPosition(int position) {
        if (selectedPosition == position) return false;
        if (position > getItemCount() - 1) return false;
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
        return true;
    }
}
