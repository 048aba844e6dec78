/*
 * Builds one page of the share panel as a vertical stack of rows, each a horizontal row of
 * equal-weight cells showing an icon above a one-line white label. The adapter passes itself to
 * the constructor, and the page takes its context and default click listener from it. setPageData
 * then supplies a row count and the page's items and builds the grid. Platform items get their
 * logo and label from resources named after the platform, while ShareItem entries bring their own
 * image, title and listener.
 */
package com.cybedor.konka.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.utils.R;

class PlatformPageView extends LinearLayout {

    private PlatformPagerAdapter adapter;
    /**
     * Items of this page, each expected to be either a Platform or a ShareItem, since
     * createItemView casts anything that is not a Platform to ShareItem.
     */
    private Object[] items;
    /**
     * Rows to lay out, which can exceed the rows this page's items fill; the extra rows stay
     * empty.
     */
    private int rowCount;
    private OnClickListener clickListener;

    public PlatformPageView(PlatformPagerAdapter adapter) {
        super(adapter.config.getContext());
        this.adapter = adapter;
        clickListener = adapter.clickListener;
    }

    /** 加载应用自带的logo */
    private Bitmap loadLogo(Platform p) {
        Bitmap bitmap = null;
        if (null != p && null != p.getName()) {
            // The drawable is looked up by the name logo_ followed by the platform name, so a
            // platform named Foo needs a resource named logo_Foo.
            String logo = "logo_" + p.getName();
            int logoResource = R.getBitmapRes(getContext(), logo);
            bitmap = BitmapFactory.decodeResource(getResources(), logoResource);
        }
        return bitmap;
    }

    /**
     * 創建分享item項目
     */
    private LinearLayout createItemView(int index, OnClickListener clickListener, Context context) {
        Bitmap bitmap;
        String name;
        if (items[index] instanceof Platform) {
            bitmap = loadLogo((Platform) items[index]);
            name = getLabel((Platform) items[index]);
        } else {
            bitmap = ((ShareItem) items[index]).image;
            name = ((ShareItem) items[index]).title;
            // A ShareItem replaces the passed listener with its own, so only platform cells use
            // the adapter's listener.
            clickListener = ((ShareItem) items[index]).clickListener;
        }
        LinearLayout itemLay = new LinearLayout(context);
        itemLay.setOrientation(VERTICAL);
        // 顶部logo
        ImageView iconIv = new ImageView(context);
        int px5 = R.dipToPx(context, 5);
        iconIv.setPadding(0, px5, 0, px5);
        iconIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams iconIvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconIvLp.setMargins(0, px5, 0, px5);
        iconIvLp.gravity = Gravity.CENTER_HORIZONTAL;
        iconIv.setLayoutParams(iconIvLp);
        iconIv.setImageBitmap(bitmap);
        itemLay.addView(iconIv);

        // 底部文字描述
        TextView nameTv = new TextView(context);
        nameTv.setTextColor(0xffffffff);
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        nameTv.setSingleLine();
        nameTv.setIncludeFontPadding(false);
        LayoutParams nameTvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameTvLp.gravity = Gravity.CENTER_HORIZONTAL;
        // The weight lets the label take the space left under the icon inside the cell.
        nameTvLp.weight = 1.0f;
        nameTvLp.setMargins(px5, 0, px5, px5);
        nameTv.setLayoutParams(nameTvLp);
        nameTv.setText(name);
        itemLay.addView(nameTv);
        itemLay.setOnClickListener(clickListener);
        return itemLay;
    }

    private void buildGrid() {
        int px5 = R.dipToPx(getContext(), 5);
        setPadding(0, px5, 0, px5);
        setOrientation(VERTICAL);

        int itemCount = items == null ? 0 : items.length;
        int columnCount = adapter.config.columnCount;
        // Rounds up, so 7 items in 4 columns give 1 full row plus one more for the remainder, 2
        // rows in all.
        int row = itemCount / columnCount;
        if (itemCount % columnCount > 0) {
            row++;
        }
        LayoutParams llLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // One LayoutParams with weight 1 is shared by rows and cells so they split the space
        // evenly.
        llLp.weight = 1;
        // Loops to rowCount rather than row, so each page gets the same number of equal-height
        // rows; rows at or past row are added empty.
        for (int i = 0; i < rowCount; i++) {
            LinearLayout ll = new LinearLayout(getContext());
            ll.setLayoutParams(llLp);
            addView(ll);

            if (i < row) {
                for (int j = 0; j < columnCount; j++) {
                    int index = i * columnCount + j;
                    // Pads the last row with empty cells so real cells keep the same width as in
                    // full rows; with 7 items and 4 columns, index 7 becomes a filler.
                    if (index >= itemCount) {
                        LinearLayout fakeView = new LinearLayout(getContext());
                        fakeView.setLayoutParams(llLp);
                        ll.addView(fakeView);
                    } else {
                        LinearLayout view = createItemView(index, clickListener, getContext());
                        // The tag carries the item so a shared click listener can tell which cell
                        // was pressed.
                        view.setTag(items[index]);
                        view.setLayoutParams(llLp);
                        ll.addView(view);
                    }
                }
            }
        }
    }

    /**
     * 获取文字
     */
    private String getLabel(Platform platform) {
        if (platform == null) {
            return "";
        }

        String name = platform.getName();
        if (name == null) {
            return "";
        }

        // Resolves a string resource named exactly like the platform; when none matches, the
        // method returns null and the label is left without text.
        int id = R.getStringRes(getContext(), name);
        if (id > 0) {
            return getContext().getString(id);
        }

        return null;
    }

    /**
     * buildGrid adds rows to the existing children, so the adapter calls this once per page, right
     * after creating it.
     */
    public void setPageData(int rowCount, Object[] items) {
        this.rowCount = rowCount;
        this.items = items;
        buildGrid();
    }
    
}
