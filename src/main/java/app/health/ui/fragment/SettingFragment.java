/*
 * Shows the settings screen and first ends a stored sleep session whose wake-up time has passed.
 * initParam reads the user info from AppPrefs and checks three things: both sleep and get-up times
 * are non-zero, the sleep flag is set, and the current time is after getUpDate. If all hold, it
 * clears the flag, zeroes both times and writes the user info back.
 */
package app.health.ui.fragment;

import app.databinding.SettingFragmentBinding;
import app.health.util.AppPrefs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velvitix.health.R;
import com.velvitix.health.bean.UserInfoData;
import com.velvitix.health.health_ui.fragment.SettingViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

@Route(path = "/fragment/settingFragmnt")
public class SettingFragment extends BaseFragment<SettingFragmentBinding, SettingViewModel> {

    @Override
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.setting_fragment;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 8;
    }

    @Override
    public void initParam() {
        //是否关闭睡眠状态
        UserInfoData userInfo = AppPrefs.getCurrentWalkUserBaseInfo();
        if (null != userInfo) {
            if (0 != userInfo.getSleepDate() &&
                    0 != userInfo.getGetUpDate()) {
                if (AppPrefs.isCurrentSleepStatus()) {
                    // A zero time means no session. For example, a getUpDate one minute ago gives
                    // a delay of 60000, so the session is cleared, while a getUpDate still ahead
                    // gives a negative delay and leaves it running.
                    long delay = System.currentTimeMillis() - userInfo.getGetUpDate();
                    if (delay > 0) {

                        AppPrefs.setCurrentSleepStatus(false);
                        userInfo.setGetUpDate(0);
                        userInfo.setSleepDate(0);
                        AppPrefs.setCurrentWalkUserBaseInfo(userInfo);
                    }
                }

            }
        }
    }
}
