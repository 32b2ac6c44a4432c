/*
 * Replacement for RxHttp 2.x's RxHttpNoBodyParam (rxhttp.wrapper.param), not the real library:
 * a GET whose answer Gson parses, with the cache fallback set in RxHttpPlugins.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import rxhttp.RxHttpPlugins;

public class RxHttpNoBodyParam extends RxHttp {

    RxHttpNoBodyParam(String url) {
        super(url);
    }

    /**
     * Emits the parsed answer (off the main thread); when the network fails, the cached one.
     * A failure after disposal (the request is interrupted) is dropped.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.<T>create(emitter -> {
            try {
                emitter.onNext(fetch(type));
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    private <T> T fetch(Class<T> type) throws IOException {
        HttpUrl httpUrl = buildUrl();
        Gson gson = new Gson();
        String body;
        try {
            body = execute(httpUrl);
        } catch (IOException e) {
            String cached = RxHttpPlugins.readCache(httpUrl);
            if (cached == null) throw e;
            return gson.fromJson(cached, type);
        }
        T result = gson.fromJson(body, type);
        RxHttpPlugins.writeCache(httpUrl, body);
        return result;
    }
}
