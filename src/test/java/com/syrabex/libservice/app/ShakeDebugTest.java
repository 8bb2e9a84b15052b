/*
 * Shakes the app with accelerometer events and checks the debug function list that appears. The
 * accelerometer is registered before HomeActivity launches, so the app's listener can find a
 * sensor. A gravity-only reading must leave no AlertDialog, while a strong reading must show one
 * listing a single entry. The asserted list reflects the production server type.
 */
package com.syrabex.libservice.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.ListView;

import com.syrabex.StartDriver;
import com.syrabex.apphome.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The debug tools: shaking the phone on a screen opens the function list. The build is the
 * production one (ServerConfig's server type), where the list holds the common functions and
 * leaves out the user info, environment and language switches.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeDebugTest {

    @Before
    public void pointAtServerStandIn() throws Exception {
        StartDriver.useServerStandIn();
        // The old login is cleared so that only the login stored in the test is in place when the
        // app starts.
        StartDriver.forgetLogin();
    }

    @Test
    public void aShakeOpensTheFunctionList() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The sensor manager shadow only offers sensors added to it, so one is created and added.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        StartDriver.storeLogin(StartDriver.login("5550002", "omar1234"));
        // launch waits up to 15000 ms for the first screen, here HomeActivity.
        HomeActivity home = (HomeActivity) StartDriver.launch(15000).screen;

        // held still: gravity alone opens nothing
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 9.8f, 0f}).build());
        // Idling runs whatever the sensor event queued, so a dialog would already show if one were
        // going to.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof AlertDialog));

        // A reading well above gravity on the x and z axes counts as a shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{18f, 9.8f, 6f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        ListView rows = list.getListView();
        // A single entry in the production build; the user info, environment and language items
        // are absent.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("通用功能", rows.getAdapter().getItem(0));
        // The dialog opens over the home screen without closing it.
        assertTrue(!home.isFinishing());
    }
}
