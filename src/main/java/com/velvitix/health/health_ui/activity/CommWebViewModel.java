/*
 * Empty view model for the web page screen; it only hands the Application to its base class.
 */
package com.velvitix.health.health_ui.activity;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class CommWebViewModel extends BaseViewModel {
    public CommWebViewModel(@NonNull Application application) {
        super(application);
    }
}
