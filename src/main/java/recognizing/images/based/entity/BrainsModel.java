package recognizing.images.based.entity;

/**
 * A brainsmodel row: content is the question or joke, answer its title column.
 */
public class BrainsModel {

    public long id;
    public String content;
    public String answer;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
