/*
 * Holds the config answer: a status code, a map of settings, and the integer fields closeAd and
 * vacation.
 */
package recognizing.images.based.entity;

import java.util.Map;

/**
 * The app server's config answer (api/queryConfigByKey).
 */
public class AdConfigModel {

    private int code;
    /**
     * Each setting arrives as a string key with a string value.
     */
    private Map<String, String> obj;
    private int closeAd;
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }

}
