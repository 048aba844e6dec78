/*
 * Routes a tap on an album list row to one of four places, depending on the tapped post: the photo
 * picker, the post details screen, an in-app web page, or the activity's own browser opener.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.AlbumDetailsBean;
import com.cybedor.konka.bean.CircleBean;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.IntentUtil;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {

  final PersonalAlbumActivity activity;

  AlbumItemClickListener(PersonalAlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position 0 is skipped, and a row at position n maps to posts entry n - 1, so position 3
    // opens posts.get(2).
    if (position - 1 >= 0) {
      CircleBean circleBean = activity.posts.get(position - 1);

      // A row whose images equal the images of the activity's newPost is the upload entry, so it
      // opens the photo picker instead of a post.
      if (!TextUtils.isEmpty(circleBean.getImages()) && circleBean.getImages().equals(activity.newPost.getImages())) {

        DialogHelper.showPhotoPickDialog(activity);

      } else {
        // 没有图片，只有文字的情况，直接进入内容页面
        if (TextUtils.isEmpty(circleBean.getImages())) {
          // The details screen is opened on the shared albumList, so the list is reset to hold
          // only this post, with empty image, date and position fields, and opened at index 0.
          TApplication.albumList.clear();
          AlbumDetailsBean albumDetailsBean = new AlbumDetailsBean();
          albumDetailsBean.setBean(circleBean);
          albumDetailsBean.setImgPath("");
          albumDetailsBean.setDate("");
          albumDetailsBean.setPosition("");
          albumDetailsBean.setThumPath("");
          TApplication.albumList.add(albumDetailsBean);

          Bundle bundle = new Bundle();
          bundle.putInt(activity.getString(R.string.intent_key_position), 0);
          IntentUtil.startActivityForResult(activity, PostsDetailsActivity.class, bundle, 27);
        } else if (!TextUtils.isEmpty(circleBean.getShareFlag()) && circleBean.getShareFlag().equals("2")) {
          // 分享标识为2时，进入webbrowser
          Bundle bundle = new Bundle();
          FunctionBean functionBean = new FunctionBean();
          functionBean.setName(activity.getString(R.string.app_name_activity));
          functionBean.setUrl(circleBean.getShareUrl());
          functionBean.setEnabled(false);

          bundle.putSerializable(activity.getString(R.string.intent_key_function_selected), functionBean);
          IntentUtil.startActivityWithBundle(activity, WebBrowseActivity.class, bundle);
        } else {
          // This call receives the raw adapter position, not the posts index used above.
          activity.openBrowser(position);
        }
      }
    }

  }
}
