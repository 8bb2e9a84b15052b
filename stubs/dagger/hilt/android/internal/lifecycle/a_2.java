// Stand-in for Hilt's dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories under its
// minified name a_2; hands on to the real DefaultViewModelFactories.
package dagger.hilt.android.internal.lifecycle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class a_2 {

    private a_2() {
    }

    /** getActivityFactory(ComponentActivity, ViewModelProvider.Factory) */
    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }
}
