/*
 * Turns the camera flash on and off as a torch through android.hardware.Camera. All state is
 * static: the open camera, its parameters, the flash mode read at opening and a SurfaceTexture
 * used as the preview target. Turning on opens the camera if needed, sets torch mode and starts
 * the preview. Turning off stops the preview, sets flash off, writes back the saved mode and
 * releases the camera. turnOn and turnOff are synchronized on the single instance, so the body of
 * one runs only while the other isn't running.
 */
package recognizing.images.based.model;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

public class TorchManager {

    private static TorchManager instance;
    private static Camera camera;
    private static Camera.Parameters parameters;
    private static String flashMode;
    private static SurfaceTexture surfaceTexture;

    private TorchManager() {
    }

    /**
     * Writes back the flash mode saved at opening before releasing; if that throws, the camera is
     * still released.
     */
    private synchronized void releaseCamera() {
        try {
            if (camera != null) {
                parameters.setFlashMode(flashMode);
                camera.setParameters(parameters);
                forceRelease();
            }
        } catch (Exception e) {
            e.printStackTrace();
            forceRelease();
        }
    }

    /**
     * The instance is created on the first call; the camera state it works on is static.
     */
    public static TorchManager getInstance() {
        if (instance == null) {
            instance = new TorchManager();
        }

        return instance;
    }

    /**
     * The work runs on a new thread, and the callback fires on that thread. It reports whether the
     * torch is on afterwards, so a failed switch reports the old state.
     */
    public void setTorch(final boolean enabled, final TorchCallback cb) {
        new Thread(() -> applyTorch(enabled, cb)).start();
    }

    private void applyTorch(boolean enabled, TorchCallback cb) {
        if (enabled) {
            turnOn();
        } else {
            turnOff();
        }
        // Turning off always leaves camera null, and turning on keeps it open only on success, so
        // non-null means the torch is on.
        cb.onResult(camera != null);
    }

    private synchronized void turnOff() {
        try {
            if (camera != null) {
                camera.stopPreview();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }

            // After this, camera is null on every path, including when setting flash off threw.
            releaseCamera();
        } catch (Exception e) {
            e.printStackTrace();
            forceRelease();
        }
    }

    private synchronized void turnOn() {
        // A camera that is already open is reused, so repeated on requests don't open it again.
        if (camera == null) {
            openCamera();
        }

        try {
            if (camera != null) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                // Preview starts after torch mode is set, using the SurfaceTexture attached when
                // the camera was opened as its target.
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
            forceRelease();
        }
    }

    private synchronized void openCamera() {
        try {
            camera = Camera.open();
            // A SurfaceTexture built with texture name 0 gives the preview a target without any
            // view on screen.
            surfaceTexture = new SurfaceTexture(0);
            camera.setPreviewTexture(surfaceTexture);
        } catch (Exception e) {
            e.printStackTrace();
            // If Camera.open threw, camera is still null here and nothing is released; if
            // setPreviewTexture threw, the opened camera is released.
            releaseCamera();
        }

        if (camera != null) {
            parameters = camera.getParameters();
            // The current mode is kept so releaseCamera can put it back.
            flashMode = parameters.getFlashMode();
        }

        // With no mode read, for example when the camera never opened, OFF is the mode to restore.
        if (flashMode == null) {
            flashMode = Camera.Parameters.FLASH_MODE_OFF;
        }
    }

    /**
     * Releases the camera and its preview texture without touching parameters. Used after setting
     * parameters has already thrown, and as the last step of releaseCamera.
     */
    private synchronized void forceRelease() {
        if (camera != null) {
            camera.release();
            camera = null;
            surfaceTexture.release();
        }
    }

    public interface TorchCallback {
        void onResult(boolean enabled);
    }
}
