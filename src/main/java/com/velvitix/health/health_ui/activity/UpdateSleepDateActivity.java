package com.velvitix.health.health_ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velvitix.health.R;

import app.databinding.UpdateSleepDateBinding;
import app.health.util.BarUtils;

import d.a.a.d.b_2;

@Route(path = "/start/updateSleepDate")
public class UpdateSleepDateActivity extends b_2<UpdateSleepDateBinding, UpdateSleepDateViewModel> {


    @Override
    public int t(Bundle savedInstanceState) {
        return R.layout.update_sleep_date_layout;
    }

    @Override
    public int u() {
        return 12;
    }

    /**
     * e.init builds the picker. Until it has run, the sleep and get-up commands do nothing because
     * pickerView is null.
     */
    @Override
    public void j() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT, null);
        BarUtils.setStatusBarLightMode(this, false);
        e.init(this);
    }
}
