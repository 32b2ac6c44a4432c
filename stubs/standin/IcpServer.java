/*
 * Stand-in, not the real service: the ICP record lookup (GET /api/icp?type=6&name=..). Known
 * names (icp.json) get code 200 with their record in data.list, a JSON list sent as a string;
 * any other name gets code 201 and a message.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

public class IcpServer extends StandInServer {

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        JsonObject records = JsonParser.parseString(data("icp.json")).getAsJsonObject();
        JsonObject record = records.getAsJsonObject(query(exchange).getOrDefault("name", ""));
        JsonObject answer = new JsonObject();
        if (record == null) {
            answer.addProperty("code", 201);
            answer.addProperty("msg", "未查询到备案信息");
        } else {
            JsonArray list = new JsonArray();
            list.add(record);
            JsonObject data = new JsonObject();
            data.addProperty("list", list.toString());
            answer.addProperty("code", 200);
            answer.add("data", data);
        }
        send(exchange, 200, "application/json", answer.toString());
    }
}
