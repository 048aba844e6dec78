/*
 * Shows up to nine thumbnails from a comma-separated key list in a 3 by 3 grid inside a container
 * view, and opens the image browser when a cell is tapped. attach registers GridPreDrawListener,
 * which calls buildGrid once on the first frame after layout, so the container's width is known.
 * buildGrid replaces the container's children, sizes the cells and loads the images.
 * openImageBrowser hands the full list and the tapped position to ImageBrowseActivity through
 * static fields on TApplication.
 */
package com.cybedor.konka.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.ImageBrowseActivity;
import com.cybedor.konka.interf.TApplication;

import java.util.ArrayList;

/**
 * 九宫格控件
 */
public class NineGridView {
    /**
     * Set by GridPreDrawListener just before it calls buildGrid.
     */
    int measuredWidth;
    /**
     * Keeps later frames from rebuilding the grid.
     */
    boolean built = false;
    View container;
    private Context context;
    private LinearLayout[] rows = new LinearLayout[3];
    private String urls;
    private int imageSize;
    private ImageView[] cells = new ImageView[9];
    private OnClickListener cellClickListener = new CellClickListener(this);
    /**
     * When non-empty, replaces urls as the list opened in the browser, while the grid itself still
     * shows urls.
     */
    private String extraUrls = "";

    public NineGridView(Context context, View container, String urls, int imageSize) {
        this.context = context;
        this.container = container;
        this.urls = urls;
        this.imageSize = imageSize;
    }

    void openImageBrowser(int position) {
        ArrayList<String> urlArray = new ArrayList<>();
        String[] keysArray;
        String prefix = "http://appfile.example/Index/get_pic?url=";

        // The browser list comes from extraUrls when set, otherwise from the same keys the grid
        // shows.
        if (TextUtils.isEmpty(extraUrls)) {
            keysArray = urls.split(",");
        } else {
            keysArray = extraUrls.split(",");
        }

        for (int i = 0; i < keysArray.length; i++) {
            // Each key is appended to the fixed prefix above to form its full address.
            urlArray.add(prefix + keysArray[i]);
        }

        // The list and position go through these static fields, not the bundle; clearing first
        // drops keys left over from an earlier call.
        TApplication.recentKeys.clear();
        TApplication.recentKeys.addAll(urlArray);
        TApplication.unreadCount = position;
        Bundle bundle = new Bundle();
        bundle.putBoolean(context.getString(R.string.intent_key_data), true);
        // Request code 30 marks this launch when its result comes back.
        IntentUtil.startActivityForResult(context, ImageBrowseActivity.class,
                bundle, 30);
    }

    final void buildGrid() {
        ((ViewGroup) container).removeAllViews();

        LinearLayout mainContainer = new LinearLayout(context);
        mainContainer.setId(0);
        mainContainer.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        ((ViewGroup) container).addView(mainContainer, rlParams);

        // Each cell has a 1 dp margin on both sides, 6 dp per row, so that is subtracted before
        // dividing by three; e.g. a 726 px container at 2x density gives (726 - 12) / 3 = 238 px
        // square cells.
        int cellWidth = (container.getWidth() - DensityUtil.dip2px(context, 6f)) / 3;

        for (int i = 0; i < 3; i++) {
            rows[i] = new LinearLayout(context);
            rows[i].setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mainContainer.addView(rows[i], llParams);

            for (int j = 0; j < 3; j++) {
                // Row-major index: row 1, column 2 gives cell 5, which is also its view id and its
                // index in the key list.
                int id = i * 3 + j;
                cells[id] = new ImageView(context);
                cells[id].setScaleType(ImageView.ScaleType.FIT_XY);
                cells[id].setId(id);
                cells[id].setOnClickListener(cellClickListener);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        cellWidth, cellWidth);
                int margin = DensityUtil.dip2px(context, 1);
                params.setMargins(margin, margin, margin, margin);
                rows[i].addView(cells[id], params);
            }
        }

        loadImages();
    }

    private void registerPreDraw() {
        container.getViewTreeObserver().addOnPreDrawListener(new GridPreDrawListener(this));
    }

    private void loadImages() {
        String[] keysArray = urls.split(",");

        // With five keys, cells 0 to 4 show thumbnails and cells 5 to 8 are hidden; keys past the
        // ninth are never shown.
        for (int i = 0; i < 9; i++) {
            if (i < keysArray.length) {
                cells[i].setVisibility(View.VISIBLE);
                ImageDisplay.showThumbnail(cells[i], imageSize, keysArray[i], ScaleType.CENTER_CROP, true);
            } else {
                cells[i].setVisibility(View.GONE);
            }
        }
    }

    public void attach() {
        // Skips an empty list, because splitting an empty string still yields one empty key.
        if (!TextUtils.isEmpty(urls)) {
            registerPreDraw();
        }
    }

    public void setExtraUrls(String url) {
        extraUrls = url;
    }
}
