/*
 * Stand-in, not the real service: the app's own server. Answers api/queryConfigByKey (the ad and
 * service config of a key), api/getPolicyInfo (the page name of the privacy policy or user
 * agreement), the pages it names (/m/<page>) and article pages (/article/<n>.html), from
 * appserver.json beside this class.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

public class AppServer extends StandInServer {

    /** The service's answer for an unknown key or page. */
    private static final String NOT_FOUND = "{\"code\":404,\"msg\":\"未找到\"}";

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        JsonObject data = JsonParser.parseString(data("appserver.json")).getAsJsonObject();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange);
        if (path.equals("/api/queryConfigByKey")) {
            JsonElement config = data.getAsJsonObject("config").get(String.valueOf(query.get("key")));
            send(exchange, 200, "application/json", config == null ? NOT_FOUND : config.toString());
        } else if (path.equals("/api/getPolicyInfo")) {
            JsonElement page = data.getAsJsonObject("policy").get(String.valueOf(query.get("umengid")));
            send(exchange, 200, "application/json",
                    page == null ? NOT_FOUND : "{\"code\":200,\"obj\":{\"pageUrl\":" + page + "}}");
        } else {
            JsonElement page = data.getAsJsonObject("pages").get(path);
            if (page == null) {
                send(exchange, 404, "text/html", "<html><body>404</body></html>");
            } else {
                send(exchange, 200, "text/html", page.getAsString());
            }
        }
    }
}
