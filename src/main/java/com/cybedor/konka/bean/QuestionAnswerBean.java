package com.cybedor.konka.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pairs a question with one answer, each parsed from its own nested JSON object.
 */
public class QuestionAnswerBean extends BaseBean {


    private QuestionBean questionInfo;
    private AnswerBean answerInfo;


    public QuestionBean getQuestionInfo() {
        return questionInfo;
    }

    public void setAnswerInfo(AnswerBean answerInfo) {
        this.answerInfo = answerInfo;
    }

    public void setQuestionInfo(QuestionBean questionInfo) {
        this.questionInfo = questionInfo;
    }

    @Override
    protected void fromJson(JSONObject json) throws JSONException {

        //提问
        JSONObject questionObj = json.optJSONObject("question_info");
        QuestionBean question = BaseBean.parseObject(QuestionBean.class, questionObj);
        this.setQuestionInfo(question);

        //回答
        JSONObject answerObj = json.optJSONObject("answer_info");
        AnswerBean answer = BaseBean.parseObject(AnswerBean.class, answerObj);
        this.setAnswerInfo(answer);

    }

    public AnswerBean getAnswerInfo() {
        return answerInfo;
    }
}
