package com.cybedor.konka.activity;

/**
 * 选择问题类型
 */
public class SelectQuestionTypeActivity extends QuestionActivity {
}
