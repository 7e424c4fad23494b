package com.xma.pdf.scanner.camera.scan.document.scanner;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import app.prefs.AppPreferences;
import app.ui.filter.AppExecutorHolder;

import ui.material.util.AppUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyApplication extends Application {
    /**
     * The one background thread of the app: saves, purchase checks and the refreshes queued after
     * them run on it in order.
     */
    public static ExecutorService executorService;

    @Override
    public void onCreate() {
        super.onCreate();
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }
        MobileAds.initialize(this, AppExecutorHolder.instance);
        AppPreferences.getInstance(this);
        String language = AppPreferences.preferences.getString("DefaultLanguage", null);
        if (language != null) {
            AppUtils.setLanguage(this, language);
        }
    }
}
