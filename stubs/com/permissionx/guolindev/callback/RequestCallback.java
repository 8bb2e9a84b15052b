// Stands in for PermissionX's RequestCallback (com.permissionx.guolindev.callback).
package com.permissionx.guolindev.callback;

import androidx.annotation.NonNull;

import java.util.List;

public interface RequestCallback {
    void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList);
}
