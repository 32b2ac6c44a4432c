/*
 * Holds the answer's status code and an obj whose one field is the policy page's URL.
 */
package recognizing.images.based.entity;

/**
 * The app server's policy page answer (api/getPolicyInfo).
 */
public class PolicyInfoModel {

    private int code;
    private ObjBean obj;

    public int getCode() {
        return code;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
