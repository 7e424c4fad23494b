/*
 * Shown until its button is pressed. The button stores FirstTimeOpen as false, so later launches
 * from the splash go straight to the main screen. It then opens the main screen and finishes,
 * which keeps this screen off the back stack.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;

import app.prefs.AppPreferences;

/**
 * Shown on the first run only: its button stores FirstTimeOpen=false and opens the main screen.
 */
public class ActivityOnBoardingScreens extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        findViewById(R.id.getStarted).setOnClickListener(view -> {
            // getInstance is called before AppPreferences.preferences is used, just as the splash
            // does before reading the same flag.
            AppPreferences.getInstance(this);
            AppPreferences.preferences.edit().putBoolean("FirstTimeOpen", false).apply();
            startActivity(new Intent(this, ActivityMainScreen.class));
            finish();
        });
    }
}
