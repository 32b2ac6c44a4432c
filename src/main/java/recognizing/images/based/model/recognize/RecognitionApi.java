/*
 * Sends an image for general object recognition and hands the outcome to a callback on the main
 * thread. recognize posts the Base64 text as a form, and OkHttp runs the call in the background. A
 * network failure, an error_msg in the reply or a reply that is not JSON each end in onFail. Any
 * other reply counts as a success: it bumps a stored use counter and goes to onSuccess with the
 * raw JSON.
 */
package recognizing.images.based.model.recognize;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import recognizing.images.based.ad.AdConfig;
import recognizing.images.based.model.PrefStore;

/**
 * 通用物体识别（advanced_general）：图片以 Base64 表单提交，结果回到主线程。
 */
public class RecognitionApi {

    private static final OkHttpClient client = new OkHttpClient();

    public static void recognize(final Activity activity, String base64, final RecognitionCallback callback) {
        // The host can be replaced through the recognize.url system property, and the access token
        // comes from AdConfig.
        String url = System.getProperty("recognize.url", "https://aip.baidubce.com")
                + "/rest/2.0/image-classify/v2/advanced_general?access_token=" + AdConfig.getBaidu();
        FormBody body = new FormBody.Builder().add("image", base64).add("baike_num", "5").build();
        // enqueue runs the call on OkHttp's own threads, so both callbacks below start off the
        // main thread and post back with runOnUiThread.
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(() -> callback.onFail(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not looked at: only an error_msg field decides failure, and
                // optString returns null when that field is absent.
                String json = response.body().string();
                String error;
                try {
                    // 出错时服务返回 error_code / error_msg
                    error = new JSONObject(json).optString("error_msg", null);
                } catch (JSONException e) {
                    error = e.getMessage();
                }
                final String msg = error;
                activity.runOnUiThread(() -> {
                    if (msg != null) {
                        callback.onFail(msg);
                        return;
                    }
                    // 识别次数，RecognitionActivity 据此限制使用
                    PrefStore store = new PrefStore(activity, "sp");
                    // The counter starts from 1 when unset, so the first success stores 2, and it
                    // only grows on success.
                    store.putInt("times", store.getInt("times", 1) + 1);
                    callback.onSuccess(json);
                });
            }
        });
    }
}
