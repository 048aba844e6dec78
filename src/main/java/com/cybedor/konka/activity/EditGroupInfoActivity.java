/*
 * Edits a group's name, description, notice and portrait. onAfterSetup reads the current values
 * from intent extras, and the four rows share one EditGroupInfoClickListener. A name, description
 * or notice returned from an editor is stored in its field and sent at once, with all the other
 * fields, as an updategroup broadcast. The updategroupresponse broadcast closes the progress
 * dialog; on success it reloads the info, sets RESULT_OK and marks infoChanged. A new portrait
 * comes from the camera or the album, goes through crop and is then uploaded by a task on
 * PoolExecutor.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.BitmapUtils;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.ConfirmDialog;

import java.io.File;

public class EditGroupInfoActivity extends BaseActivity {

    private TitleView titleView; //标题

    /**
     * 描述文本
     */
    private TextView nameText, descText, noticeText;

    /**
     * 点击区域–群名称、群头像、群描述、群公告
     */
    private View nameRow, portraitRow, descRow, noticeRow;

    /**
     * Read from the intent with a default of 0 and sent back unchanged in every update broadcast.
     */
    private double latitude, longitude;

    /**
     * 头像
     */
    private ImageView portraitView;

    /**
     * Current values; each update broadcast sends all of them, so a field edited earlier is
     * repeated in later broadcasts. Within this class groupPortraitUrl is assigned only in
     * onAfterSetup.
     */
    String groupId,groupName, groupDesc,groupPortraitUrl, groupNotice;

    /**
     * Set only after a successful update response.
     */
    private boolean infoChanged = false;

    /**
     * 是否名字修改
     */
    private boolean nameChanged = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_group_base_information;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.view_title);
        portraitRow = findViewById(R.id.group_portrait_lay);
        nameRow = findViewById(R.id.group_name_lay);
        descRow = findViewById(R.id.group_description_lay);
        noticeRow = findViewById(R.id.group_notice_lay);
        nameText = (TextView) findViewById(R.id.group_name_txt);
        descText = (TextView) findViewById(R.id.group_description_txt);
        noticeText = (TextView) findViewById(R.id.group_notice_txt);
        portraitView = (ImageView) findViewById(R.id.group_portrait_view);
    }

    @Override
    protected void initData() {
        titleView.setTitle(getString(R.string.title_edit_group_information));
        nameText.setText(groupName);
        descText.setText(groupDesc);
        noticeText.setText(groupNotice);
        ImageDisplay.showCircle(portraitView, 0, groupPortraitUrl);
    }

    @Override
    protected void initListeners() {
        titleView.setBackBtn(getString(R.string.action_done)); //完成键
        EditGroupInfoClickListener cl = new EditGroupInfoClickListener(this);
        nameRow.setOnClickListener(cl);
        descRow.setOnClickListener(cl);
        noticeRow.setOnClickListener(cl);
        portraitRow.setOnClickListener(cl);
    }

    @Override
    protected void onAfterSetup() {
        Intent intent = getIntent();
        groupId = intent.getStringExtra(getString(R.string.intent_extra_group_id));
        groupName = intent.getStringExtra(getString(R.string.intent_extra_chat_session_name));
        groupDesc = intent.getStringExtra(getString(R.string.intent_extra_chat_session_desc));
        groupPortraitUrl = intent.getStringExtra(getString(R.string.intent_extra_chat_session_portrait_id));
        groupNotice = intent.getStringExtra(getString(R.string.intent_extra_chat_session_notice));
        latitude = intent.getDoubleExtra(getString(R.string.intent_extra_chat_session_latitude), 0);
        longitude = intent.getDoubleExtra(getString(R.string.intent_extra_chat_session_longitude), 0);
    }

    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        if ("com.cybedor.konka.service.ChatService.updategroupresponse".equals(
                intent.getAction())) {
            // A missing result extra defaults to true, so a response without it counts as success.
            boolean result = intent.getBooleanExtra(getString(R.string.intent_send_response),
                    true);
            DialogUtil.dismissProgress();
            if (result) {
                ToastUtil.show(this, getString(R.string.msg_save_group_info_success));
                reloadGroupInfo();
                // Recorded on each successful save, so the caller gets RESULT_OK when this screen
                // closes after any successful update.
                setResult(RESULT_OK);
                infoChanged = true;
            } else {
                ToastUtil.show(this, getString(R.string.msg_save_group_info_fail));
            }
        } else if ("com.cybedor.konka.service.ChatService.updatagroupportrait.notice"
                .equals(intent.getAction())) {
        }
        super.handleBroadcast(context, intent);
    }

    /**
     * onActivityResult,处理头像点击选择
     * 处理，返回选择相册，拍照的值，取消，或者加载图像、照相及剪取
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Portrait chain: camera (10) and album (11) both lead to crop, and crop (12) uploads.
        // Camera and crop share tempPhotoPath.
        if (requestCode == 12
                && resultCode == RESULT_OK) { //剪切完成
            // Crop writes to tempPhotoPath, so the result is read from that file and not from
            // data. If decoding fails, the bitmap stays null, rounding is skipped, and the upload
            // still gets the path.
            if (new File(AppPaths.tempPhotoPath).exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(AppPaths.tempPhotoPath);
                if (bitmap != null) {
                    // The rounded bitmap is only displayed; the upload uses the file as crop wrote
                    // it.
                    bitmap = BitmapUtils.toRoundCorner(bitmap,
                            10);
                }
                portraitView.setImageBitmap(bitmap);
                uploadPortrait(AppPaths.tempPhotoPath);
            }
        } else if (requestCode == 10
                && resultCode == RESULT_OK) { //拍照后剪切
            // The photo is read from tempPhotoPath, not from data.
            Uri uri = Uri.fromFile(new File(AppPaths.tempPhotoPath));
            cropPortrait(uri);
        } else if (requestCode == 11
                && resultCode == RESULT_OK) {   //从相册选择后剪切
            if (data != null) {
                // An album pick returns its Uri in data; when data is null, nothing is cropped.
                Uri uri = data.getData();
                cropPortrait(uri);
            }
        } else if (requestCode == 16
                && resultCode == RESULT_OK) {
            if (data != null) {
                String val = data
                        .getStringExtra(getString(R.string.bundle_group_name));
                nameText.setText(val);
                groupName = val;
                // Each edited value is broadcast right away, and only a name edit sets
                // nameChanged.
                setupStatusBar();
                nameChanged = true;
            }
        } else if (requestCode == 22
                && resultCode == RESULT_OK) {
            if (data != null) {
                String val = data
                        .getStringExtra(getString(R.string.bundle_group_desc));
                descText.setText(val);
                groupDesc = val;
                setupStatusBar();
            }
        } else if (requestCode == 23
                && resultCode == RESULT_OK) {
            if (data != null) {
                String val = data
                        .getStringExtra(getString(R.string.bundle_group_notice));
                noticeText.setText(val);
                groupNotice = val;
                setupStatusBar();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 剪取照片
     */
    private void cropPortrait(Uri uri) {
        // Asks the system crop activity for a square 1:1 crop scaled to 150x150 in JPEG. Because
        // return-data is false, the image is written to tempPhotoPath instead of being returned in
        // the intent, and the result comes back as request 12.
        Intent croper = new Intent("com.android.camera.action.CROP");
        croper.setDataAndType(uri, "image/*");

        croper.putExtra("crop", "true");
        croper.putExtra("aspectX", 1);
        croper.putExtra("aspectY", 1);
        croper.putExtra("outputX", 150);
        croper.putExtra("outputY", 150);
        croper.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        croper.putExtra("return-data", false);
        croper.putExtra("output", Uri.fromFile(new File(AppPaths.tempPhotoPath)));
        startActivityForResult(croper, 12);
    }

    /**
     * 图像上传
     */
    private void uploadPortrait(String srcPath) {
        // The upload runs on PoolExecutor with the upload message shown, and the source path is
        // the last argument.
        EditGroupInfoSaveTask task = new EditGroupInfoSaveTask(this,
                this, getString(R.string.msg_upload_portrait), true, srcPath);
        PoolExecutor.execute(task);
    }

    /**
     * 发送更新群信息广播
     */
    private void setupStatusBar() {
        // The progress dialog shown here is closed by the updategroupresponse branch of
        // handleBroadcast.
        DialogUtil.showProgress(this, getString(R.string.msg_save));
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.updategroup");
        intent.putExtra(getString(R.string.intent_key_group_id), groupId);
        intent.putExtra(getString(R.string.intent_key_group_name), groupName);
        intent.putExtra(getString(R.string.intent_key_group_description), groupDesc);
        intent.putExtra(getString(R.string.intent_key_group_notice), groupNotice);
        intent.putExtra(getString(R.string.intent_key_latitude), latitude);
        intent.putExtra(getString(R.string.intent_key_longitude), longitude);
        intent.putExtra(getString(R.string.intent_key_group_portrait), groupPortraitUrl);
        sendBroadcast(intent);
    }

    /**
     * 获取群信息
     */
    final void loadGroupInfo() {
        // Queues EditGroupInfoDescriptionRunnable on TaskExecutor.
        TaskExecutor.execute(new EditGroupInfoDescriptionRunnable(this));
    }

    private void reloadGroupInfo() {
        // Called after each successful update response; it queues EditGroupInfoSaveRunnable on
        // TaskExecutor.
        TaskExecutor.execute(new EditGroupInfoSaveRunnable(this));
    }

    /**
     * 弹出照片选择对话框
     */
    public void showPortraitChooser(Context ctx) {
        // Items come from R.array.select_portrait. The dialog closes on back or on an outside
        // touch, and the chosen item goes to PhotoSourceListener together with this activity and
        // ctx.
        String[] items = ctx.getResources().getStringArray(R.array.select_portrait);
        ConfirmDialog dialog = new ConfirmDialog(ctx);
        dialog.setTitle(ctx.getString(R.string.select_portrait_title));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setItems(items, new PhotoSourceListener(this, ctx));
        dialog.show();
    }
}
