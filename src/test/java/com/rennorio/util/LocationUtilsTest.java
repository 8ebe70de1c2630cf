package com.rennorio.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The screens share one LocationUtils: each asks with its own type and interval, and may tear the
 * client down before the next one asks.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {
    private int fixes;

    private final LocationUtils.OnLocationChangedListener counter = new LocationUtils.OnLocationChangedListener() {
        @Override
        public void onSuccess(double latitude, double longitude, String city) {
            fixes++;
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
        }
    };

    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        LocationUtils.getInstance(0, 0).destroyLocationUtils();
    }

    /** How many fixes reach the listener in the next 4.5 seconds. */
    private int fixesIn4500ms() {
        fixes = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        return fixes;
    }

    @Test
    public void eachRequestLocatesWithTheTypeAndIntervalItAskedFor() {
        LocationUtils.getInstance(0, 1000).getLoacattion(counter);
        assertEquals(1, fixesIn4500ms());
        LocationUtils.getInstance(1, 1000).getLoacattion(counter);
        assertEquals(5, fixesIn4500ms());
        // Asking again replaces the client: the earlier one no longer locates.
        LocationUtils.getInstance(1, 1000).getLoacattion(counter);
        assertEquals(5, fixesIn4500ms());
        // After the static teardown the next request still locates once, as asked.
        LocationUtils.destroyLocation();
        LocationUtils.getInstance(0, 1000).getLoacattion(counter);
        assertEquals(1, fixesIn4500ms());
    }
}
