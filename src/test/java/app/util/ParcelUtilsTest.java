/*
 * Pins ParcelUtils' outputs under Robolectric: fixed-argument string and number helpers, debug
 * text for a parser and a RecyclerView, binder unwrapping from a Parcel, and a map insert that
 * refuses null.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.util.Xml;

import androidx.recyclerview.widget.RecyclerView;

import c.c.b.a.e.a.iw1;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.LinkedHashMap;

@RunWith(RobolectricTestRunner.class)
public class ParcelUtilsTest {

    @Test
    public void helpersBuildWhatTheirJavadocSays() throws Exception {
        assertEquals(4f, ParcelUtils.lerp(10, 4, 0.5f, 1), 0f);
        assertEquals(6, ParcelUtils.lengthPlus(null, 2));
        // The leading int of the concat helpers never shows in the results expected here.
        assertEquals("Q : 7", ParcelUtils.concatWithInt(1, "Q : ", 7));
        assertEquals("abc", ParcelUtils.concatThree(0, "a", "b", "c"));
        assertEquals("abcd", ParcelUtils.buildFour(2, "a", "b", "c", "d").toString());

        XmlPullParser parser = Xml.newPullParser();
        // next() moves the parser to the start tag; the expected text comes from the same parser,
        // so the test holds whatever wording it uses.
        parser.setInput(new StringReader("<a/>"));
        parser.next();
        StringBuilder sb = new StringBuilder("at ");
        assertEquals("at " + parser.getPositionDescription() + "!", ParcelUtils.appendParserState(parser, sb, "!"));

        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        // A new RecyclerView has no adapter or layout manager, hence the two nulls; only the
        // prefix is checked, and the helper adds a space after the builder's "state:".
        String state = ParcelUtils.appendRecyclerState(recyclerView, new StringBuilder("state:"));
        assertTrue(state, state.startsWith("state: " + recyclerView + ", adapter:null, layout:null, context:"));

        assertNull(ParcelUtils.remoteError("call", new IllegalStateException()).getMessage());
    }

    @Test
    public void readBinderUnwrapsTheParcelledObject() {
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(ObjectWrapper.wrap("board").asBinder());
        // Rewinds so readBinder reads the binder just written; without it the read would start at
        // the end of the data.
        parcel.setDataPosition(0);
        IObjectWrapper wrapper = ParcelUtils.readBinder(parcel);
        assertEquals("board", ObjectWrapper.unwrap(wrapper));
    }

    @Test
    public void putCheckedPutsThePairAndRefusesANullValue() {
        LinkedHashMap<String, iw1> map = new LinkedHashMap<>();
        iw1 value = new iw1();
        // The entry is stored under "mapKey", not under "key".
        ParcelUtils.putChecked("category", "key", value, "label", map, "mapKey", value);
        assertEquals(value, map.get("mapKey"));
        try {
            ParcelUtils.putChecked("category", "key", null, "label", map, "other", value);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().contains("label"));
        }
        // The refused call must leave the map as it was, with one entry.
        assertEquals(1, map.size());
    }
}
