/*
 * A Consumer whose accept does nothing; subclasses override it. It needs Android N (API 24) or
 * later.
 */
package com.lantarel.app.network;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.function.Consumer;

@RequiresApi(api = Build.VERSION_CODES.N)
public abstract class ResultConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T t) {
    }
}
