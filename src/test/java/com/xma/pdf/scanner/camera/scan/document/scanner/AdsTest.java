/*
 * Robolectric tests for ad behaviour. Each test starts from ActivitySplash, so AdConfig's flags
 * and the purchase state are set the way a real launch sets them. The tests check that an unfilled
 * banner leaves its container empty and hidden and that a capture still reaches the crop screen
 * without a loaded interstitial. They also check that the delete dialog's ad slot stays empty
 * while Yes still deletes, and that a recorded purchase stops AdManager from being created on the
 * main screen, the PDF list and the camera.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityCamera;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityImageSelected;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivitySplash;

import app.pdflist.PdfListFragment;
import app.prefs.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import ui.material.util.MaterialUtils;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears static state left by earlier tests, such as AdConfig's fields, before each test
        // builds its activities.
        TestSupport.reset();
    }

    /** Starts from the launcher, so the splash sets AdConfig's flags and the purchase state. */
    private void startApp() throws Exception {
        // Granted before the splash starts, so Dexter's permission check passes and the splash can
        // move on.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // Lets the work the splash queued on the shared executor finish before the test goes on.
        TestSupport.drain();
        // Drops the activity the splash started, so later getNextStartedActivity calls see only
        // what the test triggers.
        shadowOf(app).clearNextStartedActivities();
    }

    /** A capture as the camera's callback reports it: the crop screen must open. */
    private ActivityCamera captureOpensCrop() throws Exception {
        ActivityCamera camera = Robolectric.buildActivity(ActivityCamera.class).setup().get();
        TestSupport.writeJpg(new File(MaterialUtils.getCapturedDirectory(camera), "1.jpg"), 40, 60, TestSupport.RED);
        // Called directly, as the camera's save callback would call it, after a 40×60 shot is
        // written into the captured folder.
        camera.onShotSaved();
        Intent crop = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityImageSelected.class.getName(), crop.getComponent().getClassName());
        assertTrue(crop.getBooleanExtra("capturedImage", false));
        assertTrue(camera.isFinishing());
        return camera;
    }

    private PdfListFragment openPdfList(ActivityMainScreen main) {
        main.findViewById(R.id.fileManagerButton).performClick();
        return (PdfListFragment) main.getSupportFragmentManager().findFragmentByTag("pdfList");
    }

    @Test
    public void bannerSlotEmptiedAndHiddenOnNoFill() throws Exception {
        startApp();
        ActivityController<ActivityMainScreen> controller = Robolectric.buildActivity(ActivityMainScreen.class).setup();
        ActivityMainScreen main = controller.get();
        TestSupport.idle();
        // The banner AdView exists because the splash left the banner flags on and no purchase was
        // recorded.
        assertNotNull(main.adManager.bannerAd);
        ViewGroup banner = main.findViewById(R.id.bannerContainer);
        // No ad fills here, so the listener leaves the container with no children and hides it.
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
        // a later refresh that loads shows the banner again
        ReflectionHelpers.<com.google.android.gms.ads.AdListener>getField(main.adManager.bannerAd, "listener").onAdLoaded();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertSame(main.adManager.bannerAd, banner.getChildAt(0));
        controller.destroy();
    }

    @Test
    public void captureGoesThroughInterstitialWithNoAdLoaded() throws Exception {
        startApp();
        ActivityCamera camera = captureOpensCrop();
        assertNotNull(camera.adManager.interstitialAd);
    }

    @Test
    public void deleteDialogNativeSlotStaysEmptyAndDialogDeletes() throws Exception {
        startApp();
        // The PDF goes straight into the saved-documents folder, so the PDF list shows it as its
        // first row.
        File pdf = TestSupport.writePdf(new File(MaterialUtils.getPicturesDirectory(app), "a.pdf"), TestSupport.RED);
        PdfListFragment list = openPdfList(Robolectric.buildActivity(ActivityMainScreen.class).setup().get());
        TestSupport.idle();
        assertNotNull(list.adManager);
        list.binding.recyclerView.getChildAt(0).findViewById(R.id.deleteFile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup slot = dialog.findViewById(R.id.fl_adplaceholder);
        // The dialog on screen is the fragment's deleteDialogView, and its ad slot has no child
        // view.
        assertSame(list.deleteDialogView.findViewById(R.id.fl_adplaceholder), slot);
        assertEquals(0, slot.getChildCount());
        dialog.findViewById(R.id.Yes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(pdf.exists());
    }

    @Test
    public void purchasedRequestsNoAds() throws Exception {
        // The purchase is recorded before the splash runs, so the splash's purchase check finds it
        // and sets AdConfig.purchased.
        c.b.a.a.a.c_2.recordPurchase(app.getString(R.string.product_purchase_id));
        startApp();
        assertTrue(AdConfig.purchased);
        ActivityMainScreen main = Robolectric.buildActivity(ActivityMainScreen.class).setup().get();
        // With the purchase recorded, none of the three screens creates an AdManager.
        assertNull(main.adManager);
        assertEquals(View.GONE, main.binding.adContainer.getVisibility());
        assertNull(openPdfList(main).adManager);
        assertNull(captureOpensCrop().adManager);
    }
}
