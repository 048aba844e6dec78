/*
 * Writes the given raw list as the question order for the activity's current user through
 * LocalDao, on whichever thread runs it.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;

import java.util.ArrayList;

/**
 * 保存排序到本地
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
class QuestionCacheSaveRunnable implements Runnable {

	final ArrayList questions;
	final QuestionActivity activity;

	QuestionCacheSaveRunnable(final QuestionActivity activity, ArrayList list) {
		this.activity = activity;
		this.questions = list;
	}

	@Override
	public void run() {
		new LocalDao().updateQuestionOrder(questions, activity.currentUserId);
	}
}
