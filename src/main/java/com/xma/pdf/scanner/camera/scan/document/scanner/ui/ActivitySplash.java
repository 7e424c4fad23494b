/*
 * Runs startup on the launcher screen. It loads the stored purchase flag into AdConfig and queues
 * SplashPurchaseCheck on the shared executor. It sets the remote config defaults and hands the
 * fetch task to SplashAdSetup, then asks for camera and storage permissions through Dexter with
 * PermissionsListener as the listener. proceedFromSplash chooses onboarding or the main screen
 * from the FirstTimeOpen flag, and AdsTest drives this whole path by starting from here.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.karumi.dexter.Dexter;
import com.xma.pdf.scanner.camera.scan.document.scanner.MyApplication;
import com.xma.pdf.scanner.camera.scan.document.scanner.R;

import app.prefs.AdConfig;
import app.prefs.AppPreferences;
import app.scanner.listeners.PermissionsListener;
import app.scanner.listeners.SplashAdSetup;
import app.scanner.listeners.SplashPurchaseCheck;

import c.b.a.a.a.c_2;

/**
 * The launcher: reads the purchase state and the remote config, then asks for the permissions;
 * PermissionsListener moves on from here.
 */
public class ActivitySplash extends AppCompatActivity {
    public Context context;
    public c_2 billing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;
        AppPreferences.getInstance(this);
        // Read before any other screen is built, so the stored purchase counts even before
        // SplashPurchaseCheck finishes.
        AdConfig.purchased = AppPreferences.preferences.getBoolean("AppPurchased", false);
        billing = new c_2(this);
        MyApplication.executorService.execute(new SplashPurchaseCheck(this));

        FirebaseRemoteConfig remoteConfig = new FirebaseRemoteConfig(this);
        // The defaults come from an XML resource and apply until fetched values are activated.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        new SplashAdSetup(this, remoteConfig).onConfigFetched(remoteConfig.fetch());

        Dexter.withContext(this)
                .withPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionsListener(this))
                .check();
    }

    /**
     * Leaves the splash for onboarding on the first run, for the main screen after it.
     */
    public static void proceedFromSplash(ActivitySplash splash) {
        // A missing FirstTimeOpen key counts as the first run, so a fresh install always sees
        // onboarding.
        Class<?> next = AppPreferences.preferences.getBoolean("FirstTimeOpen", true)
                ? ActivityOnBoardingScreens.class : ActivityMainScreen.class;
        splash.startActivity(new Intent(splash, next));
        splash.finish();
        // The transition is overridden right after finish, so these animations apply to leaving
        // the splash.
        splash.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
