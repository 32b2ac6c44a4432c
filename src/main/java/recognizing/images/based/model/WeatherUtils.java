package recognizing.images.based.model;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import recognizing.images.based.entity.JwtModel;
import recognizing.images.based.entity.JwxsModel;
import recognizing.images.based.entity.XmWeatherModel;

/**
 * Time texts and the hourly / daily lists of the weather screen.
 */
public final class WeatherUtils {

    /** The hourly grid shows this many hours, from the current one. */
    private static final int HOURS = 5;

    private WeatherUtils() {
    }

    /** Now, in the given SimpleDateFormat pattern. */
    public static String formatTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** The part of the day for an hour of 0..23. */
    public static String getPeriod(int hour) {
        if (hour < 6) return "凌晨";
        if (hour < 9) return "早上";
        if (hour < 11) return "上午";
        if (hour < 13) return "中午";
        if (hour < 18) return "下午";
        return "晚上";
    }

    /** A city name from a province name: 北京市 -> 北京, 广东省 -> 广东. */
    public static String getCityName(String province) {
        return province.replaceAll("(省|市|自治区)$", "");
    }

    /** Icon of a weather code. */
    public static int getWeatherIcon(int code) {
        int imgResId;
        // Codes map to four icons: 0 to icon04, the first group to icon02, the second group to
        // icon03, and every other code, such as 1, 2 or 18, to icon01.
        switch (code) {
            case 0:
                imgResId = R.mipmap.weather_icon04;
                break;
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                imgResId= R.mipmap.weather_icon02;
                break;
            case 6:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 26:
            case 27:
            case 28:
                imgResId = R.mipmap.weather_icon03;
                break;
            default:
                imgResId = R.mipmap.weather_icon01;
                break;
        }
        return imgResId;
    }

    /** The first hours of the hourly forecast, labelled "HH:00" from the current hour. */
    public static List<JwxsModel> buildHourly(XmWeatherModel.Values<Integer> temperature,
                                              XmWeatherModel.Values<Integer> weather) {
        List<JwxsModel> list = new ArrayList<>();
        int hour = Integer.parseInt(formatTime("HH"));
        int n = Math.min(HOURS, Math.min(temperature.getValue().size(), weather.getValue().size()));
        for (int i = 0; i < n; i++) {
            list.add(new JwxsModel(String.format(Locale.getDefault(), "%02d:00", (hour + i) % 24),
                    getWeatherIcon(weather.getValue().get(i)),
                    String.valueOf(temperature.getValue().get(i))));
        }
        return list;
    }

    /**
     * One row a day from today: weekday, date, daytime weather icon, highest / lowest. The rows
     * show no wind or humidity.
     */
    public static List<JwtModel> buildDaily(XmWeatherModel.Forecast<XmWeatherModel.Range> forecastDaily,
                                            String windText, String humidityText) {
        List<JwtModel> list = new ArrayList<>();
        List<XmWeatherModel.Range> temperature = forecastDaily.getTemperature().getValue();
        List<XmWeatherModel.Range> weather = forecastDaily.getWeather().getValue();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < Math.min(temperature.size(), weather.size()); i++) {
            String week = i == 0 ? "今天" : new SimpleDateFormat("EEE", Locale.CHINA).format(day.getTime());
            list.add(new JwtModel(week, new SimpleDateFormat("MM/dd", Locale.CHINA).format(day.getTime()),
                    getWeatherIcon(Integer.parseInt(weather.get(i).getFrom())),
                    temperature.get(i).getFrom(), temperature.get(i).getTo()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
