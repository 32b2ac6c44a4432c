package recognizing.images.based.entity;

/**
 * One result: keyword, its root category, and baike_info when the service has one.
 */
public class RecognitionResultItem {

    private String keyword;
    private String root;
    private BaikeInfo baike_info;

    public String getKeyword() {
        return keyword;
    }

    public String getRoot() {
        return root;
    }

    public BaikeInfo getBaike_info() {
        return baike_info;
    }
}
