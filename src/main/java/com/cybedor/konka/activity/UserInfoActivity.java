/*
 * Profile screen for the current user. Each onStart copies TApplication.currentUser into fields
 * and text views through setupStatusBar, and clicks on the rows go to one shared
 * UserInfoClickListener. A portrait change runs through startActivityForResult: a camera result
 * (10) or gallery result (11) opens the system crop screen, and its result (12) is uploaded from
 * AppPaths.tempPhotoPath. handleUpdateResult, given a success status, stores the returned object
 * as the portrait and redraws it. Result code 28 logs the user out and opens the login screen,
 * while updateField and refreshProfile hand their work to PoolExecutor tasks.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.util.UserSession;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.ConfirmDialog;

import java.io.File;
import java.util.HashMap;

/**
 * 个人中心
 */
public class UserInfoActivity extends BaseActivity {

    private TitleView titleView;
    private TextView accountText, phoneText, signatureText,
            jobText;
    TextView birthdayText;
    TextView genderText, emailText;
    private TextView nicknameText, locationText;
    private ImageView portraitImage;

    CheckBox notifyCheck;
    private View portraitLayout, nicknameLayout, locationLayout,
            phoneLayout, signatureLayout, emailLayout,
            bioLayout, accountLayout, avatarView, staffLayout;
    private ImageView avatarImage ;
    private RelativeLayout infoLayout ;
    /**
     * Values copied from the current user in setupStatusBar; gender is set to "-1" when unset.
     */
    String userId, nickname, gender, location, signature, phone, email;
    private String bio, job;

    Handler handler = new UserInfoHandler(this);

    // 启动一个头像修剪界面用意图
    private void cropPhoto(Uri uri) {
        // Asks for a square 1:1 crop scaled to 150×150 JPEG. With return-data false the image is
        // written to tempPhotoPath rather than returned in the Intent, so the result must be read
        // from that file; request code 12 routes it back to onActivityResult.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        intent.putExtra("output", Uri.fromFile(new File(AppPaths.tempPhotoPath)));
        startActivityForResult(intent, 12);
    }

    /**
     * 个人信息更新的结果
     */
    void handleUpdateResult(ResponseBean status) {
        // The progress dialog is dismissed first, on both success and failure.
        DialogUtil.dismissProgress();
        // "10000" is the success status. The returned object is the new portrait URL; it is stored,
        // then the portrait is reloaded.
        if (status.getStatus().equals("10000")) {
            // "10000" is the success status; the object's string form becomes the user's portrait
            // before loadAvatar redraws it.
            TApplication.currentUser.setPortrait(status.getObject().toString());
            ToastUtil.show(this, getString(2131428123));
            loadAvatar();
        } else {
            ToastUtil.show(this, status.getInfo());
        }
    }

    void updateField(String field) {
        // Runs on PoolExecutor with a progress message; field is passed unchanged to
        // ToggleBlockTask.
        PoolExecutor.execute(new ToggleBlockTask(this, this, getString(2131428321), true, field));

    }

    private void uploadPortraitFiles(HashMap<String, File> map) {
        // The upload runs in UserInfoFetchThread, started through the progress dialog helper; map
        // pairs each upload field name with a file.
        DialogUtil.showProgress(this, getString(2131428327), new UserInfoFetchThread(this, map));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            File f = new File(AppPaths.tempPhotoPath);
            // The crop writes to this path instead of returning data, so no upload starts if the
            // file is missing.
            if (f.exists()) {
                HashMap<String, File> map = new HashMap<String, File>();
                // c_user_portrait is the field name paired with the cropped file.
                map.put("c_user_portrait", new File(AppPaths.tempPhotoPath));
                uploadPortraitFiles(map);
            }
        } else if (requestCode == 10 && resultCode == Activity.RESULT_OK) { // 调用照相拍照返回
            // The camera picture is read from tempPhotoPath, the same path the crop then writes
            // its output to.
            cropPhoto(Uri.fromFile(new File(AppPaths.tempPhotoPath)));// 启动修剪界面
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) { // 从图库取照片返回
            // A gallery result with no Intent is ignored; otherwise its content Uri is cropped.
            if (intent != null) {
                cropPhoto(intent.getData());
            }
        } else if (requestCode == 28 && resultCode == Activity.RESULT_OK) {
            // The session is cleared, the login screen opened and the main screen closed.
            UserSession.logout();
            IntentUtil.startActivity(this, EverLoginActivity.class);
            MainActivity.finishMain();
        }
        // The superclass sees every result, whichever branch ran.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    final void setupStatusBar() {
        userId = TApplication.currentUser.getUserId();
        nickname = TApplication.currentUser.getNickName();
        // Province and city are joined with a single space.
        location = TApplication.currentUser.getProvince() + " " + TApplication.currentUser.getCity();
        gender = TApplication.currentUser.getSex();
        signature = TApplication.currentUser.getSignature();
        phone = TApplication.currentUser.getPhoneNum();
        email = TApplication.currentUser.getEmail();
        bio = TApplication.currentUser.getBirthday();
        job = TApplication.currentUser.getJobNumber();
        accountText.setText(TApplication.currentUser.getUserName());
        phoneText.setText(phone);
        emailText.setText(email);
        nicknameText.setText(nickname);
        locationText.setText(location);
        signatureText.setText(signature);
        birthdayText.setText(bio);
        jobText.setText(job);

