// Stand-in for RxLife's lifecycle-bound observable (com.rxjava.rxlife.f_2), written from its
// callers (PrivacyActivity); not the original library source.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import c.a.a.g.a;

/** A task run on a background thread whose outcome is delivered on the main thread. */
public final class f_2<T> {

    private final Callable<T> task;
    private final LifecycleOwner owner;

    f_2(Callable<T> task, LifecycleOwner owner) {
        this.task = task;
        this.owner = owner;
    }

    /**
     * Subscribes (call on the main thread): runs the task in the background, then on the main
     * thread calls observer.f(value) and observer.b(), or observer.onError(e); nothing is
     * delivered if the owner has been destroyed by then.
     */
    public void a(final a<? super T> observer) {
        final Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        final AtomicBoolean disposed = new AtomicBoolean(false);
        final LifecycleEventObserver watcher = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposed.set(true);
                    source.getLifecycle().removeObserver(this);
                }
            }
        };
        lifecycle.addObserver(watcher);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                T value = null;
                Throwable error = null;
                try {
                    value = task.call();
                } catch (Throwable t) {
                    error = t;
                }
                final T result = value;
                final Throwable failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        lifecycle.removeObserver(watcher);
                        if (disposed.get()
                                || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                            return;
                        }
                        if (failure != null) {
                            observer.onError(failure);
                        } else {
                            observer.f(result);
                            observer.b();
                        }
                    }
                });
            }
        }, "rxhttp-request").start();
    }
}
