/*
 * Handles the result of a multi-permission request made from the splash screen. Rationale prompts
 * are passed straight through so the request goes on. When results arrive, it opens the app's
 * settings page if every denied permission is permanently denied, and shows an explanation dialog
 * if zero or one permission was granted. Otherwise, if all were granted, it moves on to onboarding
 * or the main screen depending on a stored first-launch flag. AppPreferences must already be
 * created, because its static preferences is read directly.
 */
package app.scanner.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.xma.pdf.scanner.camera.scan.document.scanner.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityOnBoardingScreens;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivitySplash;

import app.binding.PermissionsDialogBinding;
import app.prefs.AppPreferences;
import androidx.appcompat.app.AlertDialog;

import java.util.List;

public class PermissionsListener implements MultiplePermissionsListener {
    public final com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivitySplash splash;

    public PermissionsListener(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void onPermissionRationaleShouldBeShown
            (List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing the token without showing any rationale lets the library carry on with the
        // permission request.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {

        // Starts true and is overwritten by each denied response, stopping at the first one that
        // is not permanent. An empty denied list leaves it true, which the check below rules out.
        boolean allNeverAskAgain = true;
        for (PermissionDeniedResponse response : report.getDeniedPermissionResponses()) {
            allNeverAskAgain = response.isPermanentlyDenied();
            if (!allNeverAskAgain) {
                break;
            }
        }

        // Example: two denials that are both permanent send the user to this app's details page in
        // system settings.
        if (allNeverAskAgain && !report.getDeniedPermissionResponses().isEmpty()) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", splash.getPackageName(), null));
            splash.startActivity(intent);
        }
        // This check is separate from the settings jump above, so both can happen on one result.
        // One grant shows the dialog; two or more grants go to the else branch.
        if (report.getGrantedPermissionResponses().size() == 0 || report.getGrantedPermissionResponses().size() == 1) {
            PermissionsDialogBinding dialogBinding = PermissionsDialogBinding.inflate(splash.getLayoutInflater());
            AlertDialog.Builder builder = new AlertDialog.Builder(splash.context);
            builder.setView(dialogBinding.root);
            AlertDialog permissionDialog = builder.create();
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            permissionDialog.show();
            // Both button listeners receive the dialog so they can act on it after it is shown.
            dialogBinding.gotItButton.setOnClickListener(new SplashOkClick(splash, permissionDialog));
            dialogBinding.cancelButton.setOnClickListener(new SplashCancelClick(splash, permissionDialog));
        } else {
            // With two or more grants but some denied, nothing further happens here.
            if (report.areAllPermissionsGranted()) {
                Class<?> targetActivity;
                // FirstTimeOpen defaults to true, so a missing key sends the user to onboarding.
                if (AppPreferences.preferences.getBoolean("FirstTimeOpen", true)) {
                    targetActivity = com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityOnBoardingScreens.class;
                } else {
                    targetActivity = com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen.class;
                }
                splash.startActivity(new Intent(splash, targetActivity));
                // finish() removes the splash from the back stack, and the slide transition is set
                // right after it.
                splash.finish();
                splash.overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        }
    }

}
