/*
 * Opens a single-choice dialog for whichever button of a CitySelectView was tapped. The button's
 * trimmed text is passed as the current value and the province or city array as the choices. The
 * callback that receives the pick writes its result back into the same view.
 */
package com.cybedor.konka.widget;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;

class CitySelectClickListener implements View.OnClickListener {

    final CitySelectView view;

    CitySelectClickListener(CitySelectView citySelectView) {
        this.view = citySelectView;
    }

    @Override
    public void onClick(View view) {
        // The parameter view is the tapped button and shadows the field; this.view is the
        // CitySelectView that owns the data.
        switch (view.getId()) {
            case R.id.provinceButton:
                DialogHelper.showSingleChoiceDialogByValue(this.view.context, this.view.provinceButton
                        .getText().toString()
                        .trim(), this.view.provinces, new ProvinceSelectCallback(
                        this));
                break;
            case R.id.cityButton:
                DialogHelper.showSingleChoiceDialogByValue(this.view.context, this.view.cityButton.getText()
                        .toString().trim(), this.view.cities, new CitySelectCallback(
                        this));
                break;
            default:
                break;
        }
    }
}
