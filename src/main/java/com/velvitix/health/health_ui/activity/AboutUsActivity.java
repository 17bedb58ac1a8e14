/*
 * Shows the about-us page: BaseActivity inflates the layout returned here, and initData styles the
 * status bar and calls the view model's setVersionInfo.
 */
package com.velvitix.health.health_ui.activity;

import app.databinding.AboutUsBinding;
import app.health.util.BarUtils;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velvitix.health.R;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 关于我们界面
 */

@Route(path = "/start/aboutUsPag")
public class AboutUsActivity extends BaseActivity<AboutUsBinding, AboutUsViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.about_us_layout;
    }
    @Override
    public void initData() {
        // Colour 0 leaves the bar transparent, and with no offset view the content starts beneath
        // it.
        BarUtils.setStatusBar(this, 0 ,null);
        BarUtils.setStatusBarLightMode(this, true);
        // The activity is passed as the Context so the app name is read from its resources.
        viewModel.setVersionInfo(this);
    }
    @Override
    public int initVariableId() {
        return 1;
    }
}
