/*
 * Feeds a ViewPager with one ImageView per entry of images, filling the page and centered, each
 * loaded through the shared ImageLoader. Each page's view is also its key object. That is why
 * isViewFromObject compares by identity and destroyItem removes the returned object.
 */
package com.zaldavan.sdk.cservice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zaldavan.sdk.cservice.imageloader.ImageLoader;

import java.util.ArrayList;

/** The pages of the picture preview: one image (a file or an address) a page. */
public class ImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<String> images;

    public ImagePagerAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built for every page rather than recycled. The pager passes it to
        // destroyItem once the page leaves its kept range.
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.getInstance().load(images.get(position), image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
