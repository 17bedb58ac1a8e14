/*
 * View model with no state or behaviour of its own; it only passes the Application to its base
 * class.
 */
package com.velvitix.health.health_ui.activity;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class BackgroundShowViewModel extends BaseViewModel {
    public BackgroundShowViewModel(@NonNull Application application) {

        super(application);
    }
}
