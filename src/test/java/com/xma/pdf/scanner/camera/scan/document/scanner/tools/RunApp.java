/*
 * Runs the Launch test through JUnitCore so that Robolectric provides the Android environment, and
 * exits with 0 on success or 1 on failure. The output folder reaches the test through the
 * "runapp.out" system property, because JUnit creates the test instance itself. Launch walks from
 * the launcher intent through Dexter's request, if the splash starts it, to the next screen, and
 * taps getStarted when that view exists. start() builds each activity, renders its decor view to a
 * numbered PNG and prints the visible texts.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;
import com.xma.pdf.scanner.camera.scan.document.scanner.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app under Robolectric as a new user would: the manifest's launcher activity, the
 * permissions it asks for granted, onboarding, then the main screen. Prints what each screen shows
 * and writes a screenshot of each into the folder given:
 *   java -cp ... com.xma.pdf.scanner.camera.scan.document.scanner.tools.RunApp OUT_DIR
 * (run-app.sh does this). Not matched by Surefire's includes, so `mvn test` doesn't run it.
 */
public final class RunApp {
    public static void main(String[] args) {
        // Both this line and the out field fall back to "target/screens" when no folder is given.
        System.setProperty("runapp.out", args.length > 0 ? args[0] : "target/screens");
        // Request.method runs only the launch method of Launch.
        Result result = new JUnitCore().run(Request.method(Launch.class, "launch"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        /**
         * Read when JUnit builds the instance, after main has set the property.
         */
        private final File out = new File(System.getProperty("runapp.out", "target/screens"));
        /**
         * Counts started screens so the PNG files are numbered in the order they appeared.
         */
        private int screen;

        @Test
        public void launch() throws Exception {
            // 360x640 dp at xxhdpi, three pixels per dp, sets the display metrics that start()
            // uses for the screenshot size.
            RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi");
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = start(launcher);

            Intent next = shadowOf(app).getNextStartedActivity();
            // Dexter's activity is only started when the app still needs permissions. Otherwise
            // next is already the following screen.
            if (next != null && DexterActivity.class.getName().equals(next.getComponent().getClassName())) {
                ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, next).setup();
                ShadowActivity.PermissionsRequest request = shadowOf(dexter.get()).getLastRequestedPermission();
                System.out.println("The app asks for " + Arrays.toString(request.requestedPermissions) + ": granted");
                // Permissions are granted on the shadow first so that later checks see them, then
                // every requested permission is answered as granted.
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                dexter.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                // After the answer, the next started intent is the screen the splash moves on to.
                next = shadowOf(app).getNextStartedActivity();
            }
            activity = start(next);
            // Only a screen with a getStarted view is tapped through, and the activity it starts
            // is captured as well.
            if (activity.findViewById(R.id.getStarted) != null) {
                System.out.println("Tapping \"Get started\"");
                activity.findViewById(R.id.getStarted).performClick();
                start(shadowOf(app).getNextStartedActivity());
            }
        }

        private Activity start(Intent intent) throws Exception {
            // The activity class is loaded from the intent's component name; asSubclass rejects a
            // name that is not an Activity.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Runs work posted during setup so the drawing shows the settled screen.
            shadowOf(Looper.getMainLooper()).idle();
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            View root = activity.getWindow().getDecorView();
            // The decor view is measured and laid out at the full display size, then drawn into a
            // bitmap of the same size.
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
            Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            out.mkdirs();
            // Files are named by order and activity, for example "1-ActivitySplash.png".
            File png = new File(out, (++screen) + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println(activity.getClass().getSimpleName() + " shows " + texts + " -> " + png.getPath());
            return activity;
        }

        private static void collectTexts(View view, List<String> texts) {
            // A view that is GONE or INVISIBLE is skipped together with all of its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Texts are collected depth-first in child order, and empty ones are left out.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collectTexts(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
