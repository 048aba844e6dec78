/*
 * Pages through album images in a ViewPager, building each page on demand. createPage makes an
 * ImageBrowseView of the fixed width and height, starts an asynchronous load of the server URL for
 * the image path, and adds the view to the pager. destroyItem detaches the page and calls recycle
 * on it. The page view itself is the object returned to the pager, so isViewFromObject matches by
 * identity.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.cybedor.konka.bean.AlbumDetailsBean;
import com.cybedor.konka.util.ImageLoader;
import com.cybedor.konka.widget.ImageBrowseView;
import com.cybedor.konka.widget.ImageBrowseViewpager;

import java.util.ArrayList;

public class ImagePagerAdapter3 extends PagerAdapter {
    private Context context;
    private ArrayList<AlbumDetailsBean> urls;
    private int width, height;

    public ImagePagerAdapter3(Context context, ArrayList<AlbumDetailsBean> urls, ImageBrowseViewpager imageBrowseViewpager, int width, int height) {
        this.context = context;
        this.urls = urls;
        this.height = height;
        this.width = width;
    }

    /**
     * Uses the position as the view id. Each page gets its own ImageLoader and callback, so a load
     * completes into the page it was started for.
     */
    public ImageBrowseView createPage(View container, final int position) {

        ImageBrowseView view = new ImageBrowseView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        view.setup(context, width, height);
        view.setId(position);
        String url = "http://appfile.example/Index/get_pic?url=" + urls.get(position).getImgPath();
        ImageLoader loader = new ImageLoader();
        loader.loadImage(context, url, new ImageLoadCallback2(this, view));
        ((ViewPager) container).addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ImageBrowseView view = (ImageBrowseView) object;
        ((ViewPager) container).removeView(view);
        // recycle is called only after the view is removed from the pager.
        view.recycle();

    }

    @Override
    public Object instantiateItem(View container, int position) {
        return createPage(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps PagerAdapter's default, which leaves existing pages in place on
        // notifyDataSetChanged.
        return super.getItemPosition(object);
    }

}
