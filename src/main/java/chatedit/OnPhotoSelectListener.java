package chatedit;

/**
 * The picture panel of the chat input: take a photo or choose one from the album.
 */
public interface OnPhotoSelectListener {

    void onCamera();

    void onAlbum();
}
