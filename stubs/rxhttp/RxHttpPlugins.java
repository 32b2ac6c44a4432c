/*
 * Replacement for RxHttp 2.x's RxHttpPlugins (rxhttp), not the real library: only the cache
 * settings this app calls. The last good body of each request is kept as a file in the cache
 * folder, keyed by its URL without the excluded query parameters.
 */
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import okhttp3.HttpUrl;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {

    private static File cacheDir;
    private static long cacheMaxSize;
    private static CacheMode cacheMode;
    private static String[] excludeCacheKeys = new String[0];

    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys = keys;
    }

    /** The cached body for url, or null when there is none (or no cache is set). */
    public static synchronized String readCache(HttpUrl url) throws IOException {
        File file = cacheFile(url);
        if (file == null || !file.exists()) return null;
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        }
    }

    /** Keeps body for url, then drops the oldest files while the folder is over its size. */
    public static synchronized void writeCache(HttpUrl url, String body) throws IOException {
        File file = cacheFile(url);
        if (file == null) return;
        cacheDir.mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeUtf8(body);
        }
        File[] files = cacheDir.listFiles();
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        long total = 0;
        for (File f : files) {
            total += f.length();
            if (total > cacheMaxSize && !f.equals(file)) f.delete();
        }
    }

    private static File cacheFile(HttpUrl url) {
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || cacheDir == null) return null;
        HttpUrl.Builder key = url.newBuilder();
        for (String name : excludeCacheKeys) key.removeAllQueryParameters(name);
        return new File(cacheDir, ByteString.encodeUtf8(key.build().toString()).md5().hex());
    }
}
