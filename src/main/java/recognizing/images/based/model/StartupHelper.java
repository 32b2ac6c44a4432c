/*
 * Sets up RxHttp once for the application. It uses an OkHttp client that keeps cookies in a file
 * under the external cache folder and allows 10 seconds each to connect, read and write. It also
 * turns on debug logging and a response cache.
 */
package recognizing.images.based.model;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class StartupHelper {

    public static void init(Application application) {
        File cookieFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client);
        RxHttp.setDebug(true, true);

        //IO缓存目录
        File cacheFile = new File(application.getExternalCacheDir(), "RxHttpCache");
        // The cache is capped at 100 * 1000 bytes, and the mode tries the network first and falls
        // back to the cache when the request fails.
        RxHttpPlugins.setCache(cacheFile, 100 * 1000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The time parameter is left out of cache keys, so requests that differ only in it share
        // one entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }

}
