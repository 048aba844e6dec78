/*
 * Lists questions, each row showing the question text. When the question has answers, the row also
 * shows the first answer's text, the answerer's avatar, and a staff badge when the flag is "1".
 * Rows come from item_single_summary and keep a TopicHolder as the view tag. getItem returns the
 * QuestionBean at the position, and getItemId is the position.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.AnswerBean;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

public class TopicAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<QuestionBean> items;

    public TopicAdapter(Context context, ArrayList<QuestionBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicHolder holder;
        // Views are looked up only when a row is first inflated; recycled rows reuse the holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_single_summary, null);
            holder = new TopicHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.txtTitle);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.txtSubTitle);
            holder.avatar = (ImageView) convertView.findViewById(R.id.imgPhoto);
            holder.badge = (ImageView) convertView.findViewById(R.id.badges);
            convertView.setTag(holder);
        } else {
            holder = (TopicHolder) convertView.getTag();
        }
        QuestionBean question = items.get(position);
        holder.titleView.setText(question.getContent());
        // With no answers, subtitle, avatar and badge are cleared so a recycled row shows none.
        if (question.getAnswers().size() > 0) {
            // Only the first answer is shown; for example, a question with three answers shows
            // answer 0 alone.
            AnswerBean answer = question.getAnswers().get(0);
            holder.subtitleView.setText(answer.getContent());
            ImageDisplay.showPlain(holder.avatar, position, answer.getPortrait());
            // Comparing from the literal treats a null flag as not staff and hides the badge.
            if ("1".equals(answer.getEmployeeFlag())) {
                holder.badge.setVisibility(View.VISIBLE);
            } else {
                holder.badge.setVisibility(View.GONE);
            }
        } else {
            holder.subtitleView.setText("");
            holder.avatar.setImageDrawable(null);
            holder.badge.setVisibility(View.GONE);
        }
        return convertView;
    }

}
