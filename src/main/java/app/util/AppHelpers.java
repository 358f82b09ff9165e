/*
 * Static wrappers for preference writes, null checks and error logs, so callers need no
 * preferences handle or log tag of their own.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Small helpers: string preferences in the app's one preferences file, null checks and error logs.
 */
public final class AppHelpers {

    /** Stores value under key in the preferences file that MenuActivity reads. */
    public static void putString(Context context, String key, String value) {
        // The name must match the file the screens open; a different name would write to a
        // separate, empty file.
        putString(context.getSharedPreferences("com.galnero.hidden.number.shared", Context.MODE_PRIVATE), key, value);
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after already sees the value.
        preferences.edit().putString(key, value).apply();
    }

    /** Throws a NullPointerException that names the value when it is null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " is null");
        }
    }

    public static void logError(String message, Throwable throwable) {
        Log.e("AppHelpers", message, throwable);
    }
}
