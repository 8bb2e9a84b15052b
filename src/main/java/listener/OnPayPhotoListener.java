package listener;

/**
 * The paid-photo button of the chat "more" panel.
 */
public interface OnPayPhotoListener {

    void onPayPhoto();
}
