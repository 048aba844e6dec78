/*
 * Holds the child views of one date-grouped row. They are looked up once in
 * DateGroupedAdapter.getView and reused whenever that row view is recycled.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class DateGroupViewHolder {
	
	View dateRow;
	
	View cardLayout;
	
	View tagLayout;
	
	View photoRow1;
	
	View photoRow2;
	
	View footerRow;
	
	TextView tagText;
	
	TextView dayText;
	
	TextView contentText;
	
	TextView monthText;
	
	ImageView photo1;
	
	ImageView photo2;
	
	ImageView photo3;
	
	ImageView photo4;
	
	ImageView photo5;
}
