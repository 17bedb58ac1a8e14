/*
 * Shows the privacy consent screen, or skips it. If AppPrefs already records agreement, initData
 * routes straight to the splash route and finishes. Otherwise it turns the two policy titles
 * inside tvPermissionFirst into underlined, colored links, and each link opens the in-app web page
 * route with the matching URL from AppUtils. UserPermissionViewModel handles the consent and close
 * buttons and receives this activity through init.
 */
package com.velvitix.health.health_ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.velvitix.health.R;
import com.velvitix.health.base.MyBaseApp;

import app.databinding.UserPermissionBinding;
import app.health.util.AppPrefs;
import app.health.util.AppUtils;
import app.health.util.BarUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import me.goldze.mvvmhabit.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class UserPermissionActivity extends BaseActivity<UserPermissionBinding, UserPermissionViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.user_permission_pop;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    /**
     * Each Link matches its exact text in the target TextView, so the style and click apply only
     * where that text appears there.
     */
    private List<Link> getPolicyItems() {
        List<Link> items = new ArrayList<>();
        Link privacyItem = new Link("隐私政策");
        privacyItem.setTextColor(MyBaseApp.instance.getResources().getColor(R.color.color_475ffe)).setUnderlined(true).setOnClickListener(s -> {
            openPrivacyPolicy(s);
        });
        Link agreementItem = new Link("用户协议");
        agreementItem.setTextColor(MyBaseApp.instance.getResources().getColor(R.color.color_475ffe)).setUnderlined(true).setOnClickListener(s -> {
            openUserAgreement(s);
        });
        items.add(privacyItem);
        items.add(agreementItem);
        return items;
    }

    /**
     * Both links open the same /start/comWebPage route and differ only in the webUrl extra. The
     * clicked text passed in is not used.
     */
    private void openPrivacyPolicy(String text) {
        String privacyUrl = AppUtils.getPrivacyUrl(this);
        ARouter.getInstance().build("/start/comWebPage").withString("webUrl", privacyUrl).navigation();
    }

    private void openUserAgreement(String text) {
        String agreementUrl = AppUtils.getUserAgreementUrl(this);
        ARouter.getInstance().build("/start/comWebPage").withString("webUrl", agreementUrl).navigation();
    }

    @Override
    public void initData() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT, null);
        BarUtils.setStatusBarLightMode(this, false);
        // init runs before the agreement check, so the view model holds the activity on both
        // branches.
        viewModel.init(this);
        if (AppPrefs.isUserAgreeWalkPermiss()) {
            // Consent already given: go to splash and remove this screen from the back stack.
            ARouter.getInstance().build("/start/startSplash").navigation();
            finish();
        } else {
            LinkBuilder.on(binding.tvPermissionFirst).addLinks(getPolicyItems()).build();
        }
    }
}
