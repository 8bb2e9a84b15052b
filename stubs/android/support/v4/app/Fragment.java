// Stands in for the support library's android.support.v4.app.Fragment, the type arouter-api
// 1.5.2 (built before AndroidX, and run here without jetifier) checks a fragment route's
// instance against before handing it its arguments. The app's fragments are AndroidX ones, so
// none is of this type: a fragment route gives the new fragment without the route's arguments.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
