/*
 * Reacts to a change on the main screen's rating bar. It locks the bar, then either opens the
 * app-rating flow or shows a thank-you toast.
 */
package app.scanner.listeners;

import android.widget.RatingBar;
import android.widget.Toast;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import ui.material.util.AppUtils;

public class FeedbackRatingListener implements RatingBar.OnRatingBarChangeListener {
    public final ActivityMainScreen activity;
    public final RatingBar ratingBar;

    public FeedbackRatingListener(ActivityMainScreen activity, RatingBar ratingBar) {
        this.activity = activity;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Disabling the bar first means only the first rating change is acted on. This runs
        // whether or not fromUser is true, so a change made in code also locks the bar.
        this.ratingBar.setEnabled(false);
        // Ratings above 4 go to AppUtils.rateApp; 4 or below only shows a thank-you toast.
        if (rating > 4) {
            // For example, a rating of 4.5 reaches this call, while exactly 4.0 falls through to
            // the toast.
            AppUtils.rateApp(activity);
        } else
            Toast.makeText(activity.context, "Thanks for Feedback", Toast.LENGTH_SHORT).show();
    }
}
