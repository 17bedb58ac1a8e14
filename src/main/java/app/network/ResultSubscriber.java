/*
 * Adapts an RxJava Observer to two callbacks; the Disposable and the completion signal are
 * ignored, so this class cannot cancel a request itself.
 */
package app.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each result to onSuccess and any error to onFailure as a NetworkException.
 */
public abstract class ResultSubscriber<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(NetworkException exception);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // An error that already is a NetworkException passes through as it is, so it is never
        // wrapped twice.
        onFailure(e instanceof NetworkException ? (NetworkException) e : new NetworkException(e));
    }

    @Override
    public void onComplete() {
    }
}
