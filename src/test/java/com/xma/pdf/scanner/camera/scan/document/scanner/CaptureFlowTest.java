package com.xma.pdf.scanner.camera.scan.document.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityCamera;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityImageSelected;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ui.material.util.MaterialUtils;

@RunWith(RobolectricTestRunner.class)
public class CaptureFlowTest {
    private Application app;

    @Before
    public void setUp() {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private static void click(View view) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
    }

    @Test
    public void cameraWithoutDeviceKeepsItsControls() throws Exception {
        ActivityCamera camera = Robolectric.buildActivity(ActivityCamera.class).setup().get();
        TestSupport.idle();
        click(camera.binding.captureButton);
        assertEquals(app.getString(R.string.no_camera), ShadowToast.getTextOfLatestToast());
        click(camera.binding.multiButton);
        assertFalse(camera.singleSelection);
        TestSupport.writeJpg(new java.io.File(MaterialUtils.getCapturedDirectory(camera), "1.jpg"), 40, 60, TestSupport.RED);
        camera.onShotSaved();
        assertEquals(View.VISIBLE, camera.binding.doneButton.getVisibility());
        click(camera.binding.doneButton);
        Intent crop = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityImageSelected.class.getName(), crop.getComponent().getClassName());
        assertTrue(crop.getBooleanExtra("capturedImage", false));
        assertFalse(crop.getBooleanExtra("singleImage", true));
    }
}
