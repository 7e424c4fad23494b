package app.ui.filter;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Holds no state, so one shared instance serves every caller of the
 * OnInitializationCompleteListener callback.
 */
public final class AppExecutorHolder implements OnInitializationCompleteListener {
    public static final AppExecutorHolder instance = new AppExecutorHolder();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }

}
