package mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter holding its requests; they are cleared when the view detaches.
 */
public class BasePresenter2<V> extends BasePresenter<V> {
    protected V view;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        super.attachView(view);
        this.view = view;
    }

    @Override
    public void detachView() {
        mDisposables.clear();
        super.detachView();
        view = null;
    }

    public void addSubscribe(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void addSubscription(Disposable disposable) {
        addSubscribe(disposable);
    }
}
