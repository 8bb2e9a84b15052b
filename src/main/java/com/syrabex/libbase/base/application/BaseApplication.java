/*
 * Keeps the running Application in a static field so code without a Context can reach it. It also
 * holds app-wide state: a track configuration set from outside, and a Geocoder made on first use.
 * Every static getter returns null, or for getAppContext throws, until attachBaseContext has run.
 */
package com.syrabex.libbase.base.application;

import android.app.Application;
import android.content.Context;
import android.location.Geocoder;

import com.syrabex.libbase.server.entity.TrackConfigurationBean;

import java.util.Locale;

/**
 * Application base: holds the running instance for code without a context.
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication instance;

    private TrackConfigurationBean trackConfiguration;
    private Geocoder geocoder;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static BaseApplication get() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        // Throws NullPointerException if it is called before the instance is set.
        return instance.getApplicationContext();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here, before onCreate, so code that runs between the two (such as content providers)
        // already sees the instance.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Whether screens forbid screenshots (FLAG_SECURE). Off unless a subclass turns it on.
     */
    public boolean isScreenSecure() {
        return false;
    }

    public void setTrackConfiguration(TrackConfigurationBean trackConfiguration) {
        this.trackConfiguration = trackConfiguration;
    }

    public TrackConfigurationBean getTrackConfiguration() {
        return trackConfiguration;
    }

    public Geocoder getGeocoder() {
        // Created lazily with the locale current at the first call; later locale changes do not
        // replace it.
        if (geocoder == null) {
            geocoder = new Geocoder(this, Locale.getDefault());
        }
        return geocoder;
    }
}
