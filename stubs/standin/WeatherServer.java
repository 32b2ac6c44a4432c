/*
 * Stand-in, not the real service: the weather service (GET /wtr-v3/weather/all). It answers in
 * the service's JSON shape (current, forecastHourly, forecastDaily, aqi) for the cities in
 * weather.json, keyed by the city code in locationKey=weathercn:<code>; the hourly forecast is
 * computed from each city's current reading and first day. Any other city gets 404.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

public class WeatherServer extends StandInServer {

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String key = query(exchange).getOrDefault("locationKey", "");
        JsonObject cities = JsonParser.parseString(data("weather.json")).getAsJsonObject();
        JsonObject city = key.startsWith("weathercn:") ? cities.getAsJsonObject(key.substring(10)) : null;
        if (city == null) {
            JsonObject error = new JsonObject();
            error.addProperty("status", 404);
            error.addProperty("message", "no weather data for locationKey " + key);
            send(exchange, 404, "application/json", error.toString());
            return;
        }
        send(exchange, 200, "application/json", answer(city).toString());
    }

    /** The service's answer from one city's numbers (see weather.json). */
    private static JsonObject answer(JsonObject city) {
        JsonObject current = new JsonObject();
        current.add("temperature", reading("℃", city.get("temperature")));
        current.add("feelsLike", reading("℃", city.get("feelsLike")));
        current.add("humidity", reading("%", city.get("humidity")));
        current.add("pressure", reading("mb", city.get("pressure")));
        current.addProperty("weather", city.get("weather").getAsString());
        JsonObject wind = new JsonObject();
        wind.add("direction", reading("°", city.get("windDirection")));
        wind.add("speed", reading("km/h", city.get("windSpeed")));
        current.add("wind", wind);

        // Daily rows are [weather code, highest, lowest].
        JsonArray days = city.getAsJsonArray("daily");
        JsonArray dayTemperatures = new JsonArray();
        JsonArray dayWeathers = new JsonArray();
        for (JsonElement day : days) {
            JsonArray d = day.getAsJsonArray();
            dayTemperatures.add(range(d.get(1), d.get(2)));
            dayWeathers.add(range(d.get(0), d.get(0)));
        }
        JsonObject daily = new JsonObject();
        daily.add("temperature", values("℃", dayTemperatures));
        daily.add("weather", values(null, dayWeathers));

        // 24 hours from now: the temperature swings 3 degrees around the current one; the current
        // weather holds for 3 hours, then today's forecast.
        int temperature = city.get("temperature").getAsInt();
        JsonArray hourTemperatures = new JsonArray();
        JsonArray hourWeathers = new JsonArray();
        for (int i = 0; i < 24; i++) {
            hourTemperatures.add(temperature + Math.round(3 * Math.sin(i * Math.PI / 12)));
            hourWeathers.add(i < 3 ? city.get("weather").getAsInt() : days.get(0).getAsJsonArray().get(0).getAsInt());
        }
        JsonObject hourly = new JsonObject();
        hourly.add("temperature", values("℃", hourTemperatures));
        hourly.add("weather", values(null, hourWeathers));

        JsonObject aqi = new JsonObject();
        aqi.addProperty("aqi", city.get("aqi").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("current", current);
        answer.add("forecastHourly", hourly);
        answer.add("forecastDaily", daily);
        answer.add("aqi", aqi);
        return answer;
    }

    private static JsonObject reading(String unit, JsonElement value) {
        JsonObject reading = new JsonObject();
        reading.addProperty("unit", unit);
        reading.addProperty("value", value.getAsString());
        return reading;
    }

    private static JsonObject range(JsonElement from, JsonElement to) {
        JsonObject range = new JsonObject();
        range.addProperty("from", from.getAsString());
        range.addProperty("to", to.getAsString());
        return range;
    }

    private static JsonObject values(String unit, JsonArray value) {
        JsonObject values = new JsonObject();
        if (unit != null) values.addProperty("unit", unit);
        values.add("value", value);
        return values;
    }
}
