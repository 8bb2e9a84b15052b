// Stand-in for Hilt's dagger.hilt.android.internal.managers.ActivityComponentManager under its
// minified name a_2; it is the real manager.
package dagger.hilt.android.internal.managers;

import android.app.Activity;

public class a_2 extends ActivityComponentManager {

    public a_2(Activity activity) {
        super(activity);
    }
}
