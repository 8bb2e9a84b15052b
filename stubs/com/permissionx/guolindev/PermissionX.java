// Stands in for PermissionX (com.permissionx.guolindev.PermissionX), whose served
// version needs newer AndroidX than this build. Permissions already held are reported at once; the
// rest are asked for through Android's runtime permission request (Fragment.requestPermissions on a
// headless fragment), and the callback gets the granted and denied lists.
package com.permissionx.guolindev;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;

public class PermissionX {

    public static Mediator init(FragmentActivity activity) {
        return new Mediator(activity);
    }

    public static class Mediator {
        private final FragmentActivity activity;

        Mediator(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder permissions(String... permissions) {
            return new Builder(activity, new ArrayList<>(Arrays.asList(permissions)));
        }
    }

    public static class Builder {
        private final FragmentActivity activity;
        private final List<String> permissions;

        Builder(FragmentActivity activity, List<String> permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        public void request(RequestCallback callback) {
            List<String> granted = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                callback.onResult(true, granted, new ArrayList<>());
                return;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            RequestFragment fragment = new RequestFragment();
            fragment.granted = granted;
            fragment.missing = missing;
            fragment.callback = callback;
            fm.beginTransaction().add(fragment, RequestFragment.TAG).commitNowAllowingStateLoss();
        }
    }

    /** The headless fragment that asks for the missing permissions and reports the answer. */
    public static class RequestFragment extends Fragment {
        static final String TAG = "PermissionRequest";
        private static final int REQUEST_CODE = 1;

        List<String> granted;
        List<String> missing;
        RequestCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Re-created after a process restart without its request: nothing to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> grantedList = new ArrayList<>(granted);
            List<String> deniedList = new ArrayList<>();
            List<String> answered = Arrays.asList(permissions);
            for (String permission : missing) {
                int i = answered.indexOf(permission);
                if (i >= 0 && i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedList.add(permission);
                } else {
                    deniedList.add(permission);
                }
            }
            RequestCallback cb = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            cb.onResult(deniedList.isEmpty(), grantedList, deniedList);
        }
    }
}
