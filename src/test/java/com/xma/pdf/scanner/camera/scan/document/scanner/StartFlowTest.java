/*
 * Robolectric tests for the start-up path: from the launcher's splash, through Dexter's permission
 * request and its denial dialog, to onboarding on a first run or the main screen afterwards. They
 * also check that the splash copies remote-config defaults into AdConfig and AppPreferences, that
 * the purchase flag comes only from a stored preference, and that the application applies a stored
 * language. setUp resets static state, because the app keeps it in static fields that survive
 * between tests.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import com.karumi.dexter.DexterActivity;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityOnBoardingScreens;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivitySplash;

import app.prefs.AdConfig;
import app.prefs.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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
        // With every permission granted up front, the splash goes straight to onboarding without
        // starting Dexter's activity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher intent must resolve to the splash.
        assertEquals(ActivitySplash.class.getName(), launcher.getComponent().getClassName());
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launcher).setup().get();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityOnBoardingScreens.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityOnBoardingScreens onBoarding = Robolectric.buildActivity(ActivityOnBoardingScreens.class, next).setup().get();
        onBoarding.findViewById(R.id.getStarted).performClick();
        // "Get started" stores FirstTimeOpen as false, so the second splash below goes to the main
        // screen instead of onboarding.
        assertFalse(AppPreferences.preferences.getBoolean("FirstTimeOpen", true));
        assertEquals(ActivityMainScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Robolectric.buildActivity(ActivitySplash.class).setup();
        assertEquals(ActivityMainScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the splash; Dexter's activity asks the system, which answers with the current grants. */
    private ActivitySplash startAndAnswer() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The splash only starts Dexter's activity through an intent; building that activity from
        // the intent makes it issue the real permission request.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // checkSelfPermission gives GRANTED or DENIED for each entry, so the answer mirrors
            // whatever the test granted beforehand.
            results[i] = app.checkSelfPermission(request.requestedPermissions[i]);
        }
        // Drops the DexterActivity intent and anything else queued, so callers see only what the
        // answer causes.
        shadowOf(app).clearNextStartedActivities();
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Runs the callbacks the answer posted to the main thread, such as the splash showing its
        // dialog.
        TestSupport.idle();
        return splash;
    }

    @Test
    public void deniedShowsDialogThenGotItContinuesOrCancelFinishes() {
        // All denied for good: the settings page opens and the dialog shows; Got it moves on.
        ActivitySplash splash = startAndAnswer();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent's data carries the app's package name as its scheme-specific part.
        assertEquals(app.getPackageName(), settings.getData().getSchemeSpecificPart());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Got it continues as on a first run: it starts onboarding, finishes the splash and closes
        // the dialog.
        dialog.findViewById(R.id.gotIt).performClick();
        assertEquals(ActivityOnBoardingScreens.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());

        // One of three granted, the others can still be asked: no settings, the dialog; Cancel ends.
        TestSupport.reset();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Marking the two storage permissions as still askable is what keeps the settings page
        // from opening.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        splash = startAndAnswer();
        assertNull(shadowOf(app).getNextStartedActivity());
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel finishes the splash and starts nothing.
        dialog.findViewById(R.id.Cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void remoteConfigDefaultsReachAdConfigAndPreferences() {
        // No drain here: the defaults are in place as soon as setup() returns.
        Robolectric.buildActivity(ActivitySplash.class).setup();
        assertTrue(AdConfig.interstitialEnabled && AdConfig.nativeEnabled && AdConfig.bannerEnabled
                && AdConfig.mainScreenBannerEnabled && AdConfig.captureInterstitialEnabled && AdConfig.deleteNativeEnabled);
        assertFalse(AdConfig.splashNativeEnabled || AdConfig.splashInterstitialEnabled);
        assertEquals(3000, AdConfig.splashTime);
        assertEquals(3, AdConfig.interstitialAdCount);
        assertEquals(3, AdConfig.clickCountInterstitialAdCount);
        assertEquals(2, AdConfig.homeInterstitialAdCount);
        // The splash time and the native-ad flag are also written under their "pdfScanner_" keys
        // in the preferences.
        assertEquals(3000, AppPreferences.preferences.getLong("pdfScanner_splash_time", 0));
        assertTrue(AppPreferences.preferences.getBoolean("pdfScanner_ad_mob_native", false));
    }

    @Test
    public void purchaseStaysUnpaidUnlessStored() throws Exception {
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // The purchase check runs on the executor, so the test waits for it and for what it posts
        // back before reading the flag.
        TestSupport.drain();
        assertFalse(AdConfig.purchased);
        assertFalse(AppPreferences.preferences.contains("AppPurchased"));

        // commit() writes synchronously, so the next splash reads the stored purchase.
        AppPreferences.preferences.edit().putBoolean("AppPurchased", true).commit();
        Robolectric.buildActivity(ActivitySplash.class).setup();
        TestSupport.drain();
        assertTrue(AdConfig.purchased);
    }

    @Test
    public void applicationAppliesStoredLanguage() {
        // getInstance sets AppPreferences.preferences again, since reset() nulled it.
        AppPreferences.getInstance(app);
        AppPreferences.preferences.edit().putString("DefaultLanguage", "fr").commit();
        ((MyApplication) app).onCreate();
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
