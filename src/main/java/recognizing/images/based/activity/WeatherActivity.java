/*
 * Shows current conditions, an hourly strip and a daily grid for a chosen city, all filled from
 * one Retrofit request whose response showWeather maps onto views and two adapters. The province,
 * city name and city code are loaded in initView from the "weather_radar" PrefsStore, the same
 * keys TempActivity reads. Picking a city through the title saves it and posts a CityEvent; since
 * this activity registers itself with EventBus between onCreate and onDestroy, loadCity receives
 * that event and performs the new request.
 */
package recognizing.images.based.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import recognizing.images.based.api.WeatherApi;
import recognizing.images.based.ad.AdActivity;
import recognizing.images.based.adapter.DateWeatherAdapter;
import recognizing.images.based.adapter.HourWeatherAdapter;
import recognizing.images.based.model.CityCodeUtils;
import recognizing.images.based.model.PrefsStore;
import recognizing.images.based.model.WeatherUtils;
import recognizing.images.based.model.WindDirectionFormatter;
import recognizing.images.based.decoration.GridSpaceItemDecoration;
import recognizing.images.based.entity.JwtModel;
import recognizing.images.based.entity.JwxsModel;
import recognizing.images.based.entity.WeatherInfoBean;
import recognizing.images.based.entity.XmWeatherModel;
import recognizing.images.based.entity.event.CityEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WeatherActivity extends AdActivity {

    @BindView(R.id.day5)
    RecyclerView day5;
    
    @BindView(R.id.date_weather)
    RecyclerView dateWeather;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_sd)
    TextView tvSd;
    @BindView(R.id.tv_tq)
    TextView tvTq;
    
    @BindView(R.id.tv_fk)
    TextView tvFk;
    @BindView(R.id.tv_qy)
    TextView tvQy;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private PrefsStore prefs;
    /**
     * Defaults kept only when the preferences hold nothing; cityNum is the code the request sends.
     */
    private String cityNum = "101010100";
    private String province = "北京";
    private String city = "北京";

    /**
     * Created in initView with empty lists; showWeather replaces their contents with each
     * response.
     */
    private HourWeatherAdapter hourAdapter;
    private DateWeatherAdapter dateAdapter;

    // 切换页面更换城市
    private void saveCityChoice() {
        String code = CityCodeUtils.getCityCode(city);
        // A name with no code returns here, leaving cityNum, the saved keys and the title as they
        // were, so no event is posted and no request is made.
        if (TextUtils.isEmpty(code)) return;

        cityNum = code;
        prefs.putString("weather_province", province);
        prefs.putString("weather_city_num", cityNum);
        prefs.putString("weather_city", city);

        tvTitle.setText(city);

        // No request is made here directly: the event reaches loadCity on this activity, and on
        // any other registered subscriber, which sets the code and name and fetches again.
        EventBus.getDefault().post(new CityEvent(cityNum, this.city));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCityPicked(ProvinceEntity province, CityEntity city,
                              com.github.gzuliyujiang.wheelpicker.entity.CountyEntity county) {
        this.province = province.getName();
        // When the picker returns no city, the name is derived from the province name by
        // WeatherUtils before the code lookup.
        this.city = (city != null) ? city.getName() : WeatherUtils.getCityName(province.getName());
        saveCityChoice();
    }
    private void showWeather(XmWeatherModel weather) {
        XmWeatherModel.CurrentModel.TemperatureModel temperature = weather.getCurrent().getTemperature();
        XmWeatherModel.FeelsLikeModel feelsLike = weather.getCurrent().getFeelsLike();
        feelsLike.getUnit();
        feelsLike.getValue();
        String temperatureValue = temperature.getValue();

        // 天气代码 -> 名称
        WeatherInfoBean weatherInfoBean =
                LitePal.where("code =?", weather.getCurrent().getWeather())
                        .findFirst(WeatherInfoBean.class);
        // The current weather code is looked up in the local WeatherInfoBean table; the first
        // matching row supplies both the text and, through WeatherUtils.getWeatherIcon, the icon,
        // so a row for that code is needed.
        tvTq.setText(weatherInfoBean.getWea());

        int imgResId = WeatherUtils.getWeatherIcon(weatherInfoBean.getCode());
        iv.setImageResource(imgResId);
        tvTemp.setText(temperatureValue);
        weather.getCurrent().getPressure().getValue().toString();
        tvQy.setText(weather.getCurrent().getPressure().getValue());

        XmWeatherModel.Wind wind = weather.getCurrent().getWind();
        // The direction arrives as a numeric string, is parsed to double and turned into text by
        // WindDirectionFormatter, then prefixed to the speed and unit.
        String direction = new WindDirectionFormatter().format(
                Double.parseDouble(wind.getDirection().getValue()));

        // Both labels must be set before the daily list is built, because buildDaily receives
        // their current text.
        tvFk.setText(direction + wind.getSpeed().getValue() + wind.getSpeed().getUnit());
        tvSd.setText(weather.getCurrent().getHumidity().getValue() + "%");

        // 每小时
        List<JwxsModel> list = WeatherUtils.buildHourly(weather.getForecastHourly().getTemperature(),
                weather.getForecastHourly().getWeather());
        // 每天
        List<JwtModel> date = WeatherUtils.buildDaily(weather.getForecastDaily(),
                tvFk.getText().toString(),
                tvSd.getText().toString());

        // Both lists are rebuilt from this response and replace what the adapters held.
        hourAdapter.setList(list);
        dateAdapter.setList(date);
    }

 
    /**
     * 请求天气数据
     */
    private void requestWeather() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL comes from the weather.url system property when set, falling back to the
        // built-in service address; the converter maps the JSON body onto XmWeatherModel.
        builder.baseUrl(System.getProperty("weather.url", "https://weatherapi.market.xiaomi.com"));
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();

        WeatherApi service = retrofit.create(WeatherApi.class);

        // With the default code the key becomes "weathercn:101010100".
        String locationKey = "weathercn:" + cityNum;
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
                // Retrofit runs the call off the main thread and on Android delivers this callback
                // on it, so showWeather can touch views; a non-2xx status lands in the else
                // branch.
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

    /**
     * 弹出地址选择器
     */
    private void showCityPicker() {
        com.github.gzuliyujiang.wheelpicker.AddressPicker picker = new com.github.gzuliyujiang.wheelpicker.AddressPicker(host);
        picker.setAddressMode(1);
        picker.setOnAddressPickedListener(
                (province, city, county) -> onCityPicked(province, city, county)
        );
        picker.show();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weather;
    }

    @Override
    protected void initView() {
        topBar.setTitle("天气");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        prefs = new PrefsStore(host, "weather_radar");
        province = prefs.getString("weather_province", province);
        cityNum = prefs.getString("weather_city_num", cityNum);
        city = prefs.getString("weather_city", city);
        /* 获取现在的时间 */
        int hour = Integer.parseInt(WeatherUtils.formatTime("HH"));
        // The hour is read in 24-hour form for getPeriod, but the time is shown in 12-hour form.
        // At 14:05, hour is 14 and the display shows the period followed by "02:05".
        tvTime.setText(WeatherUtils.getPeriod(hour) + " " + WeatherUtils.formatTime("hh:mm"));
        tvTitle.setText(city);

        // rv设置adapter
        day5.setLayoutManager(new GridLayoutManager(host, 5));

        // The hourly view uses five columns; the daily grid uses three, with 17 dp and 24 dp of
        // spacing converted to pixels for GridSpaceItemDecoration.
        dateWeather.setLayoutManager(new GridLayoutManager(host, 3));
        dateWeather.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 17),
                QMUIDisplayHelper.dp2px(context, 24)));
        hourAdapter = new HourWeatherAdapter(
                new ArrayList<>());
        dateAdapter = new DateWeatherAdapter(
                new ArrayList<>());
        // Adapters are attached before requestWeather so that showWeather, which calls setList on
        // them, never finds them null.
        day5.setAdapter(hourAdapter);
        dateWeather.setAdapter(dateAdapter);

        requestWeather();
    }

    /**
     * MAIN delivers on the main thread; posting from the main thread, as saveCityChoice does, runs
     * this handler during the post call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadCity(CityEvent msg){
        cityNum = msg.getCityNum();
        city = msg.getCity();
        requestWeather();
        tvTitle.setText(city);
    }

    @OnClick
    public void onClick(View view) {
        // Only the title opens the picker; other clicks routed here do nothing.
        if (view.getId() == R.id.tv_title) {
            showCityPicker();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration here, paired with unregister in onDestroy, keeps loadCity receiving events
        // only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
