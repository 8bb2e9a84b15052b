package listener;

import android.content.Intent;

/**
 * Receives the activity results of the activity it was added to.
 */
public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
