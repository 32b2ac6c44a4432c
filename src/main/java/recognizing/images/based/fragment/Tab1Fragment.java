/*
 * Image browser: a horizontal row of category chips above a two-column staggered grid of entries
 * from BrainsRepository. Picking a chip sets category and reloads the grid on a worker thread,
 * which hands the results back on the UI thread. Tapping an image stores its content. If the
 * storage permission is granted it shows an interstitial ad, and runPendingAction then opens
 * ImagePreview on that content and clears it. Otherwise a dialog offers to request the permission.
 */
package recognizing.images.based.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.util.Arrays;
import java.util.List;

import recognizing.images.based.ad.AdFragment;
import recognizing.images.based.adapter.ChoiceAdapter;
import recognizing.images.based.adapter.ImageAdapter;
import recognizing.images.based.model.BrainsRepository;

public class Tab1Fragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.btnList)
    RecyclerView btnList;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ChoiceAdapter categoryAdapter;
    private ImageAdapter imageAdapter;
    /**
     * Chip labels only; onCategoryClick maps each chip position to the tag that is actually
     * searched.
     */
    private String[] categories = new String[]{"唯美", "风景", "动漫", "游戏", "清新"};
    /**
     * Tag searched on the first load, the same one position 0 sets.
     */
    private String category = "镇";
    private String selectedContent;

    private void startLoadImages() {

        // The Thread is created now but started from the UI queue once flFeed handles the post, so
        // each call launches its own loader thread.
        flFeed.post(
                new Thread(this::loadImagesByCategory)::start
        );
    }

    private void openSelectedImage() {
        // Null when nothing was picked or after an earlier open, so a repeated runPendingAction
        // opens nothing.
        if (selectedContent != null) {
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(requireContext());
            preview.setImage(selectedContent);
            preview.setShowCloseButton(true);
            preview.setShowDownButton(true);
            preview.start();
        }
        selectedContent = null;
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        categoryAdapter.selectPosition(position);
        // A position outside 0..4 leaves category unchanged but still triggers a reload.
        switch (position) {
            case 0:
                category = "镇";
                break;
            case 1:
                category = "风景";
                break;
            case 2:
                category = "动漫";
                break;
            case 3:
                category = "游戏";
                break;
            case 4:
                category = "清新";
                break;
        }
        startLoadImages();
    }

    private void grantStoragePermission(QMUIDialog dialog, int which) {
        // Request code 1; the dialog closes right after the request is issued.
        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE}, 1);
        dialog.dismiss();
    }

    private void onImageClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the permission check; only openSelectedImage consumes it.
        selectedContent = imageAdapter.getItem(position).content;
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showInterstitialAd();
            return;
        }

        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
        builder.setTitle("使用该功能需要以下权限：");
        builder.setMessage("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容");
        // Just closes the dialog; no permission request is made.
        builder.addAction("否", (dialog, which) -> dialog.dismiss());
        builder.addAction("是", this::grantStoragePermission);
        builder.show();
    }

    private void showImages(List results) {
        imageAdapter.setList(results);
    }

    private void loadImagesByCategory() {
        // The field is read once into a local, so a chip tap during the load cannot change the tag
        // used by this query.
        String category = this.category;
        List models = BrainsRepository.findByTags(category);
        // The result list is captured by the lambda and applied to the adapter on the UI thread.
        mActivity.runOnUiThread(() -> showImages(models));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab1;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        categoryAdapter = new ChoiceAdapter(Arrays.asList(categories));
        btnList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        btnList.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(this::onCategoryClick);

        // Two columns with vertical scrolling.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        imageAdapter = new ImageAdapter();
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this::onImageClick);

        startLoadImages();
    }

    @Override
    protected void runPendingAction() {
        // Posted to btnList's queue so the preview starts on the UI thread.
        btnList.post(this::openSelectedImage);
    }
}
