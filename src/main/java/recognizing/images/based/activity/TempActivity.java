/*
 * Shows the current temperature, humidity and wind speed for one chosen city, fetched from a
 * weather web service through Retrofit. The city is held in three fields (province, city name and
 * city code) that initView loads from the "weather_radar" PrefsStore before the first request.
 * Tapping the location label opens an address picker; the picked name is turned into a code by
 * CityCodeUtils, then saved, shown and fetched again. WeatherActivity writes the same three keys
 * to the same store, and onResume re-reads them so a city chosen there triggers a new request
 * here.
 */
package recognizing.images.based.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

import retrofit2.converter.gson.GsonConverterFactory;

import recognizing.images.based.api.WeatherApi;
import recognizing.images.based.ad.AdActivity;
import recognizing.images.based.model.CityCodeUtils;
import recognizing.images.based.model.PrefsStore;
import recognizing.images.based.entity.XmWeatherModel;
import recognizing.images.based.view.Thermograph;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TempActivity extends AdActivity {

    @BindView(R.id.tv_wd)
    TextView tvWd;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_sd)
    TextView tv_sd;
    @BindView(R.id.tv_sfd)
    TextView tv_fd;
    @BindView(R.id.temp_view)
    Thermograph tempView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private PrefsStore prefs;
    /**
     * Defaults kept only when the preferences hold no saved value; cityNum is the code sent in the
     * request, and city is the name shown on the label.
     */
    private String cityNum = "101010100";
    private String province = "北京";
    private String city = "北京";

    /**
     * If the city has no code, nothing changes: the fields go back to the saved city, and the
     * preferences, the label and the weather request all keep it. All three keys are saved
     * together so that initView and onResume read a matching set.
     */
    private void saveCityChoice() {
        String code = CityCodeUtils.getCityCode(city);
        if (TextUtils.isEmpty(code)) {
            province = prefs.getString("weather_province", "北京");
            city = prefs.getString("weather_city", "北京");
            return;
        }

        cityNum = code;
        prefs.putString("weather_province", province);
        prefs.putString("weather_city_num", cityNum);
        prefs.putString("weather_city", city);

        tvLocation.setText(city);
        requestWeather();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onLocationClick(View v) {
        showCityPicker();
    }

    /**
     * Only the province and city names are used; the county argument is ignored, and
     * saveCityChoice then decides whether the pick is kept.
     */
    private void onCityPicked(ProvinceEntity province, CityEntity city,
                              com.github.gzuliyujiang.wheelpicker.entity.CountyEntity county) {
        this.province = province.getName();
        this.city = city.getName();
        saveCityChoice();
    }

    private void showWeather(XmWeatherModel weather) {
        XmWeatherModel.CurrentModel.TemperatureModel temperature = weather.getCurrent().getTemperature();
        XmWeatherModel.FeelsLikeModel feelsLike = weather.getCurrent().getFeelsLike();

        // The unit comes from the feels-like block and is appended to the actual temperature
        // value.
        String unit = feelsLike.getUnit();

        String value = temperature.getValue();
        tvWd.setText(value + unit);
        // The value must be a numeric string, since Float.parseFloat throws NumberFormatException
        // otherwise; for example "23" becomes 23.0f for the thermograph.
        tempView.setValue(Float.parseFloat(value));
        String humidity = weather.getCurrent().getHumidity().getValue();
        tv_sd.setText(humidity + "%");
        XmWeatherModel.Wind wind = weather.getCurrent().getWind();
        tv_fd.setText(wind.getSpeed().getValue() + wind.getSpeed().getUnit());
    }

    private void requestWeather() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL can be overridden with the weather.url system property; otherwise the
        // built-in service address is used. A new Retrofit instance is built on every call.
        builder.baseUrl(System.getProperty("weather.url", "https://weatherapi.market.xiaomi.com"));
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        WeatherApi service = retrofit.create(WeatherApi.class);

        // With the default code the key becomes "weathercn:101010100".
        String locationKey = "weathercn:" + cityNum;
        // enqueue runs the call asynchronously, and on Android Retrofit delivers the callbacks on
        // the main thread, which lets them update views and show toasts directly.
        service.getWeather(
                "0", "0",
                locationKey,
                "1",
                "YOUR_APP_KEY",
                "YOUR_SIGN",
                "false",
                "zh_cn"
        ).enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Log.i("", "response =" + response);
                // A non-2xx status reaches the else branch, while a network or parsing failure
                // goes to onFailure; both show the same error toast.
                if (response.isSuccessful()) {
                    showWeather(response.body());
                } else {
                    Toast.makeText(host, "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<XmWeatherModel> call, Throwable throwable) {
                throwable.printStackTrace();
                Toast.makeText(host, "天气查询错误！", Toast.LENGTH_LONG).show();

            }
        });
    }

    // 弹出地址选择器
    private void showCityPicker() {
        com.github.gzuliyujiang.wheelpicker.AddressPicker picker =
                new com.github.gzuliyujiang.wheelpicker.AddressPicker(host);
        picker.setAddressMode(1);
        picker.setOnAddressPickedListener(
                (province, city, county) -> onCityPicked(province, city, county)
        );
        picker.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temp;
    }

    @Override
    protected void initView() {
        topBar.setTitle("温度计");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        // Each key is read with the current field value as its default, so a first launch keeps
        // the defaults and requests the default code.
        prefs = new PrefsStore(host, "weather_radar");
        province = prefs.getString("weather_province", province);
        cityNum = prefs.getString("weather_city_num", cityNum);
        city = prefs.getString("weather_city", city);

        tvLocation.setText(city);
        tvLocation.setOnClickListener(v -> onLocationClick(v));

        requestWeather();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The store is re-read because another screen writing the same keys may have saved a
        // different city while this one was paused.
        prefs = new PrefsStore(host, "weather_radar");
        province = prefs.getString("weather_province", province);
        String savedCity = prefs.getString("weather_city", city);
        tvLocation.setText(city);

        String savedCityNum = prefs.getString("weather_city_num", cityNum);
        // Only a changed code triggers a new request; when the saved code matches the one already
        // loaded, nothing is fetched again.
        if (!savedCityNum.equals(cityNum)) {
            cityNum = savedCityNum;
            city = savedCity;
            tvLocation.setText(city);
            requestWeather();
        }
    }

}
