// Stands in for the support library's android.support.v4.app.ActivityCompat, which ARouter's
// arouter-api 1.5.2 (built before AndroidX, and run here without jetifier) calls to start the
// activity of a route: hands on to AndroidX's ActivityCompat, the class jetifier maps it to.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
