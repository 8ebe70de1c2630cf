/*
 * Checks that the app runs with its own application class and that the welcome screen, with nobody
 * logged in, finishes and opens the login screen.
 */
package com.rennorio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rennorio.BackendTest;
import com.rennorio.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends BackendTest {

    @Test
    public void startsAtTheLoginScreenWhenNobodyIsLoggedIn() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome screen finishes only after a delay, so the test waits for it.
        waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
