/*
 * Supplies the pages of the share panel to a view pager. The constructor merges the configured
 * platforms with the custom share items into one list, leaving out platforms whose name is a key
 * in the hidden map, and sizes a page array from it. getView builds each page lazily from a slice
 * of pageSize items and caches it for reuse. Every page reads its context, column count and click
 * listener through this adapter. onScreenChange keeps the indicator dots in step with the visible
 * page.
 */
package com.cybedor.konka.onekeyshare;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import m.framework.ui.widget.viewpager.ViewPagerAdapter;

class PlatformPagerAdapter extends ViewPagerAdapter {

    ShareConfig config;
    /**
     * Row count measured on the first page and passed to every page so all grids share the same
     * row heights.
     */
    private int rowCount;
    private List<Object> items;
    private PlatformPageView[] pages;
    View.OnClickListener clickListener;

    public PlatformPagerAdapter(ShareConfig config) {
        this.config = config;

        items = new ArrayList<Object>();
        Platform[] predefinePlatforms = config.platforms;
        HashMap<String, Object> hiddenMap = config.hiddenMap;
        if (null != predefinePlatforms) {
            if (hiddenMap != null && hiddenMap.size() > 0) {
                ArrayList<Platform> visibleList = new ArrayList<Platform>();
                for (Platform platform : predefinePlatforms) {
                    // A platform is hidden when its name is a key in the map; the map's values are
                    // not read.
                    if (!hiddenMap.containsKey(platform.getName())) {
                        visibleList.add(platform);
                    }
                }
                predefinePlatforms = new Platform[visibleList.size()];
                for (int i = 0; i < predefinePlatforms.length; i++) {
                    predefinePlatforms[i] = visibleList.get(i);
                }
            }
            items.addAll(Arrays.asList(predefinePlatforms));
        }
        ArrayList<ShareItem> customItems = config.customItems;
        if (customItems != null) {
            items.addAll(customItems);
        }

        // The config itself acts as the click listener for platform cells.
        clickListener = config;
        pages = null;

        if (items != null) {
            int pageSize = config.pageSize;
            int count = items.size();
            // Rounds up, so 10 items with pageSize 8 give 2 pages.
            int pageCount = count / pageSize;
            if (count % pageSize > 0) {
                pageCount++;
            }
            pages = new PlatformPageView[pageCount];
        }
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.length;
    }

    @Override
    public View getView(int position, ViewGroup container) {
        
        if (pages[position] == null) {
            // 从items数据中获取每一页所拥有的数据(包含模式和自定义的数据)
            int pageSize = config.pageSize;
            int start = pageSize * position;// 当前页index的开始位置
            int itemCount = items == null ? 0 : items.size();
            // Shortens the last page: for position 1 of 10 items with pageSize 8, start is 8 and
            // pageSize becomes 2.
            if (start + pageSize > itemCount) {
                pageSize = itemCount - start;
            }
            Object[] pageItems = new Object[pageSize];
            for (int i = 0; i < pageSize; i++) {
                pageItems[i] = items.get(start + i);
            }
            
            // Only the first page sets rowCount and later pages reuse it, so page 0 has to be
            // built before any other page.
            if (position == 0) {
                // 假如一页中只有两行的话，rowCount就是2
                int columnCount = config.columnCount;
                rowCount = pageItems.length / columnCount;
                if (pageItems.length % columnCount > 0) {
                    rowCount++;
                }
            }
            // 创建每一页布局
            pages[position] = new PlatformPageView(this);
            pages[position].setPageData(rowCount, pageItems);
        }
        return pages[position];
    }

    @Override
    public void onScreenChange(int currentScreen, int nextScreen) {
        ImageView[] indicators = config.indicators;
        // Resets every dot to the normal image first, so only the current one ends up marked as
        // selected.
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setImageBitmap(config.normalBitmap); // 正常状态小圆点
        }
        indicators[currentScreen].setImageBitmap(config.selectedBitmap); // 选择状态小圆点
    }
    
}
