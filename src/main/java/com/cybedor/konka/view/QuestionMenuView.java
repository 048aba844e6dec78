/*
 * Inflates the menu layout into itself and wires its three entries to one click handler. That
 * handler starts the matching screen and then, if an owner registered through setClickListener,
 * asks the owner to hide the panel.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.MyAnswerListActivity;
import com.cybedor.konka.activity.MyCollectActivity;
import com.cybedor.konka.activity.MyQuestionActivity;
import com.cybedor.konka.util.IntentUtil;

/**
 * Side menu of the question screen: the user's own questions, answers and saved items. Each entry
 * opens its screen and asks the owner to close the menu.
 */
public class QuestionMenuView extends FrameLayout implements View.OnClickListener {

	private SlidingPanelCollapseListener clickListener;

	public QuestionMenuView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_question_menu, this, true);
		findViewById(R.id.question_menu_questions).setOnClickListener(this);
		findViewById(R.id.question_menu_answers).setOnClickListener(this);
		findViewById(R.id.question_menu_collection).setOnClickListener(this);
	}

	public void setClickListener(SlidingPanelCollapseListener listener) {
		this.clickListener = listener;
	}

	@Override
	public void onClick(View v) {
		// The constructor gives this listener to these three ids only, so no other case arises.
		switch (v.getId()) {
		case R.id.question_menu_questions:
			IntentUtil.startActivity(getContext(), MyQuestionActivity.class);
			break;
		case R.id.question_menu_answers:
			IntentUtil.startActivity(getContext(), MyAnswerListActivity.class);
			break;
		case R.id.question_menu_collection:
			IntentUtil.startActivity(getContext(), MyCollectActivity.class);
			break;
		}
		// Runs after any entry, once its screen has been requested; with no listener set, the menu
		// stays open.
		if (clickListener != null) {
			clickListener.onHideRequested();
		}
	}
}
