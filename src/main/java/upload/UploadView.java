package upload;

/**
 * Told how a video upload goes.
 */
public interface UploadView {

    /**
     * Progress in percent.
     */
    void IViewUploadVideoProgress(int progress);

    /**
     * The upload is registered; url is the video's remote address.
     */
    void IViewUploadVideoSuccess(String url);
}
