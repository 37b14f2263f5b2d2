/*
 * Subscription, error and completion are all ignored here; a subclass overrides onError if it
 * needs to see failures.
 */
package observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer where only onNext needs writing.
 */
public abstract class SimpleObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
