/*
 * Composes a post of text plus photos and returns the published post to the caller. The photo grid
 * is backed by items, which keeps the addItem placeholder marked "add" as its last entry;
 * loadContent and onActivityResult insert real photos ahead of it. Photos come from the launch
 * extras, an album pick, or a camera shot confirmed in ImagePreviewActivity. publish refuses to
 * submit when only the placeholder remains, otherwise it runs EditPostsSubmitThread under a
 * progress dialog; uploadImages swaps in server URLs and handlePublishResponse hands the created
 * post back through setResult.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.GridView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.PhotoGridAdapter2;
import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.CircleBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.bean.UploadImageBean;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

import java.io.File;
import java.util.ArrayList;

/**
 * 发布图文
 *
 */
public class EditPostsActivity extends BaseActivity {

    private TitleView titleView;
    EditText contentEdit;
    private GridView gridView;

    /**
     * Built in onAfterSetup over items, so later changes to items appear only after
     * notifyDataSetChanged.
     */
    PhotoGridAdapter2 imageAdapter;

    /**
     * Grid contents shared with the adapter; the addItem placeholder is kept as the last entry.
     */
    ArrayList<UploadImageBean> items = new ArrayList<UploadImageBean>();

    Handler handler = new EditPostsHandler(EditPostsActivity.this);

    void handlePublishResponse(ResponseBean obj) {
        DialogUtil.dismissProgress();
        ResponseBean responseBean = obj;
        if (responseBean.getStatus().equals("10000")) {
            // On success the response object is cast to CircleBean; its id, content, images and
            // time go back to the caller as result extras.
            CircleBean circleBean = (CircleBean) responseBean.getObject();
            Intent intent = new Intent();
            intent.putExtra(getString(R.string.messageId), circleBean.getMessageId());
            intent.putExtra(getString(R.string.content), circleBean.getContent());
            intent.putExtra(getString(R.string.images), circleBean.getImages());
            intent.putExtra(getString(R.string.time), circleBean.getTime());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtil.show(EditPostsActivity.this, responseBean.getInfo());
        }
    }

    /**
     * Placeholder whose three paths are all "add"; it is created in onAfterSetup before the first
     * loadContent call.
     */
    private UploadImageBean addItem;

    private void loadContent(String images, String desc) {
        if (!TextUtils.isEmpty(desc)) {
            contentEdit.setText(desc);
        }
        if (!TextUtils.isEmpty(images)) {
            // The placeholder is taken out so new photos land before it, then re-added at the end;
            // for example [add] plus "a,b" gives [a, b, add].
            items.remove(addItem);
            String[] imgs = images.split(",");
            for (int i = 0; i < imgs.length; i++) {
                // Stops once nine photos are in the list: with an empty list and eleven paths,
                // nine are added, then the tenth pass sees size 9, shows the limit message and
                // breaks. Photos already in the list count toward the nine.
                if (items.size() > 8) {
                    ToastUtil.show(EditPostsActivity.this, getString(R.string.max_posts_photo));
                    break;
                }
                UploadImageBean uploadImageBean = new UploadImageBean();
                uploadImageBean.setImagePath(imgs[i]);
                // The thumbnail path is the image path with the image directory replaced by the
                // thumbnail directory; the image URL starts out as that same thumbnail path.
                uploadImageBean.setThumPath(imgs[i].replace(AppPaths.imageDir, AppPaths.thumbDir));
                uploadImageBean.setImageUrl(imgs[i].replace(AppPaths.imageDir, AppPaths.thumbDir));
                uploadImageBean.setChecked(true);
                items.add(uploadImageBean);
            }
            items.add(addItem);
        } else {
            // With no images, the placeholder is added only to an empty list, so repeated calls
            // don't duplicate it.
            if (items.size() <= 0) {
                items.add(addItem);
            }
        }
    }

    final void publish(String resource_id, String desc, String type) {

        // A list holding just the placeholder means no photo was chosen; a dialog is shown instead
        // of submitting, whatever text was typed.
        if (items.size() == 1 && items.get(0).getImagePath().equals("add")) {
            DialogHelper.showMessageWithButton(EditPostsActivity.this, "", getString(R.string.posts_input_hint), new EditPostsDialogListener(
                    EditPostsActivity.this));
        } else {
            DialogUtil.showProgress(EditPostsActivity.this, getString(R.string.posting), new EditPostsSubmitThread(EditPostsActivity.this, resource_id, desc,
                    type));
        }
    }

