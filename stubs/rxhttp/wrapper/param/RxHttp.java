/*
 * Replacement for RxHttp 2.x (rxhttp.wrapper.param.RxHttp), not the real library: only the
 * members this app calls. Requests run on OkHttp; a URL with no scheme is resolved against the
 * app's server (system property api.url).
 */
package rxhttp.wrapper.param;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttp {

    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;

    final String url;
    final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String url) {
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Logs each request and its answer when debug is on (long answers are not split). */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }

    /** A GET request. */
    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    /** Adds a query parameter. */
    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** The full address: url (resolved against api.url when it has no scheme) plus the parameters. */
    HttpUrl buildUrl() {
        String full = url.startsWith("http://") || url.startsWith("https://") ? url
                : System.getProperty("api.url", "https://policy-pages.example") + "/" + url;
        HttpUrl.Builder builder = HttpUrl.get(full).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            Object value = param.getValue();
            builder.addQueryParameter(param.getKey(), value == null ? null : value.toString());
        }
        return builder.build();
    }

    /** Runs a GET on the calling thread; an HTTP error status is an IOException. */
    static String execute(HttpUrl url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            String body = response.body().string();
            if (debug) Log.d("RxHttp", url + " -> " + response.code() + " " + body);
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
            return body;
        }
    }
}
