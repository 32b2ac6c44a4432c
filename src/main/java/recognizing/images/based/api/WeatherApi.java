/*
 * Retrofit interface for a single GET weather request that returns XmWeatherModel. Each argument
 * becomes a query parameter with the name given in its annotation, and Retrofit leaves out
 * parameters passed as null. The path starts with "/", so it is resolved from the host of the base
 * URL. The returned Call does nothing until the caller executes or enqueues it.
 */
package recognizing.images.based.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import recognizing.images.based.entity.XmWeatherModel;

public interface WeatherApi {

    @GET("/wtr-v3/weather/all")
    Call<XmWeatherModel> getWeather(
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("locationKey") String locationKey,
            @Query("days") String days,
            @Query("appKey") String appKey,
            @Query("sign") String sign,
            @Query("isGlobal") String isGlobal,
            @Query("locale") String locale);

}