    /**
     * Uploads each image in turn and keeps only those whose upload returned "10000", setting their
     * URL to the returned string. The passed list is rewritten in place, so the caller's reference
     * sees only the uploaded entries; failed ones are dropped silently, and an empty list stays
     * empty.
     */
    void uploadImages(ArrayList<UploadImageBean> images) {
        FriendCircleApi api = new FriendCircleApi();
        ArrayList<UploadImageBean> posts = new ArrayList<UploadImageBean>();
        for (int i = 0; i < images.size(); i++) {
            ResponseBean responseBean = api.uploadFile(images.get(i).getImagePath());
            if (responseBean.getStatus().equals("10000")) {
                images.get(i).setImageUrl((String) responseBean.getObject());
                posts.add(images.get(i));
            }
        }
        images.clear();
        images.addAll(posts);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.edit_posts_activity;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        contentEdit = (EditText) findViewById(R.id.posts_edit);
        gridView = (GridView) findViewById(R.id.grid);
    }

    @Override
    protected void initData() {

        imageAdapter.setListener(new EditPostsDeleteListener(EditPostsActivity.this));

    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        titleView.setRightButton(getString(R.string.post), new EditPostsSubmitClickListener(EditPostsActivity.this));

        gridView.setOnItemClickListener(new EditPostsItemClickListener(EditPostsActivity.this));
    }

    @Override
    protected void onAfterSetup() {
        Bundle bundle = getIntent().getExtras();
        String images = "";
        String desc = "";
        if (bundle != null) {
            images = bundle.getString(getString(R.string.image_urls));
            desc = bundle.getString(getString(R.string.desc));
        }
        // The placeholder must exist before loadContent runs, because loadContent adds it to
        // items.
        addItem = new UploadImageBean();
        addItem.setImagePath("add");
        addItem.setThumPath("add");
        addItem.setImageUrl("add");

        // Cell width for three columns is the screen width less a 20dp margin in pixels, divided
        // by 3. If the margin comes to 60px on a 1080px screen, each cell is 340px.
        int width = (getWindowManager().getDefaultDisplay().getWidth() - DensityUtil.dip2px(EditPostsActivity.this, 20.0f)) / 3;
        loadContent(images, desc);
        // The adapter is created after loadContent, so it starts with the loaded photos.
        imageAdapter = new PhotoGridAdapter2(EditPostsActivity.this, width, items);
        gridView.setAdapter(imageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10 && resultCode == RESULT_OK) {
            Bundle bundle = new Bundle();
            // A fresh timestamped name goes into the shared AppPaths.photoName; the request-15
            // branch reads it back later to find the saved file.
            AppPaths.photoName = System.currentTimeMillis() + ".jpg";
            bundle.putString(getString(R.string.mykey_imageurl), AppPaths.cameraPhotoPath);
            bundle.putString(getString(R.string.mykey_filename), AppPaths.photoName);

            IntentUtil.startActivityForResult(EditPostsActivity.this, ImagePreviewActivity.class, bundle, 15);

        } else if (requestCode == 29 && resultCode == RESULT_OK) {

            if (data != null) {
                // The album selection and its text are merged through loadContent, which appends
                // to the photos already shown.
                loadContent(data.getExtras().getString(getString(R.string.intent_key_album_selected)), data.getExtras().getString(getString(R.string.intent_key_content)));
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 15 && resultCode == RESULT_OK && data != null) {

            String filepath = data.getExtras().getString(getString(R.string.intent_key_image));
            String filename = data.getExtras().getString(getString(R.string.intent_key_thumbnail));

            // The preview counts as successful only if a file named photoName exists in the image
            // directory; otherwise the pick-failed message is shown.
            String dstFile = AppPaths.imageDir + AppPaths.photoName;
            if (new File(dstFile).exists()) {
                UploadImageBean uploadImageBean = new UploadImageBean();
                uploadImageBean.setImagePath(filepath);
                uploadImageBean.setThumPath(filename);
                uploadImageBean.setImageUrl(filename);
                // Removing and re-adding the placeholder keeps it after the new photo.
                items.remove(addItem);
                items.add(uploadImageBean);
                items.add(addItem);
                imageAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.show(EditPostsActivity.this, getString(R.string.image_pikc_fail));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
