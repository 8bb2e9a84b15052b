/*
 * Checks that a signed-in user who reaches the home screen with coarse location granted gets the
 * device's network fix saved under the "tagHawkLocation" key. signIn logs in through StartDriver
 * and hands the fix to the shadow LocationManager before any screen starts, so the fix is already
 * there when the app asks for a position. The test then grants the permission, launches, and polls
 * the store until a value appears.
 */
package com.syrabex.libservice.manager.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.apphome.ui.activity.HomeActivity;
import com.syrabex.appuser.UserDriver;
import com.syrabex.libservice.utils.HawkUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The location: once the main screen has the location permission, the device's position is
 * stored where the requests the app fills read it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLocationManagerTest {

    @Before
    public void signIn() throws Exception {
        StartDriver.useServerStandIn();
        StartDriver.forgetLogin();
        JsonObject user = StartDriver.login("5550001", "lina1234");
        StartDriver.storeLogin(user);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        // Accuracy is in metres. Only latitude and longitude are checked later.
        fix.setAccuracy(20);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The shadow reports this fix to the app's location requests, so the coordinates asserted
        // below come from here.
        shadowOf(locations).simulateLocation(fix);
    }

    @Test
    public void homeWithThePermissionStoresTheLocation() throws Exception {
        // The permission is granted before launch, so the home screen already holds it when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

        StartDriver.Arrival arrival = StartDriver.launch(15000);
        assertEquals(HomeActivity.class, arrival.screen.getClass());
        // The value is written some time after home shows, so the test polls for it. The null
        // default makes the lookup return null until the key is written.
        UserDriver.waitFor(() -> HawkUtil.get("tagHawkLocation", MyLocationManager.Location.class, null) != null);

        MyLocationManager.Location stored = HawkUtil.get("tagHawkLocation", MyLocationManager.Location.class, null);
        assertNotNull(stored);
        // The tolerance of 1e-6 allows for small floating-point loss when the stored value is read
        // back.
        assertEquals(48.85, stored.getLatitude(), 1e-6);
        assertEquals(2.35, stored.getLongitude(), 1e-6);
    }
}
