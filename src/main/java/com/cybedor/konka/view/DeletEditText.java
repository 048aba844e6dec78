/*
 * Composite input field that inflates a layout holding an EditText and a clear ImageView. Clicking
 * the image empties the text, and a ClearTextWatcher given this view is attached to the field.
 * getText returns the trimmed content, and hideSoftInput closes the keyboard for the field's
 * window.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cybedor.konka.R;

/**
 * 带删除按钮的输入框，可以手动删除
 */
public class DeletEditText extends RelativeLayout implements View.OnClickListener {
	
	private Context context;// 上下文对象
	EditText editText; // 输入框对象
	ImageView clearButton; // 清除按钮对象

	public DeletEditText(Context context) {
		super(context);
		init(context);
	}

	public DeletEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DeletEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	// 初始化
	private void init(Context context) {
		this.context = context;
		// Inflated without a parent and then added. The two views looked up next come from this
		// layout and must exist before bindListeners runs.
		View view = LayoutInflater.from(context).inflate(
				R.layout.delet_layout, null);
		this.addView(view);
		editText = (EditText) findViewById(R.id.deletEditText);
		clearButton = (ImageView) findViewById(R.id.deletImage);
		bindListeners();
	}

	// 为控件绑定监听器
	private void bindListeners() {
		clearButton.setOnClickListener(this);
		editText.addTextChangedListener(new ClearTextWatcher(this));
	}

	/**
	 * 清除文本输入框内容
	 */
	public void clearText() {
		editText.setText("");
	}

	/**
	 * 获取文本框内容
	 * @return
	 */
	public String getText() {
		// Trimmed, so input made only of spaces comes back as an empty string.
		return editText.getText().toString().trim();
	}

	@Override
	public void onClick(View v) {
		//清除文本框内容
		editText.setText("");
	}

	/**
	 * The listener goes on the inner EditText, not on this container.
	 */
	public void setEditTextOnTouch(OnTouchListener listener) {
		editText.setOnTouchListener(listener);
	}

	public void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// With flags 0 the keyboard is hidden however it was shown; the EditText's window token
		// picks the window.
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

}
