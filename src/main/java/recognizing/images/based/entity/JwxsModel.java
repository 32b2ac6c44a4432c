package recognizing.images.based.entity;

/**
 * One hour of the hourly forecast: time label, weather icon and temperature.
 */
public class JwxsModel {

    private final String time;
    private final int icnum;
    private final String wd;

    public JwxsModel(String time, int icnum, String wd) {
        this.time = time;
        this.icnum = icnum;
        this.wd = wd;
    }

    public String getTime() {
        return time;
    }

    public int getIcnum() {
        return icnum;
    }

    public String getWd() {
        return wd;
    }
}
