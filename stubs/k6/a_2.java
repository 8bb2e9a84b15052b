// Stand-in for Hilt's dagger.hilt.android.components.ActivityComponent under its minified name k6.a_2.
package k6;

import dagger.hilt.android.components.ActivityComponent;

public interface a_2 extends ActivityComponent {
}
