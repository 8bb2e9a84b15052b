/*
 * Static entry points that hand out Glide's shared instance and its request managers typed as
 * GlideRequests, whose loads build GlideRequests that carry the app's options. Each with overload
 * picks the scope Glide ties the loads to, such as a fragment's or an activity's lifecycle.
 */
package com.syrabex.libbase.utils.image.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Glide with the app's options: requests are {@link GlideRequest}s.
 */
public final class GlideApp {

    /**
     * No instances; only the static methods are used.
     */
    private GlideApp() {
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast needs the manager Glide returns to be a GlideRequests; any other type throws
        // ClassCastException here.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
