/*
 * Publishes a text-only post for a resource and returns the created post to the caller. The title
 * bar's post button is wired to EditPostsTextClickListener. publish runs EditPostsTextSubmitThread
 * with the resource id, title, type and description under a progress dialog, and the response
 * arrives in handlePublishResponse. On a "10000" status the CircleBean's id, content, images and
 * time are returned through setResult and the screen closes; otherwise a generic failure message
 * is shown.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.EditText;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.CircleBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

/**
 * 发帖
 *
 */
public class EditPostsTextActivity extends BaseActivity {

    private TitleView titleView;
    EditText contentEdit;

    Handler handler = new EditPostsTextHandler(EditPostsTextActivity.this);

    void handlePublishResponse(ResponseBean obj) {
        DialogUtil.dismissProgress();
        ResponseBean responseBean = obj;
        if (responseBean.getStatus().equals("10000")) {
            CircleBean circleBean = (CircleBean) responseBean.getObject();
            Intent intent = new Intent();
            intent.putExtra(getString(R.string.messageId), circleBean.getMessageId());
            intent.putExtra(getString(R.string.content), circleBean.getContent());
            intent.putExtra(getString(R.string.images), circleBean.getImages());
            intent.putExtra(getString(R.string.time), circleBean.getTime());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Unlike the photo post screen, this screen does not show the server's info text.
            ToastUtil.show(EditPostsTextActivity.this, getString(R.string.submit_fail));
        }
    }

    /**
     * Package-private and final so helpers in the same package can start a submit; all four values
     * go to the thread unchanged.
     */
    final void publish(String resourceID, String title, String type, String desc) {
    	DialogUtil.showProgress(EditPostsTextActivity.this, getString(R.string.posting), new EditPostsTextSubmitThread(
                EditPostsTextActivity.this, resourceID, title, type, desc));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.edit_posts_text_activity;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        contentEdit = (EditText) findViewById(R.id.posts_text_edit);
    }

    @Override
    protected void initData() {
        titleView.setTitle(getString(R.string.posts_title));
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        titleView.setRightButton(getString(R.string.post),
                new EditPostsTextClickListener(EditPostsTextActivity.this));
    }
}
