package org.example.demoapp;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's resources, built by aapt, are what Robolectric loads, under the modules' R classes too. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void moduleRClassesNameTheAppsResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.app_name),
                context.getString(com.syrabex.libservice.R.string.app_name));
    }
}
