/*
 * Pages through a list of image urls, building one screen-sized ImageBrowseView per page.
 * instantiateItem creates the view through createPage, adds it to the ViewPager and starts an
 * ImageLoader request whose ImageLoadCallback fills the view in later. destroyItem removes the
 * view and recycles it. The page view is also the key object, which is why isViewFromObject
 * compares by identity.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.ImageLoader;
import com.cybedor.konka.widget.ImageBrowseView;
import com.cybedor.konka.widget.ImageBrowseViewpager;

import java.util.ArrayList;

/**
 * 图片浏览适配器
 *
 */
public class ImagePagerAdapter2 extends PagerAdapter {
    
    private Context context;
    
    private ArrayList<String> imageUrls;

    /**
     * Page size in pixels, taken from the screen width and height passed to the constructor and
     * applied to every page.
     */
    private int width;
    
    private int height;
    
    public ImagePagerAdapter2(Context context, ArrayList<String> imageUrls, ImageBrowseViewpager viewPager, int screenWidth, int screenHeight) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.height = screenHeight;
        this.width = screenWidth;
    }
    
    public ImageBrowseView createPage(View container, int position) {
        ImageBrowseView imageView = new ImageBrowseView(context);
        LinearLayout.LayoutParams linearLayoute = new LinearLayout.LayoutParams(width, height);
        imageView.setLayoutParams(linearLayoute);
        imageView.setup(context, width, height);
        imageView.setId(position);
        // A position outside imageUrls throws IndexOutOfBoundsException; ViewPager asks only for
        // positions below getCount.
        final String imagePath = imageUrls.get(position);
        CrashLogger.trace("imagePath===>"+ imagePath);
        new ImageLoader().loadImage(context, imagePath, new ImageLoadCallback(this, imageView));
        ((ViewPager) container).addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ImageBrowseView imageView = (ImageBrowseView) object;
        ((ViewPager) container).removeView(imageView);
        imageView.recycle();
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        return createPage(container, position);
    }

    @Override
    public boolean isViewFromObject(View pager, Object view) {
        return pager == view;
    }
    
}
