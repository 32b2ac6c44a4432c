/*
 * An immutable value object; the temperatures stay as strings, so any number formatting happens
 * where they are shown.
 */
package recognizing.images.based.entity;

/**
 * One day of the daily forecast: weekday, date, weather icon, highest and lowest temperature.
 */
public class JwtModel {

    private final String timeweek;
    private final String timedate;
    /**
     * An int, like JwxsModel.icnum, which HourWeatherAdapter uses directly as a drawable resource
     * id.
     */
    private final int icnum;
    /**
     * In the constructor's order, zgwd is the highest temperature and zdwd the lowest.
     */
    private final String zgwd;
    private final String zdwd;

    public JwtModel(String timeweek, String timedate, int icnum, String zgwd, String zdwd) {
        this.timeweek = timeweek;
        this.timedate = timedate;
        this.icnum = icnum;
        this.zgwd = zgwd;
        this.zdwd = zdwd;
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
