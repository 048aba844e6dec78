/*
 * Handles taps in the add-question image list. Only a cell whose stored image path is the literal
 * "add" opens the photo pick dialog, and taps on any other cell do nothing.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.util.DialogHelper;

class AddQuestionItemClickListener implements AdapterView.OnItemClickListener {

	final AddQuestionActivity activity;
	
	AddQuestionItemClickListener(AddQuestionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.selectedImages.get(position).getImagePath().equals("add")) {
			DialogHelper.showPhotoPickDialog(activity);
		}
	}

}
