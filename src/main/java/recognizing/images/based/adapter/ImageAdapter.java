/*
 * Shows DataModel images in rows whose heights alternate between two sizes by position. All
 * binding happens in onBindViewHolder after the base call, and convert is left empty.
 */
package recognizing.images.based.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.entity.DataModel;

public class ImageAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView img = holder.findView(R.id.img);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // Even positions get 120 dp and odd ones 216 dp; for example, position 3 gives 3 % 2 = 1,
        // so 216 dp. The height is set on every bind because holders are reused at other
        // positions.
        switch (position % 2) {
            case 0:
                layoutParams.height = QMUIDisplayHelper.dp2px(getContext(), 120);
                break;
            case 1:
                layoutParams.height = QMUIDisplayHelper.dp2px(getContext(), 216);
                break;
        }
        img.setLayoutParams(layoutParams);

        // Glide shows ic_empty until getImg's image loads, and it is asked for a size equal to the
        // layout params set just above.
        Glide.with(getContext()).load(getItem(position).getImg())
                .placeholder(R.mipmap.ic_empty)
                .override(layoutParams.width, layoutParams.height)
                .into(img);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {

    }
}
