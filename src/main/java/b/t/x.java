package b.t;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Small helpers: string preferences in the app's one preferences file, null checks and error logs.
 */
public final class x {

    /** Stores value under key in the preferences file that MenuActivity reads. */
    public static void a(Context context, String key, String value) {
        a(context.getSharedPreferences("com.galnero.hidden.number.shared", Context.MODE_PRIVATE), key, value);
    }

    public static void a(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Throws a NullPointerException that names the value when it is null. */
    public static void a(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " is null");
        }
    }

    public static void c(String message, Throwable throwable) {
        Log.e("x", message, throwable);
    }
}
