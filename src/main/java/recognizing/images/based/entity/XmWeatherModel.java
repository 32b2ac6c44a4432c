package recognizing.images.based.entity;

import java.util.List;
import java.util.Map;

/**
 * Answer of the weather service (/wtr-v3/weather/all), read by Gson.
 */
public class XmWeatherModel {

    private CurrentModel current;
    private ForecastHourly forecastHourly;
    private ForecastDaily forecastDaily;
    private Map<String, String> aqi;

    public CurrentModel getCurrent() {
        return current;
    }

    public ForecastHourly getForecastHourly() {
        return forecastHourly;
    }

    public ForecastDaily getForecastDaily() {
        return forecastDaily;
    }

    public Map<String, String> getAqi() {
        return aqi;
    }

    public static class CurrentModel {
        private TemperatureModel temperature;
        private FeelsLikeModel feelsLike;
        private FeelsLikeModel humidity;
        private FeelsLikeModel pressure;
        private Wind wind;
        /** Weather code, a row of weatherinfobean. */
        private String weather;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public FeelsLikeModel getFeelsLike() {
            return feelsLike;
        }

        public FeelsLikeModel getHumidity() {
            return humidity;
        }

        public FeelsLikeModel getPressure() {
            return pressure;
        }

        public Wind getWind() {
            return wind;
        }

        public String getWeather() {
            return weather;
        }

        public static class TemperatureModel extends FeelsLikeModel {
        }
    }

    /** A reading with its unit; every reading of current has this shape. */
    public static class FeelsLikeModel {
        private String unit;
        private String value;

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }
    }

    public static class Wind {
        private FeelsLikeModel direction;
        private FeelsLikeModel speed;

        public FeelsLikeModel getDirection() {
            return direction;
        }

        public FeelsLikeModel getSpeed() {
            return speed;
        }
    }

    /** Hourly readings, starting at the current hour. */
    public static class ForecastHourly {
        private Values<Integer> temperature;
        private Values<Integer> weather;

        public Values<Integer> getTemperature() {
            return temperature;
        }

        public Values<Integer> getWeather() {
            return weather;
        }
    }

    /** Daily readings, starting today: temperature from = highest, to = lowest. */
    public static class ForecastDaily {
        private Values<Range> temperature;
        private Values<Range> weather;

        public Values<Range> getTemperature() {
            return temperature;
        }

        public Values<Range> getWeather() {
            return weather;
        }
    }

    public static class Values<T> {
        private List<T> value;

        public List<T> getValue() {
            return value;
        }
    }

    public static class Range {
        private String from;
        private String to;

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }
    }
}
