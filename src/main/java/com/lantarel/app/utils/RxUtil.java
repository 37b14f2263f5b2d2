package com.lantarel.app.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {
    /**
     * Runs the request on the io thread and hands its result to the observer on the main thread.
     */
    public static <T, O extends Observer<? super T>> O subscribe(Observable<T> observable, O observer) {
        // The observer is returned so the caller can keep it, e.g. to dispose it when it is a
        // Disposable.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
