package recognizing.images.based.model.recognize;

/**
 * Both methods are called on the main thread.
 */
public interface RecognitionCallback {

    void onSuccess(String json);

    void onFail(String msg);
}
