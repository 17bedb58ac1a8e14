/*
 * Handles the consent screen's buttons. permissionCommand asks for a set of runtime permissions,
 * and when RxPermissions reports the combined result it records agreement, starts Umeng analytics,
 * opens the splash route and finishes. closeCommand only finishes. init must run before
 * permissionCommand, because RxPermissions is created from the stored activity.
 */
package com.velvitix.health.health_ui.activity;

import android.Manifest;
import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.functions.Consumer;

import com.velvitix.health.base.MyBaseApp;

import app.health.util.AppPrefs;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class UserPermissionViewModel extends BaseViewModel {
    private FragmentActivity activity;

    public UserPermissionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Closing only calls finish(). It saves no agreement, so the screen appears again on a later
     * launch.
     */
    public BindingCommand closeCommand = new BindingCommand(this::finish);


    private void agreePrivacy() {
        // Agreement is saved first, so UserPermissionActivity goes straight to splash on later
        // launches.
        AppPrefs.setUserAgreeWalkPermiss(true);
        // Analytics start here only after agreement has been recorded.
        MyBaseApp.instance.initUmengAnalytics();
        ARouter.getInstance().build("/start/startSplash").navigation();
        finish();

    }

    public BindingCommand permissionCommand = new BindingCommand(() -> {
        requestPermissions();
    });

    private void onCloseClick() {
        finish();
    }

    private void requestPermissions() {
        RxPermissions permissionRequester = new RxPermissions(activity);
        // ACTIVITY_RECOGNITION is requested only on API 28 and above. Apart from that, both
        // branches request the same five permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Requesting several permissions at once emits a single Boolean, which is true only
            // when all of them are granted.
            permissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACTIVITY_RECOGNITION,
                    Manifest.permission.VIBRATE,
                    Manifest.permission.SYSTEM_ALERT_WINDOW)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // Runs whatever granted holds, so the flow continues to splash even
                            // when permissions are denied.
                            agreePrivacy();
                        }
                    });
        } else {
            permissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.VIBRATE,
                    Manifest.permission.SYSTEM_ALERT_WINDOW)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            agreePrivacy();
                        }
                    });
        }
    }

    public void init(FragmentActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        finish();
    }
}
