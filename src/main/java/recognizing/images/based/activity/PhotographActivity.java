/*
 * Runs a camera preview on a SurfaceView, focuses where the user taps, and saves a still as a JPEG
 * before passing its path to RecognitionActivity. The camera is opened in onResume and released in
 * onPause. The surface callbacks track whether the preview display exists, and the preview starts
 * from whichever of the two becomes ready second. The camera field is null whenever no camera is
 * held, so focusAt and takePicture check it first, and taps made before permission or after a
 * failed open do nothing.
 */
package recognizing.images.based.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import recognizing.images.based.App;
import recognizing.images.based.base.BaseActivity;
import recognizing.images.based.view.camera.CameraFocusView;

/**
 * 拍照识别：相机预览，点按对焦，拍照保存后交给 RecognitionActivity。
 */
public class PhotographActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Held from onResume to onPause; null when permission is missing, when opening failed, or
     * while the screen is paused.
     */
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * True between surfaceCreated and surfaceDestroyed; setPreviewDisplay needs a live surface.
     */
    private boolean surfaceReady;
    private CameraFocusView focusView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photograph;
    }

    @Override
    protected void initView() {
        holder = ((SurfaceView) findViewById(R.id.surface_view)).getHolder();
        holder.addCallback(this);
        focusView = findViewById(R.id.focus_view);
        // Only ACTION_UP triggers focusing, so a drag focuses once where the finger lifts;
        // returning true consumes the whole gesture so that the up event arrives here.
        focusView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) focusAt(event.getX(), event.getY());
            return true;
        });
        findViewById(R.id.btn_shutter).setOnClickListener(v -> takePicture());
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 授权后回到本页时 onResume 打开相机
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return;
        try {
            camera = Camera.open();
            // This rotates only the on-screen preview to portrait; the saved JPEG needs the
            // separate setRotation below.
            camera.setDisplayOrientation(90);
            // 照片与预览同向（竖拍存为竖图）
            Camera.Parameters parameters = camera.getParameters();
            parameters.setRotation(90);
            camera.setParameters(parameters);
            // If the surface already exists, the preview starts here; otherwise surfaceCreated
            // starts it once the surface appears.
            if (surfaceReady) startPreview();
        } catch (RuntimeException e) {
            // Camera.open throws a RuntimeException when the camera is busy or unavailable;
            // clearing the field keeps the null checks in the other methods valid.
            camera = null;
            showToast("无法打开相机");
        }
    }

    /** 离开页面即释放相机（销毁前也总会先经过这里） */
    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Nulling after release makes a second call do nothing, and focus and shutter taps do
            // nothing until onResume reopens the camera.
            camera = null;
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void focusAt(float x, float y) {
        if (camera == null) return;
        focusView.showFocusAt(x, y);
        // The focus marker is hidden when autofocus reports back, whether or not focusing
        // succeeded.
        camera.autoFocus((success, c) -> focusView.hideFocus());
    }

    private void takePicture() {
        if (camera == null) return;
        // Only the JPEG callback, the third argument, is given; the shutter and raw callbacks are
        // null.
        camera.takePicture(null, null, (data, c) -> {
            // Naming the file by the current milliseconds gives each shot its own file in the
            // app's save directory.
            File file = new File(App.getInstance().getSaveDir(), System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                showToast("保存图片失败");
                // On a write failure the user gets a toast, and the recognition screen is not
                // opened.
                return;
            }
            RecognitionActivity.Companion.start(this, file.getAbsolutePath());
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // Covers the order in which onResume opened the camera before the surface existed.
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // With the flag cleared, onResume will not point the camera at a surface that is gone.
        surfaceReady = false;
    }
}
