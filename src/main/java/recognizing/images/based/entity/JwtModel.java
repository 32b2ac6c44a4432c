package recognizing.images.based.entity;

/**
 * One day of the daily forecast: weekday, date, weather icon, highest and lowest temperature,
 * with the current wind and humidity texts.
 */
public class JwtModel {

    private final String timeweek;
    private final String timedate;
    private final int icnum;
    private final String zgwd;
    private final String zdwd;
    private final String fx;
    private final String sd;

    public JwtModel(String timeweek, String timedate, int icnum, String zgwd, String zdwd,
                    String fx, String sd) {
        this.timeweek = timeweek;
        this.timedate = timedate;
        this.icnum = icnum;
        this.zgwd = zgwd;
        this.zdwd = zdwd;
        this.fx = fx;
        this.sd = sd;
    }

    public String getTimeweek() {
        return timeweek;
    }

    public String getTimedate() {
        return timedate;
    }

    public int getIcnum() {
        return icnum;
    }

    public String getZgwd() {
        return zgwd;
    }

    public String getZdwd() {
        return zdwd;
    }
}
