package recognizing.images.based.entity;

import java.io.Serializable;

/**
 * A staticmodel row: content is the big picture (or the article's address), img the small one.
 */
public class DataModel implements Serializable {

    public String title;
    public String content;
    public String img;
    public String movieType;

    public String getImg() {
        return img;
    }
}
