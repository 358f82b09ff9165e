// Stand-in for an internal type of the Mobile Ads SDK that ParcelUtils.putChecked takes; no member
// of it is called.
package c.c.b.a.e.a;

public class iw1 {
}
