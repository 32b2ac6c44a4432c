/*
 * Only the result list is mapped; log_id and result_num in the answer are not read.
 */
package recognizing.images.based.entity;

import java.util.List;

/**
 * The recognition service's answer: {"log_id":..,"result_num":n,"result":[..]}.
 */
public class RecognitionResult {

    private List<RecognitionResultItem> result;

    public List<RecognitionResultItem> getResult() {
        return result;
    }
}
