package recognizing.images.based.entity.event;

/**
 * Posted on EventBus when the weather city changes.
 */
public class CityEvent {

    private final String cityNum;
    private final String city;

    public CityEvent(String cityNum, String city) {
        this.cityNum = cityNum;
        this.city = city;
    }

    public String getCityNum() {
        return cityNum;
    }

    public String getCity() {
        return city;
    }
}
