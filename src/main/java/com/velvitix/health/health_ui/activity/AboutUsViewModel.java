/*
 * Supplies the app name and version text as observable strings for binding; both stay empty until
 * setVersionInfo is called with a Context.
 */
package com.velvitix.health.health_ui.activity;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.velvitix.health.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AboutUsViewModel extends BaseViewModel {
    public ObservableField<String> appName = new ObservableField<>("");
    public ObservableField<String> versionText = new ObservableField<>("");

    public AboutUsViewModel(@NonNull Application application) {
        super(application);
    }

    public void setVersionInfo(Context context){
        // The concatenation yields the fixed text " V: 1.0.0", including the leading space.
        versionText.set(" V: " + 1 + ".0.0");
        // Reads the name from the Context's string resources, so the context must not be null.
        appName.set(context.getString(R.string.app_name));
    }

}
