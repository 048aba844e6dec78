/*
 * Routes the chat screen's input-bar buttons by view id. One button swaps the bottom bar for the
 * menu tab area, two buttons toggle the face panel and the menu grid, and one sends the typed
 * text. Opening either panel collapses the title view and closes the other panel, and unknown ids
 * are ignored.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cybedor.konka.R;

class ChatClickListener implements View.OnClickListener {

    final AudistyleChatActivity activity;

    ChatClickListener(AudistyleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_chat_camera:
                Animation anim_in = AnimationUtils.loadAnimation(activity,
                        R.anim.share_to_dialog_enter);

                Animation anim_out = AnimationUtils.loadAnimation(activity,
                        R.anim.share_to_dialog_exit);
                activity.inputBar.startAnimation(anim_in);
                activity.inputBar.startAnimation(anim_out);

                // When the bottom bar is showing, the record layout replaces it and the camera
                // button gets the other selector. A second tap swaps them back. Either way the
                // face panel and the menu grid close.
                if (activity.bottomBar.getVisibility() == View.VISIBLE) {
                    activity.bottomBar.setVisibility(View.GONE);
                    activity.recordLayout.setVisibility(View.VISIBLE);
                    activity.cameraButton.setBackground(activity.getResources().getDrawable(R.drawable.camera_male_selector));
                } else {
                    activity.bottomBar.setVisibility(View.VISIBLE);
                    activity.recordLayout.setVisibility(View.GONE);
                    activity.cameraButton.setBackground(activity.getResources().getDrawable(R.drawable.camera_female_selector));
                }
                activity.titleView.setExpanded(false);
                activity.faceView.setVisibility(View.GONE);
                activity.menuGrid.setVisibility(View.GONE);
                break;
            case R.id.common_chat_emoji:
                // toggleFaceAndMenu on the activity decides what is shown for this button.
                activity.toggleFaceAndMenu();
                break;
            case R.id.common_chat_location:// 菜单按钮
                // A second tap hides the grid. Opening it collapses the title and hides the face
                // panel.
                if (activity.menuGrid.isShown()) {
                    activity.menuGrid.setVisibility(View.GONE);
                } else {
                    activity.titleView.setExpanded(false);
                    activity.showMenuGrid();
                    activity.faceView.setVisibility(View.GONE);
                }
                break;
            case R.id.common_chat_plus: // 表情按钮
                // The face panel uses the same toggle and closes the menu grid when it opens.
                if (activity.faceView.isShown()) {
                    activity.faceView.setVisibility(View.GONE);
                } else {
                    activity.titleView.setExpanded(false);
                    activity.faceView.setVisibility(View.VISIBLE);
                    activity.menuGrid.setVisibility(View.GONE);
                }
                break;
            case R.id.common_chat_voice: // 发送聊天消息
                // The trimmed text is sent as a "text" message with an empty media argument, and
                // the box is cleared afterwards.
                String message = activity.inputEdit.getText().toString().trim();
                activity.sendTypedMessage(message, "text", "");
                activity.inputEdit.setText("");
                break;
        }
    }// onClick()
}
