/*
 * Holds no state or commands of its own; it only passes the Application up to BaseViewModel.
 */
package com.velvitix.health.health_ui.fragment;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * des: 查看页面VM
 */
public class LookViewModel extends BaseViewModel {


    public LookViewModel(@NonNull Application application) {
        super(application);
    }
}
