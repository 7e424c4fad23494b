/*
 * Applies remote ad settings once the splash screen's config fetch finishes. After a successful
 * fetch it activates the config, writes four flags and the splash time into the shared
 * preferences, and copies switches and counts into AdConfig's static fields. The banner,
 * main-screen banner, capture interstitial, exit native, delete native and click-count-active
 * flags are set to true whatever the config holds. The interstitial, native, splash and
 * click-count value flags, and all counts, take the fetched values. AppPreferences.preferences
 * must already exist, because it is used directly.
 */
package app.scanner.listeners;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivitySplash;

import app.prefs.AdConfig;
import app.prefs.AppPreferences;
import app.util.PreferenceUtils;

public final class SplashAdSetup {
    public final FirebaseRemoteConfig remoteConfig;
    public final com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivitySplash splash;

    /**
     * Does nothing unless configTask.isSuccessful() is true; otherwise every AdConfig field and stored
     * preference keeps its previous value.
     */
    public final void onConfigFetched(Task configTask) {
        if (configTask.isSuccessful()) {
            // remoteConfig.activate() runs before any key below is read.
            remoteConfig.activate();

            remoteConfig.getBoolean("pdfScanner_ad_mob_interstitial");
            // The four preference flags written in this block are all stored as true, not as the
            // values read next to them.
            PreferenceUtils.putBoolean(AppPreferences.preferences, "pdfScanner_ad_mob_interstitial", true);

            remoteConfig.getBoolean("pdfScanner_ad_mob_native");
            PreferenceUtils.putBoolean(AppPreferences.preferences, "pdfScanner_ad_mob_native", true);

            remoteConfig.getBoolean("pdfScanner_splash_native");
            PreferenceUtils.putBoolean(AppPreferences.preferences, "pdfScanner_splash_native", true);

            remoteConfig.getBoolean("pdfScanner_splash_interstitial");
            PreferenceUtils.putBoolean(AppPreferences.preferences, "pdfScanner_splash_interstitial", true);

            // The splash time is the only fetched value saved to preferences, under the same key
            // as the remote one.
            AppPreferences.preferences.edit().putLong("pdfScanner_splash_time", remoteConfig.getLong("pdfScanner_splash_time")).apply();

            remoteConfig.getBoolean("pdfScanner_ad_mob_banner");
            AdConfig.bannerEnabled = true;

            // This flag and the three below take the fetched booleans, so they can differ from the
            // preference flags written as true above.
            AdConfig.interstitialEnabled = remoteConfig.getBoolean("pdfScanner_ad_mob_interstitial");

            AdConfig.nativeEnabled = remoteConfig.getBoolean("pdfScanner_ad_mob_native");

            AdConfig.splashNativeEnabled = remoteConfig.getBoolean("pdfScanner_splash_native");

            AdConfig.splashInterstitialEnabled = remoteConfig.getBoolean("pdfScanner_splash_interstitial");

            remoteConfig.getBoolean("pdfScanner_main_screen_banner");
            AdConfig.mainScreenBannerEnabled = true;

            remoteConfig.getBoolean("pdfScanner_capture_interstitial");
            AdConfig.captureInterstitialEnabled = true;

            remoteConfig.getBoolean("pdfScanner_exit_native");
            AdConfig.exitNativeEnabled = true;

            remoteConfig.getBoolean("pdfScanner_delete_native");
            AdConfig.deleteNativeEnabled = true;

            // Counts are read with remoteConfig.getLong(); on/off switches are read with
            // remoteConfig.getBoolean().
            AdConfig.interstitialAdCount = remoteConfig.getLong("pdfScanner_interstitial_ad_count");

            // splashTime was also saved to preferences above, so after this call the stored value
            // and the value in memory match.
            AdConfig.splashTime = remoteConfig.getLong("pdfScanner_splash_time");

            remoteConfig.getBoolean("pdfScanner_click_count_interstitial_ad_count_value");
            AdConfig.clickCountInterstitialActive = true;

            // clickCountInterstitialValue takes the fetched boolean, while
            // clickCountInterstitialActive above stays true.
            AdConfig.clickCountInterstitialValue = remoteConfig.getBoolean("pdfScanner_click_count_interstitial_ad_count_value");

            AdConfig.clickCountInterstitialAdCount = remoteConfig.getLong("pdfScanner_click_count_interstitial_ad_count");

            // Keys absent from the activated config return Remote Config's static defaults, false
            // for booleans and 0 for longs, unless in-app defaults were set.
            AdConfig.homeInterstitialAdCount = remoteConfig.getLong("pdfScanner_home_interstitial_ad_count");
        }
    }

    /**
     * Keeps the config instance whose activated values onConfigFetched reads.
     */
    public SplashAdSetup(ActivitySplash splash, FirebaseRemoteConfig remoteConfig) {
        this.splash = splash;
        this.remoteConfig = remoteConfig;
    }
}
