package androidx.viewpager.widget;

import android.view.ViewGroup;

/**
 * Stand-in for androidx.viewpager's PagerAdapter (an AAR): the pages a ViewPager shows, made and
 * dropped one at a time.
 */
public abstract class PagerAdapter {
    ViewPager pager;

    public abstract int getCount();

    public abstract boolean isViewFromObject(android.view.View view, Object object);

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("instantiateItem");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("destroyItem");
    }

    public void notifyDataSetChanged() {
        if (pager != null) {
            pager.showPage(pager.getCurrentItem());
        }
    }
}
