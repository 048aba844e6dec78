/*
 * Feed row holder for multi-image entries. createView builds a three-by-three grid of ImageViews
 * inside the base layout's item_container. bindData fills that grid from the item's
 * comma-separated image list and hides the unused cells. The grid is built once per recycled view,
 * so bindData only changes visibility and content.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cybedor.konka.R;
import com.cybedor.konka.holder.ChatItemHolder;
import com.cybedor.konka.interf.OnItemClickListener;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.ImageDisplay;

class ImageGridHolder extends ChatItemHolder {

    LinearLayout[] rows = new LinearLayout[3];
    ImageView[] images = new ImageView[9];
    private RelativeLayout container;

    public ImageGridHolder() {
    }

    /**
     * One listener instance is attached to all nine images, and each image carries its grid index
     * as its view id.
     */
    View.OnClickListener imageClickListener = new ImageGridClickListener(this);

    @Override
    public View createView(Context c, int layoutId, OnItemClickListener listener) {
        LinearLayout.LayoutParams params = null;
        LinearLayout layout = null;
        View v = super.createView(c, layoutId, listener);
        container = (RelativeLayout) v.findViewById(R.id.item_container);

        // ====动态添加布局=============
        layout = new LinearLayout(c);
        layout.setId(R.id.layout);
        layout.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout.LayoutParams paramsLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        container.addView(layout, paramsLayout);

        // Cells are a fixed 70 dp square with a 2 dp margin on every side, so each row is about 3
        // × 74 = 222 dp wide.
        int imageSize = DensityUtil.dip2px(c, 70);
        for (int k = 0; k < 3; k++) {
            rows[k] = new LinearLayout(c);
            rows[k].setOrientation(LinearLayout.HORIZONTAL);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(rows[k], params);

            for (int g = 0; g < 3; g++) {
                // Row k, column g maps to index k*3+g, so row 1, column 2 is image 5.
                int index = k * 3 + g;
                images[index] = new ImageView(c);
                images[index].setScaleType(ImageView.ScaleType.FIT_XY);
                images[index].setId(index);
                images[index].setOnClickListener(imageClickListener);
                params = new LinearLayout.LayoutParams(imageSize, imageSize);

                int pandding = DensityUtil.dip2px(c, 2);
                params.setMargins(pandding, pandding, pandding, pandding);

                rows[k].addView(images[index], params);
            }
        }

        return v;
    }

    @Override
    public void bindData() {
        super.bindData();
        String[] imgs = item.getImages().split(",");
        for (int k = 0; k < 9; k++) {
            // Only the first nine names are shown. For "a,b,c,d", images 0–3 become visible and
            // 4–8 are set GONE, which also clears cells left visible by a previous item.
            if (k < imgs.length) {
                images[k].setVisibility(View.VISIBLE);
                ImageDisplay.showWithSizeAndScale(images[k], imageRes, imgs[k], ImageView.ScaleType.CENTER_CROP, 0,
                        true);
            } else {
                images[k].setVisibility(View.GONE);
            }
        }
    }
}
