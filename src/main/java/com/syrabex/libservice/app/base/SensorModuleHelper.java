package com.syrabex.libservice.app.base;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Opens the debug settings when the device is shaken while the activity is in front.
 */
public abstract class SensorModuleHelper implements SensorEventListener {

    /** Acceleration (m/s², gravity included) above which a movement counts as a shake. */
    private static final float SHAKE_ACCELERATION = 19f;

    protected final AppCompatActivity mContext;
    /** Whether the settings are showing; a shake meanwhile opens nothing. */
    protected boolean mIsShowed;
    private final SensorManager sensorManager;

    public SensorModuleHelper(AppCompatActivity activity) {
        this.mContext = activity;
        this.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                register();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                unregister();
            }
        });
    }

    /** Shows the settings; answers whether they appeared. */
    public abstract boolean showSetting();

    private void register() {
        Sensor accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    private void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (!mIsShowed && Math.sqrt(x * x + y * y + z * z) > SHAKE_ACCELERATION) {
            mIsShowed = showSetting();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
