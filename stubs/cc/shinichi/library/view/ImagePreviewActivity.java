/*
 * Replacement for BigImageViewPager's preview screen (cc.shinichi.library.view), not the real
 * library: the picture full screen (Glide), with a close button and a download button when
 * ImagePreview turned them on. Download saves the picture into the public Pictures folder.
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;


public class ImagePreviewActivity extends Activity {

    public static final String EXTRA_IMAGE = "image";
    public static final String EXTRA_SHOW_CLOSE = "showCloseButton";
    public static final String EXTRA_SHOW_DOWN = "showDownButton";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String image = getIntent().getStringExtra(EXTRA_IMAGE);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // This stub shows one picture in a plain ImageView with no pinch zoom or paging, while the
        // library's preview screen zooms and swipes among several pictures.
        ImageView picture = new ImageView(this);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(picture, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(this).load(image).into(picture);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CLOSE, false)) {
            addButton(root, "关闭", Gravity.TOP | Gravity.END, v -> finish());
        }
        if (getIntent().getBooleanExtra(EXTRA_SHOW_DOWN, false)) {
            addButton(root, "下载", Gravity.BOTTOM | Gravity.END, v -> download(image));
        }
        setContentView(root);
    }

    private void addButton(FrameLayout root, String text, int gravity, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        root.addView(button, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    /** Saves the picture, as Glide loads it (asset, file or web), as a PNG in Pictures. */
    private void download(String image) {
        new Thread(() -> {
            String message;
            try {
                Bitmap bitmap = Glide.with(getApplicationContext()).asBitmap().load(image).submit().get();
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                File target = new File(dir, System.currentTimeMillis() + ".png");
                try (OutputStream out = new FileOutputStream(target)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                message = "已保存到" + target.getPath();
            } catch (Exception e) {
                message = "保存失败";
            }
            String shown = message;
            runOnUiThread(() -> Toast.makeText(getApplicationContext(), shown, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