        //是否开启推送更新
        if("1".equals(TApplication.getCurrentUser().getIsPhone())) {
            notifyCheck.setChecked(false);
        } else {
            notifyCheck.setChecked(true);
        }

        // 判断是否是员工 是员工显示头像部分
        if("1".equals(TApplication.getCurrentUser().getEmployeeFlag())) {
            avatarImage.setVisibility(View.VISIBLE);
        } else {
            avatarImage.setVisibility(View.GONE);
        }

        // An empty or "-1" sex shows blank text and stores "-1" in gender; "1" and every other
        // value map to two different string resources.
        if (TextUtils.isEmpty(gender) || gender.equals("-1")) { //设置性别
            genderText.setText("");
            gender = "-1";
        } else if (TApplication.currentUser.getSex().equals("1")) {
            genderText.setText(getString(2131428365));
        } else {
            genderText.setText(getString(2131428366));
        }

        if("1".equals(TApplication.getCurrentUser().getEmployeeFlag())) { //员工
            staffLayout.setVisibility(View.VISIBLE);
        } else {
            staffLayout.setVisibility(View.GONE);
        }

        // The portrait is reloaded on every start along with the text fields.
        loadAvatar();
    }

    /**
     * 设置系统性别对话框
     */
    final void pickGender() {
        // The label currently shown is passed to the dialog as the current selection.
        String selected = genderText.getText().toString().trim();
        String[] items = getResources().getStringArray(2131165230);
        DialogHelper.showSingleChoiceDialog(this, getString(2131427923), selected, items, new GenderSelectListener(this));
    }

    final void refreshProfile() {
        // Hands off to LogoutTask on PoolExecutor with a progress message; the task receives this
        // activity both as activity and as Context.
        PoolExecutor.execute(new LogoutTask(this, this, getString(2131428325), true));
    }

    private void loadAvatar() {
        ImageDisplay.showPlain(portraitImage, 0, TApplication.currentUser.getPortrait());
    }

    @Override
    protected int getLayoutResId() {
        return 2130903169;
    }

    /** 上传照片或打开相机的对话框 */
    public void showPhotoSourceDialog(final Context context) {
        // The options come from a string-array resource, and the dialog can be dismissed with back
        // or by touching outside it.
        final String[] options = context.getResources().getStringArray(2131165228);
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(context.getString(2131427922));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setItems(options, new PhotoSourceListener(this, context));
        dialog.show();
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(2131296275);
        accountText = (TextView) findViewById(R.id.account_txt);
        phoneText = (TextView) findViewById(R.id.userinfo_phone_txt);
        emailText = (TextView) findViewById(R.id.userinfo_email_txt);
        signatureText = (TextView) findViewById(R.id.userinfo_signature_txt);
        birthdayText = (TextView) findViewById(R.id.userinfo_bio_txt);
        jobText = (TextView) findViewById(R.id.userinfo_job_txt);
        nicknameText = (TextView) findViewById(R.id.nickname_txt);
        locationText = (TextView) findViewById(R.id.userinfo_location_txt);
        genderText = (TextView) findViewById(R.id.gender_txt);
        portraitImage = (ImageView) findViewById(R.id.portrait_img);
        notifyCheck = (CheckBox) findViewById(R.id.notify_checkbox);

        portraitLayout = findViewById(R.id.portrait_layout);
        infoLayout = (RelativeLayout) findViewById(R.id.userinfo_my_info);
        phoneLayout = findViewById(R.id.userinfo_my_mobile);
        locationLayout = findViewById(R.id.userinfo_my_province);
        signatureLayout = findViewById(R.id.userinfo_my_exercise);
        emailLayout = findViewById(R.id.userinfo_my_email);

        staffLayout = findViewById(R.id.userinfo_my_staff);

        nicknameLayout = findViewById(R.id.userinfo_my_nickname);
        bioLayout = findViewById(R.id.userinfo_my_bio);
        accountLayout = findViewById(R.id.userinfo_my_account);
        avatarView = findViewById(R.id.userinfo_my_avatar);
        avatarImage = (ImageView) findViewById(2131296867);
    }

    @Override
    protected void initData() {
        titleView.setTitle(getString(2131427880));
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();

        // One listener instance serves every row and the check box, so it must tell them apart by
        // the clicked view.
        UserInfoClickListener clickListener = new UserInfoClickListener(this);
        nicknameLayout.setOnClickListener(clickListener);
        // The real-name row is looked up here only to attach the listener and is not kept in a
        // field.
        findViewById(R.id.rl_realname).setOnClickListener(clickListener);
        signatureLayout.setOnClickListener(clickListener);
        infoLayout.setOnClickListener(clickListener);
        locationLayout.setOnClickListener(clickListener);
        phoneLayout.setOnClickListener(clickListener);
        portraitLayout.setOnClickListener(clickListener);
        emailLayout.setOnClickListener(clickListener);
        bioLayout.setOnClickListener(clickListener);
        accountLayout.setOnClickListener(clickListener);
        avatarView.setOnClickListener(clickListener);

        notifyCheck.setOnClickListener(clickListener); //是否开启推送
    }

    @Override
    protected void onStart() {
        // Runs before super.onStart on every start, so the screen re-reads currentUser each time
        // it becomes visible.
        setupStatusBar();
        super.onStart();
    }
}
