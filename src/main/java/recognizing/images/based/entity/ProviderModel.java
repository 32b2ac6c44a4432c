package recognizing.images.based.entity;

import java.util.Map;

/**
 * Answer of the ICP lookup. data.list holds the records as a JSON string.
 */
public class ProviderModel {

    private int code;
    private Map<String, String> data;

    public int getCode() {
        return code;
    }

    public Map<String, String> getData() {
        return data;
    }
}
