package com.velvitix.health.health_ui.activity;

import android.Manifest;
import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import b.a.x0.g_2;

import com.velvitix.health.base.MyBaseApp;

import app.health.util.AppPrefs;

import a.b.a.a.f.a_2;
import a.r.a.d_2;

import d.a.a.e.a.b_2;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class UserPermissionViewModel extends BaseViewModel {
    private FragmentActivity activity;

    public UserPermissionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Closing only calls k(). It saves no agreement, so the screen appears again on a later
     * launch.
     */
    public b_2 closeCommand = new b_2(this::k);


    /**
     * The agreement flag is saved before analytics init and navigation, so the next
     * UserPermissionActivity start skips straight to splash.
     */
    private void agreePrivacy() {
        AppPrefs.setUserAgreeWalkPermiss(true);
        MyBaseApp.instance.initUmengAnalytics();
        a_2.i().c("/start/startSplash").navigation();
        k();

    }

    public b_2 permissionCommand = new b_2(() -> {
        requestPermissions();
    });

    private void onCloseClick() {
        k();
    }

    private void requestPermissions() {
        d_2 permissionRequester = new d_2(activity);
        // The two branches differ only in ACTIVITY_RECOGNITION, which is requested when SDK_INT >=
        // P.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            permissionRequester.q(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACTIVITY_RECOGNITION,
                    Manifest.permission.VIBRATE,
                    Manifest.permission.SYSTEM_ALERT_WINDOW)
                    .subscribe(new g_2<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // Runs whatever aBoolean holds, so the flow continues to splash even
                            // when permissions are denied.
                            agreePrivacy();
                        }
                    });
        } else {
            permissionRequester.q(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.VIBRATE,
                    Manifest.permission.SYSTEM_ALERT_WINDOW)
                    .subscribe(new g_2<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            agreePrivacy();
                        }
                    });
        }
    }

    /**
     * Must be called before permissionCommand fires, since the requester is built from this
     * activity.
     */
    public void init(FragmentActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        k();
    }
}
