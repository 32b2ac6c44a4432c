/*
 * Stand-in, not the real service: the image recognition service the app calls (POST
 * /rest/2.0/image-classify/v2/advanced_general?access_token=.. with the form fields image, the
 * picture in Base64, and baike_num). It recognises no objects: it decodes the picture and measures
 * it (main colour, size, orientation), answering in the service's JSON shape. The colour names come
 * from recognition-colors.txt beside this class. Errors use the service's codes and messages.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class RecognitionServer extends StandInServer {

    /** The only access token accepted (the app server's config hands it out as "baidu"). */
    static final String TOKEN = "standin-token";

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = params(body(exchange));
        Map<String, Object> answer;
        if (!TOKEN.equals(query(exchange).get("access_token"))) {
            answer = error(110, "Access token invalid or no longer valid");
        } else {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(form.get("image"))));
            answer = recognize(image, Integer.parseInt(form.getOrDefault("baike_num", "0")));
        }
        send(exchange, 200, "application/json", new Gson().toJson(answer));
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("error_code", code);
        map.put("error_msg", msg);
        return map;
    }

    /** Results: main colour, size, orientation; only the first baikeNum get a baike_info. */
    private Map<String, Object> recognize(BufferedImage image, int baikeNum) throws IOException {
        List<String[]> colours = new ArrayList<>();
        for (String line : data("recognition-colors.txt").split("\n")) {
            if (!line.isBlank() && !line.startsWith("#")) colours.add(line.trim().split("\\s+"));
        }
        int w = image.getWidth();
        int h = image.getHeight();
        // Sample about 10000 pixels; each counts for its nearest colour
        int step = Math.max(1, (int) Math.sqrt((double) w * h / 10000));
        long[] count = new long[colours.size()];
        long[][] sum = new long[colours.size()][3];
        long total = 0;
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step) {
                int rgb = image.getRGB(x, y);
                int[] c = {(rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff};
                int best = 0;
                long bestDistance = Long.MAX_VALUE;
                for (int i = 0; i < colours.size(); i++) {
                    long d = 0;
                    for (int k = 0; k < 3; k++) {
                        long diff = c[k] - Integer.parseInt(colours.get(i)[k + 1]);
                        d += diff * diff;
                    }
                    if (d < bestDistance) {
                        bestDistance = d;
                        best = i;
                    }
                }
                count[best]++;
                for (int k = 0; k < 3; k++) sum[best][k] += c[k];
                total++;
            }
        }
        int main = 0;
        for (int i = 1; i < count.length; i++) {
            if (count[i] > count[main]) main = i;
        }
        String name = colours.get(main)[0];
        double share = (double) count[main] / total;

        List<Map<String, Object>> result = new ArrayList<>();
        result.add(item(name, Math.round(share * 10000) / 10000.0, "颜色", String.format(
                "图片的主色是%s，约占%d%%的像素，平均颜色为RGB(%d, %d, %d)。", name, Math.round(share * 100),
                sum[main][0] / count[main], sum[main][1] / count[main], sum[main][2] / count[main])));
        result.add(item(w + "×" + h, 1.0, "图片尺寸",
                String.format("图片宽%d像素、高%d像素，共%d像素。", w, h, (long) w * h)));
        // No encyclopedia entry for the orientation
        result.add(item(w > h ? "横图" : w < h ? "竖图" : "方图", 1.0, "图片方向", null));
        for (int i = baikeNum; i < result.size(); i++) {
            result.get(i).remove("baike_info");
        }

        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("log_id", System.currentTimeMillis());
        answer.put("result_num", result.size());
        answer.put("result", result);
        return answer;
    }

    private static Map<String, Object> item(String keyword, double score, String root, String description) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("keyword", keyword);
        item.put("score", score);
        item.put("root", root);
        if (description != null) {
            Map<String, Object> baike = new LinkedHashMap<>();
            baike.put("description", description);
            item.put("baike_info", baike);
        }
        return item;
    }
}
