package app.scanner.listeners;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivitySplash;

import app.prefs.AdConfig;
import app.prefs.AppPreferences;
import app.util.PreferenceUtils;
import c.d.b.b.g.h_2;
import c.d.d.u.g_2;

public final class SplashAdSetup {
    public final g_2 remoteConfig;
    public final com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivitySplash splash;

    /**
     * Does nothing unless configTask.l() is true; otherwise every AdConfig field and stored
     * preference keeps its previous value.
     */
    public final void onConfigFetched(h_2 configTask) {
        g_2 remoteConfig = this.remoteConfig;
        if (configTask.l()) {
            // remoteConfig.a() runs before any key below is read.
            remoteConfig.a();

            remoteConfig.b("pdfScanner_ad_mob_interstitial");
            PreferenceUtils.putBoolean(AppPreferences.preferences, "pdfScanner_ad_mob_interstitial", true);

            remoteConfig.b("pdfScanner_ad_mob_native");
            PreferenceUtils.putBoolean(AppPreferences.preferences, "pdfScanner_ad_mob_native", true);

            remoteConfig.b("pdfScanner_splash_native");
            PreferenceUtils.putBoolean(AppPreferences.preferences, "pdfScanner_splash_native", true);

            remoteConfig.b("pdfScanner_splash_interstitial");
            PreferenceUtils.putBoolean(AppPreferences.preferences, "pdfScanner_splash_interstitial", true);

            // The splash time is stored in preferences here and copied into AdConfig.splashTime
            // below, both from the same key.
            AppPreferences.preferences.edit().putLong("pdfScanner_splash_time", remoteConfig.c("pdfScanner_splash_time")).apply();

            remoteConfig.b("pdfScanner_ad_mob_banner");
            AdConfig.bannerEnabled = true;

            AdConfig.interstitialEnabled = remoteConfig.b("pdfScanner_ad_mob_interstitial");

            AdConfig.nativeEnabled = remoteConfig.b("pdfScanner_ad_mob_native");

            AdConfig.splashNativeEnabled = remoteConfig.b("pdfScanner_splash_native");

            AdConfig.splashInterstitialEnabled = remoteConfig.b("pdfScanner_splash_interstitial");

            remoteConfig.b("pdfScanner_main_screen_banner");
            AdConfig.mainScreenBannerEnabled = true;

            remoteConfig.b("pdfScanner_capture_interstitial");
            AdConfig.captureInterstitialEnabled = true;

            remoteConfig.b("pdfScanner_exit_native");
            AdConfig.exitNativeEnabled = true;

            remoteConfig.b("pdfScanner_delete_native");
            AdConfig.deleteNativeEnabled = true;

            // Counts are read with remoteConfig.c(); on/off switches are read with
            // remoteConfig.b().
            AdConfig.interstitialAdCount = remoteConfig.c("pdfScanner_interstitial_ad_count");

            AdConfig.splashTime = remoteConfig.c("pdfScanner_splash_time");

            remoteConfig.b("pdfScanner_click_count_interstitial_ad_count_value");
            AdConfig.clickCountInterstitialActive = true;

            // Reads the same key as the line above, this time keeping the result.
            AdConfig.clickCountInterstitialValue = remoteConfig.b("pdfScanner_click_count_interstitial_ad_count_value");

            AdConfig.clickCountInterstitialAdCount = remoteConfig.c("pdfScanner_click_count_interstitial_ad_count");

            AdConfig.homeInterstitialAdCount = remoteConfig.c("pdfScanner_home_interstitial_ad_count");
        }
    }

    public SplashAdSetup(ActivitySplash splash, g_2 remoteConfig) {
        this.splash = splash;
        this.remoteConfig = remoteConfig;
    }
}
