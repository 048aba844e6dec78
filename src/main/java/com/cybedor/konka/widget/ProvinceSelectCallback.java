/*
 * Applies a province picked in the dialog. It loads that province's city array into the view
 * through cityArrayIds, shows the province, sets the city button to the first city, marks the view
 * as selected and closes the dialog.
 */
package com.cybedor.konka.widget;

class ProvinceSelectCallback implements DialogClickListener {

    final CitySelectClickListener parent;

    ProvinceSelectCallback(CitySelectClickListener listener) {
        this.parent = listener;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int position,
            Object value) {
        // cities must be replaced before the city button is set, because that text is read from
        // the new array.
        this.parent.view.cities = this.parent.view.context.getResources().getStringArray(
                this.parent.view.cityArrayIds[position]);
        this.parent.view.provinceButton.setText(this.parent.view.provinces[position]);
        this.parent.view.cityButton.setText(this.parent.view.cities[0]);
        this.parent.view.selected = true;
        dialog.dismiss();
    }
}
