/*
 * Runs on the main looper and hands each message to the callback together with the target. The
 * target is held only through a WeakReference, so a pending message does not keep it alive.
 */
package com.lantarel.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that holds its target weakly; messages arriving after the target is gone
 * are dropped.
 */
public class WeakReferenceHandler<T> extends Handler {

    public interface MessageCallback<T> {
        void handleMessage(T target, Message msg);
    }

    private final WeakReference<T> targetRef;
    private final MessageCallback<T> callback;

    public WeakReferenceHandler(T target, MessageCallback<T> callback) {
        super(Looper.getMainLooper());
        this.targetRef = new WeakReference<>(target);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // Read once into a local, so the target cannot be cleared between the null check and the
        // call.
        T target = targetRef.get();
        if (target != null) {
            callback.handleMessage(target, msg);
        }
    }
}
