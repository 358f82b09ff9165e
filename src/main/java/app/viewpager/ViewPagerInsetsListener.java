package app.viewpager;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.viewpager.widget.ViewPager;

import b.i.k.k;
import b.i.k.n;
import b.i.k.w;

/**
 * Dispatches window insets to every child view of a {@link ViewPager} and returns the smallest
 * system window insets any child reported.
 */
public class ViewPagerInsetsListener implements k {

    public final ViewPager pager;
    public final Rect tempRect;

    public ViewPagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.tempRect = new Rect();
    }

    @Override
    public w a(View v, w insets) {
        w defaultInsets = n.b(v, insets);

        if (defaultInsets.e()) {
            // if the insets are already consumed, don't modify the child views
            return defaultInsets;
        }
        // Seeded from the parent's insets, so with no children the result equals defaultInsets.
        tempRect.left = defaultInsets.b();
        tempRect.top = defaultInsets.d();
        tempRect.right = defaultInsets.c();
        tempRect.bottom = defaultInsets.a();
        final int count = pager.getChildCount();

        for (int i = 0; i < count; i++) {
            w childInsets = n.a(pager.getChildAt(i),
                    defaultInsets);
            // Each side keeps the smallest value: parent top 48 and children with 48 and 0 give
            // top 0.
            tempRect.left = Math.min(childInsets.b(), tempRect.left);
            tempRect.top = Math.min(childInsets.d(), tempRect.top);
            tempRect.right = Math.min(childInsets.c(), tempRect.right);
            tempRect.bottom = Math.min(childInsets.a(), tempRect.bottom);
        }
        // tempRect is shared per instance; every call overwrites all four sides before reading
        // them.
        return new w(((WindowInsets) defaultInsets.a).replaceSystemWindowInsets(tempRect.left,
                tempRect.top, tempRect.right, tempRect.bottom));
    }

}
