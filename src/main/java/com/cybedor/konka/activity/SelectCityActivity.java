/*
 * Lets the user pick a home province and city and saves them on the shared current user.
 * onAfterSetup reads the old values from intent extras and presets CitySelectView with them.
 * saveCity writes the new values into TApplication.currentUser and shows a progress dialog tied to
 * SelectCityLoadThread. handleApiResult then either persists the user and closes, or rolls the
 * user back to the old values.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.os.Handler;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.CitySelectView;

/**
 * 功能描述：城市选择的页面
 */
public class SelectCityActivity extends BaseActivity {

    private TitleView titleView;
    CitySelectView citySelectView;

    Handler handler = new SelectCityHandler(this);

    /**
     * Province as received from the intent, kept so a failed save can restore it.
     */
    private String province;

    private String city;

    /**
     * Status "10000" counts as success: the updated user is saved through LocalDao and the page
     * closes. Any other status restores the province and city read at startup, so a change from A
     * to B reverts the in-memory user to A.
     */
    void handleApiResult(ResponseBean response) {

        DialogUtil.dismissProgress();

        if (response.getStatus().equals("10000")) {
            LocalDao dao = new LocalDao();
            dao.saveUser(TApplication.currentUser);
            ToastUtil.show(SelectCityActivity.this,
                    getString(R.string.save_success));
            finish();
        } else {
            TApplication.currentUser.setProvince(province);
            TApplication.currentUser.setCity(city);
            ToastUtil.show(SelectCityActivity.this,
                    getString(R.string.save_failure));
        }
    }

    /**
     * 保存个人所在城市信息
     */
    void saveCity(final String newProvince, final String newCity) {
        // The shared user is changed before the save runs, and handleApiResult undoes this on
        // failure.
        TApplication.currentUser.setProvince(newProvince);
        TApplication.currentUser.setCity(newCity);

        DialogUtil.showProgress(SelectCityActivity.this,
                getString(R.string.saving),
                new SelectCityLoadThread(SelectCityActivity.this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        citySelectView = (CitySelectView) findViewById(R.id.citylayout);
    }

    @Override
    protected void initData() {
        titleView.setTitle(getString(R.string.set_residence));
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        titleView.setRightButton(getString(R.string.save), new SelectCityClickListener(SelectCityActivity.this));
    }

    @Override
    protected void onAfterSetup() {
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the starting intent has to carry extras.
        province = intent.getExtras().getString(getString(R.string.extra_province));
        city = intent.getExtras().getString(getString(R.string.extra_city));

        citySelectView.setProvince(province);
        citySelectView.setCity(city);

    }

}
