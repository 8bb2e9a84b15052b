// Stands in for PermissionX's RequestCallback (com.permissionx.guolindev.callback, minified x5.d).
package x5;

import androidx.annotation.NonNull;

import java.util.List;

public interface d {
    /** onResult(allGranted, grantedList, deniedList) */
    void a(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList);
}
