/*
 * Gson maps the answer's current, forecastHourly and forecastDaily objects onto these nested
 * classes by field name, so each field's name must match its JSON key. The two forecasts share the
 * Forecast and Values classes and differ only in element type: Integer for each hour and Range for
 * each day. Any key missing from the JSON leaves its field null, so callers check each level
 * before reading deeper.
 */
package recognizing.images.based.entity;

import java.util.List;

/**
 * Answer of the weather service (/wtr-v3/weather/all), read by Gson.
 */
public class XmWeatherModel {

    private CurrentModel current;
    /**
     * The type argument tells Gson what each list element holds; with Integer, every hourly
     * temperature and weather entry is read as a number.
     */
    private Forecast<Integer> forecastHourly;
    /**
     * Range applies to both lists here, so daily weather entries also come as from and to pairs.
     */
    private Forecast<Range> forecastDaily;

    public CurrentModel getCurrent() {
        return current;
    }

    public Forecast<Integer> getForecastHourly() {
        return forecastHourly;
    }

    public Forecast<Range> getForecastDaily() {
        return forecastDaily;
    }

    public static class CurrentModel {
        private TemperatureModel temperature;
        private FeelsLikeModel feelsLike;
        /**
         * Humidity and pressure reuse FeelsLikeModel because they have the same unit and value
         * shape.
         */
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

        /**
         * Adds no members; it only gives temperature its own type with the same unit and value.
         */
        public static class TemperatureModel extends FeelsLikeModel {
        }
    }

    /** A reading with its unit; every reading of current has this shape. */
    public static class FeelsLikeModel {
        private String unit;
        /**
         * Kept as a string even for numeric readings, so callers parse it or show it as text.
         */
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

    /**
     * A forecast: hourly readings from the current hour (Integer), or daily ones from today
     * (Range: temperature from = highest, to = lowest).
     */
    public static class Forecast<T> {
        private Values<T> temperature;
        private Values<T> weather;

        public Values<T> getTemperature() {
            return temperature;
        }

        public Values<T> getWeather() {
            return weather;
        }
    }

    public static class Values<T> {
        /**
         * One entry per hour or per day, in the order the service sends them.
         */
        private List<T> value;

        public List<T> getValue() {
            return value;
        }
    }

    public static class Range {
        /**
         * Both are strings; for daily temperature, from is the highest and to the lowest.
         */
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
