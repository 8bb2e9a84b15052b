package listener;

import android.content.Intent;

/**
 * Receives onActivityReenter of the activity it was added to.
 */
public interface ActivityReenterListener {

    void onActivityReenter(int resultCode, Intent data);
}
