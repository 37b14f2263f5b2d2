package mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Root presenter: holds the attached view and its requests; they are cleared when the view
 * detaches.
 */
public class BasePresenter<V> {
    protected V mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        // clear, not dispose, so the presenter still accepts new subscriptions after it is
        // reattached.
        mDisposables.clear();
        mView = null;
    }

    public void addSubscribe(Disposable disposable) {
        mDisposables.add(disposable);
    }
}
