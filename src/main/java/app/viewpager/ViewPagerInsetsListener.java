/*
 * Lets every page of a ViewPager see the full window insets, then reports a single combined result
 * back to the pager's parent.
 */
package app.viewpager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Dispatches window insets to every child view of a {@link ViewPager} and returns the smallest
 * system window insets any child reported.
 */
public class ViewPagerInsetsListener implements OnApplyWindowInsetsListener {

    public final ViewPager pager;
    /**
     * Scratch rectangle reused on each call to avoid allocation; its values only matter inside
     * onApplyWindowInsets.
     */
    public final Rect tempRect;

    public ViewPagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.tempRect = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The pager applies the insets to itself first; the result is both what each child
        // receives and the starting minimum.
        WindowInsetsCompat defaultInsets = ViewCompat.onApplyWindowInsets(v, insets);

        if (defaultInsets.isConsumed()) {
            // if the insets are already consumed, don't modify the child views
            return defaultInsets;
        }
        // Seeding with the pager's own insets means that with zero children the same inset values
        // are returned unchanged.
        tempRect.left = defaultInsets.getSystemWindowInsetLeft();
        tempRect.top = defaultInsets.getSystemWindowInsetTop();
        tempRect.right = defaultInsets.getSystemWindowInsetRight();
        tempRect.bottom = defaultInsets.getSystemWindowInsetBottom();
        final int count = pager.getChildCount();

        for (int i = 0; i < count; i++) {
            // Every child gets the same defaultInsets, not what the previous child left, so one
            // page consuming insets cannot shrink what the next page sees.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i),
                    defaultInsets);
            // Example: pager top 48, two children leave top 48 and 0, so tempRect.top ends as
            // min(48, 48, 0) = 0.
            tempRect.left = Math.min(childInsets.getSystemWindowInsetLeft(), tempRect.left);
            tempRect.top = Math.min(childInsets.getSystemWindowInsetTop(), tempRect.top);
            tempRect.right = Math.min(childInsets.getSystemWindowInsetRight(), tempRect.right);
            tempRect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), tempRect.bottom);
        }
        // A side counts as consumed upward when any single child consumed it, because only the
        // minimum per side survives.
        return defaultInsets.replaceSystemWindowInsets(tempRect.left,
                tempRect.top, tempRect.right, tempRect.bottom);
    }

}
