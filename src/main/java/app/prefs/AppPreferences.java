/*
 * Wraps one private SharedPreferences store named after the app_name string resource. The store is
 * kept as static state that getInstance creates lazily and that setDefaultLanguage writes to.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.karumi.dexter.R;

public class AppPreferences
{
    public static SharedPreferences preferences;
    public static AppPreferences instance;
    public AppPreferences(Context context)
    {
        preferences = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);

    }
    public static AppPreferences getInstance(Context context)
    {
        // A new instance is built when either static is null, so the store is reopened if
        // preferences was cleared even though an instance still exists.
        if (instance == null || preferences == null) {
             instance = new AppPreferences(context);
        }
        return instance;
    }
    public void setDefaultLanguage(String language) {
        // apply() queues the write in the background instead of waiting for it to finish.
        preferences.edit().putString("DefaultLanguage", language).apply();
    }

}
