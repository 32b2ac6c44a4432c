/*
 * Flashlight toggle screen. Tapping the lamp image checks the camera permission. If the permission
 * is held, it calls switchTorch; otherwise it shows a dialog whose authorize action requests the
 * permission and whose cancel action only closes the dialog. switchTorch passes flashOn to
 * TorchManager, and the result callback swaps the icon and flips flashOn. findCachedView memoizes
 * view lookups in viewCache, and onDestroy asks for the torch to be turned off if it was left lit.
 */
package recognizing.images.based.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.util.HashMap;

import recognizing.images.based.ad.AdActivity;
import recognizing.images.based.model.TorchManager;

public final class FlashlightActivity extends AdActivity {

    /**
     * Set only inside the torch callback, from the state it reports, so a second tap before the
     * callback sends the same value again and both callbacks agree.
     */
    private boolean flashOn = true; // true 表示当前模式为"开灯"（点击后打开闪光灯）

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flashlight;
    }

    @Override
    protected void initViews() {
        // 设置返回按钮点击事件
        ((QMUIAlphaImageButton) findCachedView(R.id.qib_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });

        // 设置闪光灯切换按钮点击事件
        ((ImageView) findCachedView(R.id.iv_flashlight)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Checked on every tap rather than once in initViews, so a permission granted
                // through the dialog takes effect on the next tap.
                if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    switchTorch();
                } else {
                    new QMUIDialog.MessageDialogBuilder(baseActivity)
                            .setTitle("使用该功能需要以下权限：")
                            .setMessage("相机权限说明:用于手电筒功能调取相机闪光灯")
                            .addAction("取消", DismissClickListener.instance)
                            .addAction(0, "授权", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                                    new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public final void onClick(QMUIDialog dialog, int index) {
                                            // Request code 1 identifies this request in the
                                            // permission result; the dialog is dismissed right
                                            // after the system prompt is requested.
                                            ActivityCompat.requestPermissions(baseActivity, new String[]{Manifest.permission.CAMERA}, 1);
                                            dialog.dismiss();
                                        }
                                    })
                            .show();
                }
            }
        });
    }

    // 切换手电筒开关
    private final void switchTorch() {
        // The callback sets flashOn and the icon on the UI thread from the status it reports.
        TorchManager.getInstance().setTorch(flashOn, new TorchManager.TorchCallback() {

                    @Override
                    public final void onResult(boolean status) {
                        runOnUiThread(() -> {
                            // A reported true means lit, so the next tap must send false; e.g.
                            // flashOn true -> setTorch(true, …) -> status true -> "on" icon and
                            // flashOn false.
                            if (status) {
                                ((ImageView) findCachedView(R.id.iv_flashlight)).setImageResource(R.mipmap.ic_flashlight_on);
                                flashOn = false;
                            } else {
                                ((ImageView) findCachedView(R.id.iv_flashlight)).setImageResource(R.mipmap.ic_flashlight_off);
                                flashOn = true;
                            }
                        });
                    }
                }
        );
    }

    // 缓存 findViewById 的结果
    public View findCachedView(int id) {
        // Created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null result is stored too, but it reads back as a miss, so an id with no view is
        // searched again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    // 页面销毁时，若手电筒仍处于开启状态，则关闭手电筒
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // flashOn false means the last reported status was lit, so switchTorch here sends false to
        // turn it off.
        if (!flashOn) {
            switchTorch();
        }
    }

    /**
     * Maps view ids (autoboxed Integers) to the views found for them; it is a raw type, so lookups
     * cast.
     */
    private HashMap viewCache;
}
