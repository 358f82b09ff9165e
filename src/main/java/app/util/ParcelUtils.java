/*
 * Stateless static helpers: string builders that join fixed pieces with a capacity hint, helpers
 * that append debug text to a caller's StringBuilder, a binder reader that recycles its Parcel, an
 * error logger returning a bare RemoteException, and a map insert guarded by two null checks.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import c.c.b.a.e.a.iw1;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class ParcelUtils {

    public static float lerp(float from, float to, float zeroToOne, float approxFrom) {
        // Example: lerp(10, 4, 0.5f, 1) gives (10 - 4) * 0.5 + 1 = 4.
        return (from - to) * zeroToOne + approxFrom;
    }


    public static int lengthPlus(String s, int base) {
        // String.valueOf turns a null s into "null", so lengthPlus(null, 2) is 6, while
        // lengthPlus("abc", 2) is 5.
        return String.valueOf(s).length() + base;
    }


    /**
     * original reaches only AppHelpers.logError; the returned exception carries no message or cause.
     */
    public static RemoteException remoteError(String methodName, Throwable original) {
        AppHelpers.logError(methodName, original);
        return new RemoteException();
    }


    public static IObjectWrapper readBinder(Parcel parcel) {
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel goes back to the pool here, so callers must not read from or recycle it after
        // this call.
        parcel.recycle();
        return result;
    }


    public static String concatWithInt(int initialCapacity, String prefix, int value) {
        // initialCapacity only sizes the buffer and never changes the text; concatWithInt(8,
        // "id=", 42) returns "id=42".
        return new StringBuilder(initialCapacity).append(prefix).append(value).toString();
    }


    public static String concatWithString(int initialCapacity, String prefix, String value) {
        return new StringBuilder(initialCapacity).append(prefix).append(value).toString();
    }


    public static String concatThree(int initialCapacity, String prefix, String middle, String suffix) {
        return new StringBuilder(initialCapacity).append(prefix).append(middle).append(suffix).toString();
    }


    public static String appendRecyclerState(RecyclerView recyclerView, StringBuilder sb) {
        // Mutates the caller's builder and returns its whole contents, so any text already in sb
        // appears before the appended view, adapter, layout and context.
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }


    public static String concatPair(String left, String right) {
        // Plain Java concatenation, so a null side becomes "null": concatPair("a", null) is
        // "anull".
        return left + right;
    }


    public static String appendParserState(XmlPullParser parser, StringBuilder sb, String suffix) {
        // Writes into the caller's sb, so the returned string includes whatever sb held before the
        // parser position and suffix.
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }


    public static StringBuilder buildFour(int initialCapacity, String first, String second, String third, String fourth) {
        // Returns the builder rather than a String so callers can keep appending before calling
        // toString.
        return new StringBuilder(initialCapacity).append(first).append(second).append(third).append(fourth);
    }


    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }


    public static void putChecked(String category, String key, iw1 value, String label, LinkedHashMap map, String mapKey, iw1 mapValue) {
        // If either check throws, the put below never runs and the map stays unchanged.
        AppHelpers.checkNotNull(category, key);
        AppHelpers.checkNotNull(value, label);
        map.put(mapKey, mapValue);
    }
}
