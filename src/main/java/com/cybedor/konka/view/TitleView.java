/*
 * Inflates the title bar layout and keeps references to its parts; both constructors go through
 * initView, so the bar works whether made in code or from XML. Each setter configures one part,
 * and the button setters also make their button visible, so a button looks as the layout defines
 * it until one is called. The right button's text setter clears its icon and its icon setters
 * clear its text. The left-button setters all set an icon, and only setBackBtn(String) keeps text.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;

/**
 * 标题栏: a back (left) button, a title with an optional second line and loading mark, a right
 * button and an extra image button beside it.
 */
public class TitleView extends RelativeLayout {

	Context context;

	private TextView leftButton;

	private TextView titleText;

	private TextView secondTitleText;

	private ProgressBar progressBar;

	private TextView rightButton;

	private ImageView extraButton;

	private View titleLine;

	public TitleView(Context context) {
		super(context);
		initView(context);
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
		leftButton = (TextView) findViewById(R.id.title_bar_left);
		titleText = (TextView) findViewById(R.id.title_bar_title);
		secondTitleText = (TextView) findViewById(R.id.title_bar_subtitle);
		progressBar = (ProgressBar) findViewById(R.id.title_bar_progress);
		rightButton = (TextView) findViewById(R.id.title_bar_right);
		extraButton = (ImageView) findViewById(R.id.title_bar_extra);
		titleLine = findViewById(R.id.title_bar_line);
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	public void setTitle(int resId) {
		titleText.setText(resId);
	}

	/**
	 * The only call that shows the second line; nothing here hides it again.
	 */
	public void setSecondTitle(String title) {
		secondTitleText.setText(title);
		secondTitleText.setVisibility(View.VISIBLE);
	}

	public void setOnTitleDrawable(int resId) {
		// Places the drawable to the right of the title text; setExpanded changes only the title's
		// selected state, which a state-list drawable here can follow.
		titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
	}

	public void setOnTitleListener(View.OnClickListener listener) {
		titleText.setOnClickListener(listener);
	}

	public View getTitleLine() {
		return titleLine;
	}

	public void showBackButton() {
		// TitleBackListener receives this bar, so the default back action is decided there.
		setBackBtn(new TitleBackListener(this));
	}

	public void setBackBtn(View.OnClickListener listener) {
		// Clearing the text leaves the back icon alone on the button.
		leftButton.setText("");
		leftButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.title_back, 0, 0, 0);
		leftButton.setOnClickListener(listener);
		leftButton.setVisibility(View.VISIBLE);
	}

	public void setBackBtn(String text) {
		leftButton.setText(text);
		leftButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.title_back, 0, 0, 0);
		// The text variant uses TitleCancelListener instead of a listener from the caller, and
		// keeps both the text and the back icon.
		leftButton.setOnClickListener(new TitleCancelListener(this));
		leftButton.setVisibility(View.VISIBLE);
	}

	public void setTitleWithBack(String title, View.OnClickListener listener) {
		setTitle(title);
		setBackBtn(listener);
	}

	public void setLeftButton(int resId, View.OnClickListener listener) {
		leftButton.setText("");
		leftButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
		leftButton.setOnClickListener(listener);
		leftButton.setVisibility(View.VISIBLE);
	}

	public void setRightButton(String text, View.OnClickListener listener) {
		rightButton.setText(text);
		rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		rightButton.setOnClickListener(listener);
		rightButton.setVisibility(View.VISIBLE);
	}

	public void setRightButton(int resId, View.OnClickListener listener) {
		rightButton.setText("");
		rightButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
		rightButton.setOnClickListener(listener);
		rightButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Gives the same look as the click variant but sets only a long-click listener; a click
	 * listener set earlier stays in place.
	 */
	public void setRightButton(int resId, View.OnLongClickListener listener) {
		rightButton.setText("");
		rightButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
		rightButton.setOnLongClickListener(listener);
		rightButton.setVisibility(View.VISIBLE);
	}

	public void setRightButton(int resId, View.OnClickListener listener, int paddingDp) {
		setRightButton(resId, listener);
		// Converts dp to pixels with rounding: 5 dp at density 1.5 gives 7.5 + 0.5 = 8.
		int padding = (int) (paddingDp * getResources().getDisplayMetrics().density + 0.5f);
		rightButton.setPadding(padding, padding, padding, padding);
	}

	public void setExtraImageBtn(int resId, View.OnClickListener listener) {
		extraButton.setImageResource(resId);
		extraButton.setOnClickListener(listener);
		extraButton.setVisibility(View.VISIBLE);
	}

	public void setRightBtnText(String text) {
		rightButton.setText(text);
	}

	/**
	 * Takes View.VISIBLE, INVISIBLE or GONE.
	 */
	public void setRightBtnVisibility(int visibility) {
		rightButton.setVisibility(visibility);
	}

	public void setRightButtonEnabled(boolean enabled) {
		rightButton.setEnabled(enabled);
	}

	public void setLeftButtonEnabled(boolean enabled) {
		leftButton.setEnabled(enabled);
	}

	/**
	 * Enables or disables every tappable part of the bar at once; the progress bar is left
	 * untouched.
	 */
	public void setActive(boolean active) {
		leftButton.setEnabled(active);
		rightButton.setEnabled(active);
		extraButton.setEnabled(active);
		titleText.setEnabled(active);
	}

	public void setLoading(boolean loading) {
		// Uses GONE rather than INVISIBLE, so the hidden mark takes no space.
		progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	public void setExpanded(boolean expanded) {
		titleText.setSelected(expanded);
	}
}
