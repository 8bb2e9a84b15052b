package chatedit;

import java.util.ArrayList;

/**
 * The photo strip of the chat input: photos chosen to send, or a wish to pick from the gallery.
 */
public interface OnPayPhotoListener {

    void onPhotosSelected(ArrayList<String> list);

    void onPickPhoto();
}
