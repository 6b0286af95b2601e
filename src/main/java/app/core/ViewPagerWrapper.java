/*
 * Adapts a ViewPager2 to ViewPagerCallback by holding it in a final field.
 */
package app.core;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerWrapper implements app.core.ViewPagerCallback {

    public final ViewPager2 viewPager;

    public ViewPagerWrapper(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
