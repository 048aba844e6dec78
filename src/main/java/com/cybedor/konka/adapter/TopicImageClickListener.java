/*
 * When a topic's avatar is tapped, starts the author lookup only if the anonymous flag equals "0";
 * getAnonymousFlag must not return null here.
 */
package com.cybedor.konka.adapter;

import android.view.View;

class TopicImageClickListener implements android.view.View.OnClickListener {
	final int position;
	final TopicAdapter2 host;

	TopicImageClickListener(TopicAdapter2 host, int position) {
		super();
		this.host = host;
		this.position = position;
		return;
	}

	public void onClick(android.view.View v) {
		if (this.host.items.get(this.position).getAnonymousFlag().equals("0")) {
			this.host.checkAndOpenTopic(this.host.items.get(this.position));
		}
	}
}
