/*
 * Restyles the seek screen's hint control as the search text changes. With at least one character
 * it shows the search label on a blue shape; with none it shows the add-friend label on a gray
 * shape. onTextChanged keeps the current text so afterTextChanged can store its length in the
 * activity's count.
 */
package com.cybedor.konka.activity.email;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

import com.cybedor.konka.R;

class ContactsSeekTextWatcher implements TextWatcher
{
	final ContactsSeekActivity seekActivity;
	private CharSequence temp;

	ContactsSeekTextWatcher(ContactsSeekActivity activity)
	{
		seekActivity = activity;
	}

	@SuppressLint("NewApi")
	@Override
	public void afterTextChanged(Editable s)
	{
		seekActivity.count = temp.length();
		if (seekActivity.count >= 1)
		{
			seekActivity.countHint.setText(seekActivity.getString(R.string.search_friend));
			seekActivity.countHint.setTextColor(seekActivity.getResources().getColor(R.color.white));
			seekActivity.countHint.setBackground(seekActivity.getResources()
					.getDrawable(R.drawable.shape_global_blue_radio));
		} else
		{
			seekActivity.countHint.setText(seekActivity.getString(R.string.instead_add_friend));
			seekActivity.countHint.setTextColor(seekActivity.getResources().getColor(R.color.black_66));
			seekActivity.countHint.setBackground(seekActivity.getResources()
					.getDrawable(R.drawable.shape_global_gray_radio));
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// TextWatcher calls this before afterTextChanged, so temp already holds the new text when
		// its length is read.
		temp = s;
	}
}
