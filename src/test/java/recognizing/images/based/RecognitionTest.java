/*
 * Drives the photo flow under Robolectric: RegActivity's button opens PhotographActivity, which
 * needs the camera permission before its shutter starts RecognitionActivity with the saved file in
 * the PicturePath extra, and a result row there opens BaikeActivity with a Content extra.
 * ShadowJpegCamera hands a prepared JPEG to the capture callback, picked by the rotation set on
 * the camera parameters, and setUp fills that static table before each test. The other tests give
 * RecognitionActivity files directly and check the use counter under "times" in the "sp"
 * preferences, which a service error leaves at 0 and which at 20 stops requests.
 */
package recognizing.images.based;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import recognizing.images.based.activity.BaikeActivity;
import recognizing.images.based.activity.PhotographActivity;
import recognizing.images.based.activity.RecognitionActivity;
import recognizing.images.based.activity.RegActivity;
import recognizing.images.based.ad.AdConfig;
import standin.StandIns;

/** Take a photo, recognise it, read a result's encyclopedia text. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {

    /** Robolectric's camera hands an empty picture; this one hands a real JPEG, turned as set. */
    @Implements(Camera.class)
    public static class ShadowJpegCamera extends ShadowCamera {
        /**
         * Index 0 holds the 40x30 JPEG and index 1 the 30x40 one; setUp must fill it before any
         * capture, or the lookup throws.
         */
        static byte[][] jpegs;

        /**
         * Only the JPEG callback is run, at once and with a null camera; the shutter and raw
         * callbacks are ignored.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback s, Camera.PictureCallback raw, Camera.PictureCallback jpg) {
            // For example, a rotation of 90 gives 90 % 180 = 90, so the 30x40 picture is handed
            // over, while 0 or 180 give the 40x30 one.
            jpg.onPictureTaken(jpegs[shadowOf(getParameters()).getRotation() % 180 == 0 ? 0 : 1], null);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Ads stay off and the Baidu token is the one the later tests compare against
        // "wrong-token", which the service refuses.
        AdConfig.closeAd = true;
        AdConfig.setBaidu("standin-token");
        StandIns.startAll();
        // Both orientations are encoded afresh each run, because the shadow reads them through a
        // static field.
        ShadowJpegCamera.jpegs = new byte[][]{redJpeg(false), redJpeg(true)};
    }

    /** A 40x30 picture (30x40 turned), red but for a white corner. */
    private static byte[] redJpeg(boolean turned) throws Exception {
        // TYPE_INT_RGB has no alpha channel, which the JDK's JPEG writer needs in order to encode
        // the image.
        BufferedImage image = new BufferedImage(turned ? 30 : 40, turned ? 40 : 30, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.RED);
        // The 40x40 fill covers the whole canvas in either orientation, 40x30 or 30x40; only the
        // 8x8 top-left corner is then painted white.
        g.fillRect(0, 0, 40, 40);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 8, 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /**
     * setup() takes the activity through create, start and resume, so whatever it starts on resume
     * has already begun when this returns.
     */
    private static RecognitionActivity recognise(String path) {
        return Robolectric.buildActivity(RecognitionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecognitionActivity.class).putExtra("PicturePath", path)).setup().get();
    }

    private static String redPicture() throws Exception {
        // Every call writes the same red.jpg in the cache folder, overwriting what an earlier call
        // left there.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.jpg");
        Files.write(file.toPath(), redJpeg(false));
        return file.getPath();
    }

    private static int times() {
        // Reads the count with default 0, so a fresh app with nothing stored reads as no uses.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp", 0).getInt("times", 0);
    }

    @Test
    @Config(shadows = ShadowJpegCamera.class)
    public void cameraOpensOncePermittedAndSavesThePhotoUprightForRecognition() throws Exception {
        Activity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        // The tap must start PhotographActivity; the intent is passed on as-is, so the new screen
        // sees the same extras.
        Host.click(reg.getWindow().getDecorView(), "开始拍照");
        Intent open = Host.nextStarted(reg);
        assertEquals(PhotographActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<PhotographActivity> screen = Robolectric.buildActivity(PhotographActivity.class, open).setup();
        Activity photo = screen.get();
        // The first setup already asks for the camera permission, before any tap.
        assertEquals(Manifest.permission.CAMERA, shadowOf(photo).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(photo).getNextStartedActivity(); // the system's permission request
        // Without the permission the shutter tap must start nothing; clearing the queue just
        // before makes this null check meaningful.
        Host.click(photo.getWindow().getDecorView(), "拍照");
        assertNull(shadowOf(photo).getNextStartedActivity());

        // The grant alone is not enough: the test pauses and resumes the screen before tapping
        // again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.pause().resume(); // back from the permission request
        Host.click(photo.getWindow().getDecorView(), "拍照");
        Intent next = Host.nextStarted(photo);
        assertEquals(RecognitionActivity.class.getName(), next.getComponent().getClassName());
        // The saved file must sit directly in App's save folder.
        File saved = new File(next.getStringExtra("PicturePath"));
        assertEquals(App.getInstance().getSaveDir(), saved.getParent());
        BufferedImage picture = ImageIO.read(saved);
        // Portrait holds whether the app set a 90 or 270 rotation, making the shadow hand over the
        // 30x40 JPEG, or turned the 40x30 one itself.
        assertTrue(picture.getWidth() < picture.getHeight());
    }

    @Test
    public void recognitionListsResultsCountsUseAndABaikeResultOpensItsText() throws Exception {
        RecognitionActivity activity = recognise(redPicture());
        RecyclerView list = activity.findViewById(R.id.recycler_recognition);
        // Three rows are expected for the red picture, the first reading 红色, and one recognition
        // is expected to leave the counter at 2.
        Host.waitFor(() -> list.getChildCount() == 3);
        assertEquals("红色", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item1)).getText().toString());
        assertEquals(2, times());
        list.getChildAt(2).performClick(); // orientation: no baike info, nothing opens
        assertNull(shadowOf(activity).getNextStartedActivity());

        list.getChildAt(0).performClick();
        // The Content extra is the text BaikeActivity must show unchanged.
        Intent baike = Host.nextStarted(activity);
        String text = baike.getStringExtra("Content");
        assertTrue(text, text.startsWith("图片的主色是红色"));
        Activity shown = Robolectric.buildActivity(BaikeActivity.class, baike).setup().get();
        assertEquals(text, ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void limitMissingFileAndServiceError() throws Exception {
        // A path that does not exist must end with a toast and the loading dialog closed, not left
        // showing.
        recognise("/no/such/file.jpg");
        Host.waitFor(() -> "文件错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading indicator

        AdConfig.setBaidu("wrong-token");
        recognise(redPicture());
        // The service's message is toasted word for word, and the failed call leaves the counter
        // at 0.
        Host.waitFor(() -> "Access token invalid or no longer valid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, times());

        AdConfig.setBaidu("standin-token");
        // commit() writes synchronously, so the activity built next already reads 20.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp", 0).edit().putInt("times", 20).commit();
        int dialogs = ShadowDialog.getShownDialogs().size();
        RecognitionActivity limited = recognise(redPicture());
        // No wait is needed here: the refusal is toasted during setup, and its text differs from
        // the previous toast, so the earlier message cannot match.
        assertEquals("网络繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Counting shown dialogs before and after proves no loading dialog appeared, hence no
        // request was sent.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size()); // no loading: no request
        assertEquals(0, ((RecyclerView) limited.findViewById(R.id.recycler_recognition)).getAdapter().getItemCount());
    }
}
