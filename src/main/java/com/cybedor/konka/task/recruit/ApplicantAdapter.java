/*
 * Lists job applications as rows with a status badge, an unread marker and the application's
 * details. getView reuses rows through an ApplicantViewHolder stored in the view tag. It picks the
 * badge text and background from the status code and attaches an ApplicantClickListener that
 * carries the row's JobApplication. getCount, getItem and getView all read the caller's list
 * directly.
 */
package com.cybedor.konka.task.recruit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.cybedor.konka.R;
import com.cybedor.konka.model.recruit.JobApplication;

public class ApplicantAdapter extends BaseAdapter {

	Context context;
	private ArrayList<JobApplication> items;

	public ApplicantAdapter(Context context, ArrayList<JobApplication> items) {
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
	public View getView(int position, View view, ViewGroup parent) {
		ApplicantViewHolder holder;
		if (view == null) {
			// Inflated with a null parent, so the row layout's root layout params are not applied.
			view = LayoutInflater.from(context).inflate(R.layout.applicant_item_layout, null);
			holder = new ApplicantViewHolder(this);
			holder.layout = (LinearLayout) view.findViewById(R.id.ll_layout);
			holder.statusView = (TextView) view.findViewById(R.id.tv_status);
			holder.nameView = (TextView) view.findViewById(R.id.tv_name);
			holder.iconView = (ImageView) view.findViewById(R.id.iv_unread);
			holder.positionView = (TextView) view.findViewById(R.id.tv_position);
			holder.dateView = (TextView) view.findViewById(R.id.tv_date);
			holder.companyView = (TextView) view.findViewById(R.id.tv_company);
			holder.phoneView = (TextView) view.findViewById(R.id.tv_phone);
			holder.emailView = (TextView) view.findViewById(R.id.tv_email);
			view.setTag(holder);
		} else {
			holder = (ApplicantViewHolder) view.getTag();
		}
		// getStatus and getRead must not return null, since equals is called on their results
		// below.
		JobApplication item = items.get(position);
		// Status: -1->面试申请 0->待面试 1->申请驳回 2->面试完成
		if (item.getStatus().equals("-1")) {
			// Each known code sets both text and background. A code other than "-1" to "2" changes
			// neither, so a recycled row keeps its previous badge.
			holder.statusView.setText("\u9762\u8bd5\u7533\u8bf7");
			holder.statusView.setBackgroundResource(R.drawable.bg_application3);
		} else if (item.getStatus().equals("0")) {
			holder.statusView.setText("\u5f85\u9762\u8bd5");
			holder.statusView.setBackgroundResource(R.drawable.bg_application1);
		} else if (item.getStatus().equals("1")) {
			holder.statusView.setText("\u7533\u8bf7\u9a73\u56de");
			holder.statusView.setBackgroundResource(R.drawable.bg_application4);
		} else if (item.getStatus().equals("2")) {
			holder.statusView.setText("\u9762\u8bd5\u5b8c\u6210");
			holder.statusView.setBackgroundResource(R.drawable.bg_application2);
		}
		// Read "0" shows the unread icon; any other value hides it.
		if (item.getRead().equals("0")) {
			holder.iconView.setVisibility(View.VISIBLE);
		} else {
			holder.iconView.setVisibility(View.GONE);
		}
		// These texts are set straight from the item's getters without formatting.
		holder.nameView.setText(item.getTime());
		holder.positionView.setText(item.getName());
		holder.dateView.setText(item.getCreateTime());
		holder.phoneView.setText(item.getApplyName());
		holder.companyView.setText(item.getSite());
		holder.emailView.setText(item.getJobYear());
		// The listener holds the item rather than the position, so it opens the application bound
		// to this row.
		view.setOnClickListener(new ApplicantClickListener(this, item));
		return view;
	}
}
