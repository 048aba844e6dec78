/*
 * On click, reads the province and city currently chosen in the city selector and passes them to
 * saveCity.
 */
package com.cybedor.konka.activity;

import android.view.View;

class SelectCityClickListener implements View.OnClickListener {
	
	final SelectCityActivity activity;
	
	SelectCityClickListener(SelectCityActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String province = activity.citySelectView.getProvince();
		String city = activity.citySelectView.getCity();
		activity.saveCity(province, city);
	}

}
