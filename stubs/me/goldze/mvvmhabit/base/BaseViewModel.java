package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;

/**
 * Stand-in for MVVMHabit's BaseViewModel: an AndroidViewModel that knows the page (the activity
 * or fragment) it is bound to, observes that page's lifecycle (onResume, onDestroy), and can close
 * it: finish() finishes the page's activity, and backOnClick is the command a back button binds to
 * do the same. getLifecycleProvider() gives the page as the lifecycle provider for Rx streams.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleEventObserver {
    private LifecycleOwner page;

    public BindingCommand backOnClick = new BindingCommand(this::finish);

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /** Called by the base page when it binds this view model. */
    public void injectLifecycleProvider(LifecycleOwner page) {
        this.page = page;
    }

    public LifecycleOwner getLifecycleProvider() {
        return page;
    }

    /**
     * The page's activity is finished directly, while MVVMHabit's view model signals the page
     * through its UI-change LiveData and the page then finishes itself.
     */
    public void finish() {
        Activity activity = null;
        if (page instanceof Activity) {
            activity = (Activity) page;
        } else if (page instanceof Fragment) {
            activity = ((Fragment) page).getActivity();
        }
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            onDestroy();
        }
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Messenger.getDefault().unregister(this);
        page = null;
    }
}
