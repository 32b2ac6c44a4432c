package recognizing.images.based.entity;

/**
 * A row of the LitePal table weatherinfobean: a weather code and its name.
 */
public class WeatherInfoBean {

    private int code;
    private String wea;

    public int getCode() {
        return code;
    }

    public String getWea() {
        return wea;
    }
}
