package app.util;

import android.content.SharedPreferences;

public class PreferenceUtils {

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * The stamp with every character that a file name can't hold (on FAT-style storage too)
     * replaced by '_', then the extension.
     */
    public static String createFileName(String stamp, String extension) {
        return stamp.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_") + extension;
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }
}
