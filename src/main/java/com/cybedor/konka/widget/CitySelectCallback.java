/*
 * Handles a pick in the city dialog. It shows the chosen entry of the view's current cities array
 * on the city button, marks the view as selected and closes the dialog.
 */
package com.cybedor.konka.widget;

class CitySelectCallback implements DialogClickListener {

    final CitySelectClickListener parent;

    CitySelectCallback(CitySelectClickListener listener) {
        this.parent = listener;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int position,
            Object value) {
        this.parent.view.cityButton.setText(this.parent.view.cities[position]);
        this.parent.view.selected = true;
        dialog.dismiss();
    }
}
