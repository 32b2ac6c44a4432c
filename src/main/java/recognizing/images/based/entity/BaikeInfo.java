package recognizing.images.based.entity;

/**
 * A result's encyclopedia entry (baike_info).
 */
public class BaikeInfo {

    private String description;

    public String getDescription() {
        return description;
    }
}
