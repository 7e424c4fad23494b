package com.xma.pdf.scanner.camera.scan.document.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityOnBoardingScreens;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivitySplash;

import app.prefs.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestSupport.reset();
    }

    @Test
    public void grantedFirstRunGoesToOnboardingThenMain() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityOnBoardingScreens.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityOnBoardingScreens onBoarding = Robolectric.buildActivity(ActivityOnBoardingScreens.class, next).setup().get();
        onBoarding.findViewById(R.id.getStarted).performClick();
        assertFalse(AppPreferences.preferences.getBoolean("FirstTimeOpen", true));
        assertEquals(ActivityMainScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Robolectric.buildActivity(ActivitySplash.class).setup();
        assertEquals(ActivityMainScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
