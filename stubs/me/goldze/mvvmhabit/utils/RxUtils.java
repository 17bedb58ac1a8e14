package me.goldze.mvvmhabit.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Stand-in for MVVMHabit's Rx helpers (RxUtils): bindToLifecycle binds a stream to a page's
 * lifecycle (it completes when the page is destroyed), subscribeOnIo subscribes upstream on
 * Schedulers.io(), observeOnMain delivers downstream on AndroidSchedulers.mainThread().
 */
public final class RxUtils {
    private RxUtils() {
    }

    /**
     * This stub ends the stream only at ON_DESTROY, or at once if the page is already destroyed;
     * RxLifecycle's bindToLifecycle instead ends it at the event mirroring the one it was
     * subscribed in, such as onPause after onResume.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(LifecycleOwner page) {
        if (page == null) {
            return new ObservableTransformer<T, T>() {
                @Override
                public ObservableSource<T> apply(Observable<T> upstream) {
                    return upstream;
                }
            };
        }
        final BehaviorSubject<Lifecycle.Event> destroyed = BehaviorSubject.create();
        if (page.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            destroyed.onNext(Lifecycle.Event.ON_DESTROY);
        } else {
            page.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        destroyed.onNext(event);
                    }
                }
            });
        }
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.takeUntil(destroyed);
            }
        };
    }

    public static <T> ObservableTransformer<T, T> subscribeOnIo() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> observeOnMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
