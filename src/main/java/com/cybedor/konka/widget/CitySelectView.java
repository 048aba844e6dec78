/*
 * A province and city picker made of two buttons inflated from a layout. provinces is loaded once.
 * cities holds the string array of the province last set, looked up through cityArrayIds at the
 * same index as that province. Taps go through CitySelectClickListener to dialogs, and their
 * callbacks update the buttons, swap cities and set selected. The getters read the buttons'
 * trimmed text back.
 */
package com.cybedor.konka.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.cybedor.konka.R;

public class CitySelectView extends RelativeLayout {

    Context context;
    private View root;
    String[] provinces;
    String[] cities;
    Button provinceButton;
    Button cityButton;

    /**
     * Set to true only by the dialog callbacks, so it tells whether the user picked a value;
     * setProvince and setCity leave it unchanged.
     */
    public boolean selected = false;

    // city string array resources, in the same order as the province array
    int[] cityArrayIds = new int[] {2131165189, 2131165237, 2131165207,
            2131165233, 2131165223, 2131165218, 2131165217, 2131165208,
            2131165232, 2131165215, 2131165243, 2131165185, 2131165201,
            2131165216, 2131165231, 2131165209, 2131165211, 2131165212,
            2131165203, 2131165204, 2131165206, 2131165197, 2131165235,
            2131165205, 2131165242, 2131165241, 2131165234, 2131165202,
            2131165227, 2131165219, 2131165240, 2131165210, 2131165186,
            2131165236};

    public CitySelectView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public CitySelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        root = LayoutInflater.from(context).inflate(
                2130903275, null);
        this.addView(root);

        provinceButton = (Button) root.findViewById(R.id.provinceButton);
        cityButton = (Button) root.findViewById(R.id.cityButton);

        provinces = context.getResources().getStringArray(
                2131165226);
        provinceButton.setText(provinces[0]);

        cityButton.setText(provinces[0]);
        // cities matches the first province, so a city dialog opened before any province pick
        // offers that province's cities.
        cities = context.getResources()
                .getStringArray(
                        cityArrayIds[0]);

        setListeners();
    }

    private void setListeners() {
        CitySelectClickListener clickListener = new CitySelectClickListener(this);
        provinceButton.setOnClickListener(clickListener);
        cityButton.setOnClickListener(clickListener);

    }

    public String getCity() {
        // Returns whatever the button shows, so before any pick or setCity this is the initial
        // text.
        return cityButton.getText().toString().trim();
    }

    public String getProvince() {
        return provinceButton.getText().toString().trim();
    }

    public void setCity(String city) {
        // Null or empty input is ignored; the text is not checked against cities.
        if (!TextUtils.isEmpty(city)) {
            cityButton.setText(city);
        }
    }

    public void setProvince(String province) {
        if (!TextUtils.isEmpty(province)) {
            provinceButton.setText(province);
            // Loads the city array of the province whose name matches exactly. An unknown name
            // still changes the button text but leaves cities as it was.
            for (int i = 0; i < provinces.length; i++) {
                if (province.equals(provinces[i])) {
                    cities = context.getResources().getStringArray(cityArrayIds[i]);
                }
            }
        }
    }
}
