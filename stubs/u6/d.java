// Stand-in for Hilt's dagger.hilt.internal.GeneratedComponentManagerHolder under its minified name u6.d.
package u6;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public interface d extends GeneratedComponentManagerHolder {
}
