/*
 * Holds the bottom tab state for MainActivity. Four BindingCommands handle tab taps; each ignores
 * a tap on the tab already selected, otherwise records the index in selectedTab, posts it to
 * tabHolder.modeLive so the activity switches fragments, and replaces all four icon fields.
 * attachActivity must run before any command, since it stores the Resources the handlers load
 * drawables from and sets the first icon set.
 */
package com.velvitix.health.health_ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.velvitix.health.R;
import com.velvitix.health.base.MyBaseApp;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {

    private Activity activity;

    /**
     * True only while the sleep tab, index 1, is selected; every other tab handler sets it false.
     */
    public ObservableField<Boolean> tabSelected = new ObservableField<>(false);
    /**
     * The icon fields start empty, are filled by attachActivity, and are replaced as a set on each
     * tab change.
     */
    public ObservableField<Drawable> walkIcon = new ObservableField<>();
    public ObservableField<Drawable> sleepIcon = new ObservableField<>();
    public ObservableField<Drawable> lookIcon = new ObservableField<>();
    public ObservableField<Drawable> settingIcon = new ObservableField<>();
    private Resources resources;
    /**
     * Starts at 0 to match the tab MainActivity shows first, so an early tap on the walk tab does
     * nothing.
     */
    public int selectedTab = 0;

    /**
     * modeLive carries the selected index, 0 to 3, to MainActivity.initViewObservable.
     */
    public class TabHolder {
        public SingleLiveEvent<Integer> modeLive = new SingleLiveEvent<>();
    }

    public TabHolder tabHolder = new TabHolder();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 步数
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public BindingCommand walkTabCommand = new BindingCommand(this::selectWalkTab);

    @SuppressLint("UseCompatLoadingForDrawables")
    public BindingCommand sleepTabCommand = new BindingCommand(this::selectSleepTab);

    @SuppressLint("UseCompatLoadingForDrawables")
    public BindingCommand lookTabCommand = new BindingCommand(this::selectLookTab);

    @SuppressLint("UseCompatLoadingForDrawables")
    public BindingCommand settingTabCommand = new BindingCommand(this::selectSettingTab);

    /**
     * The early return makes a repeated tap a no-op, so no fragment transaction or analytics event
     * is produced for it.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void selectWalkTab() {
        if (selectedTab == 0) {
            return;
        }
        selectedTab = 0;
        tabHolder.modeLive.setValue(0);

        tabSelected.set(false);

        walkIcon.set(resources.getDrawable(R.drawable.svg_walk_tab_select_icon));
        sleepIcon.set(resources.getDrawable(R.drawable.svg_sleep_selector_tab));
        lookIcon.set(resources.getDrawable(R.drawable.svg_look_selector_tab));
        settingIcon.set(resources.getDrawable(R.drawable.svg_setting_selector_tab));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void selectSleepTab() {
        if (selectedTab == 1) {
            return;
        }
        selectedTab = 1;
        tabHolder.modeLive.setValue(1);

        tabSelected.set(true);

        walkIcon.set(resources.getDrawable(R.drawable.img_walk_select_no_tab));
        sleepIcon.set(resources.getDrawable(R.drawable.img_sleep_select_tab));
        lookIcon.set(resources.getDrawable(R.drawable.img_look_select_no_tab));
        settingIcon.set(resources.getDrawable(R.drawable.img_setting_select_no_tab));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void selectLookTab() {
        if (selectedTab == 2) {
            return;
        }
        selectedTab = 2;
        tabHolder.modeLive.setValue(2);

        tabSelected.set(false);

        walkIcon.set(resources.getDrawable(R.drawable.svg_walk_tab_selector_icon));
        sleepIcon.set(resources.getDrawable(R.drawable.svg_sleep_selector_tab));
        lookIcon.set(resources.getDrawable(R.drawable.svg_look_selector_tab));
        settingIcon.set(resources.getDrawable(R.drawable.svg_setting_selector_tab));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void selectSettingTab() {
        if (selectedTab == 3) {
            return;
        }
        selectedTab = 3;
        tabHolder.modeLive.setValue(3);

        tabSelected.set(false);

        walkIcon.set(resources.getDrawable(R.drawable.svg_walk_tab_selector_icon));
        sleepIcon.set(resources.getDrawable(R.drawable.svg_sleep_selector_tab));
        lookIcon.set(resources.getDrawable(R.drawable.svg_look_selector_tab));
        settingIcon.set(resources.getDrawable(R.drawable.svg_setting_select_tab));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void resetTabIcons() {
        walkIcon.set(resources.getDrawable(R.drawable.svg_walk_tab_select_icon));
        sleepIcon.set(resources.getDrawable(R.drawable.svg_sleep_selector_tab));
        lookIcon.set(resources.getDrawable(R.drawable.svg_look_selector_tab));
        settingIcon.set(resources.getDrawable(R.drawable.svg_setting_selector_tab));
    }

    /**
     * Takes Resources from MyBaseApp.instance, not from the passed activity, then loads the walk
     * tab icon set.
     */
    public void attachActivity(Activity activity) {
        this.activity = activity;
        resources = MyBaseApp.instance.getResources();
        resetTabIcons();
    }
}
