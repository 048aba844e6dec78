/*
 * Deletes the text just before the cursor in PostsDetailsActivity's input for the face panel's
 * delete key. It removes a whole 11-character token when EmailValidator.isEmojiTag accepts it, and
 * a single character otherwise.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.EmailValidator;

class FaceDeleteListener implements View.OnClickListener {
final PostsDetailsActivity activity;
  
  FaceDeleteListener(PostsDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    int lastIndex = activity.inputEdit.getSelectionStart();

    String str = activity.inputEdit.getText().toString();

    // At the start of the text nothing is deleted.
    if (lastIndex >= 1) {
      // The token check needs at least 11 characters before the cursor so that the substring never
      // starts below 0. For example, a cursor at 5 skips the check and deletes only the character
      // at index 4.
      if (lastIndex >= 11) {
        // An 11-character token ending at the cursor that passes the validator is deleted whole;
        // otherwise one character goes.
        String temp = str.substring(lastIndex - 11, lastIndex);
        if (EmailValidator.isEmojiTag(temp)) {
          activity.inputEdit.getText().delete(lastIndex - 11, lastIndex);
          return;
        }
      }

      activity.inputEdit.getText().delete(lastIndex - 1, lastIndex);
    }

  }

}
