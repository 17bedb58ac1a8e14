package com.velvitix.health.health_ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velvitix.health.R;

import app.databinding.UpdateSleepDateBinding;
import app.health.util.BarUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

@Route(path = "/start/updateSleepDate")
public class UpdateSleepDateActivity extends BaseActivity<UpdateSleepDateBinding, UpdateSleepDateViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.update_sleep_date_layout;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    /**
     * viewModel.init builds the picker. Until it has run, the sleep and get-up commands do nothing because
     * pickerView is null.
     */
    @Override
    public void initData() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT, null);
        BarUtils.setStatusBarLightMode(this, false);
        viewModel.init(this);
    }
}
