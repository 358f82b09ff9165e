/*
 * Checks that ViewPagerInsetsListener passes the pager's full system window insets to every child
 * and returns, side by side, the smallest insets the children report.
 */
package app.viewpager;

import static org.junit.Assert.assertEquals;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerInsetsListenerTest {

    /**
     * Filled in dispatch order, one entry per child.
     */
    private final List<Insets> handed = new ArrayList<>();

    /** A child that records the insets it is handed and reports the given ones. */
    private View child(Insets reported) {
        View child = new View(RuntimeEnvironment.getApplication());
        child.setOnApplyWindowInsetsListener((v, insets) -> {
            handed.add(insets.getSystemWindowInsets());
            // Each child answers with its own insets, so the pager's result can be told apart from
            // what it was given.
            return new WindowInsets.Builder(insets).setSystemWindowInsets(reported).build();
        });
        return child;
    }

    @Test
    public void handsTheInsetsToEachChildAndReturnsTheSmallest() {
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        pager.addView(child(Insets.of(10, 0, 30, 40)));
        pager.addView(child(Insets.of(5, 48, 30, 20)));
        ViewCompat.setOnApplyWindowInsetsListener(pager, new ViewPagerInsetsListener(pager));

        Insets given = Insets.of(10, 48, 30, 40);
        WindowInsets result = pager.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(given).build());

        // Both children get the given insets, so the second is not handed what the first reported.
        assertEquals(given, handed.get(0));
        assertEquals(given, handed.get(1));
        // Per side: left min(10, 5) = 5, top min(0, 48) = 0, right 30, bottom min(40, 20) = 20.
        assertEquals(Insets.of(5, 0, 30, 20), result.getSystemWindowInsets());
    }
}
