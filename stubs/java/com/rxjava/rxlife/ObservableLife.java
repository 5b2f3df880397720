// Stand-in for RxLife's lifecycle-bound observable (com.rxjava.rxlife.ObservableLife), written from
// its callers (PrivacyActivity); not the original library source.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** An Observable whose events reach the observer on the main thread until the owner is destroyed. */
public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Subscribes (call on the main thread). The subscription is disposed when the owner is
     * destroyed, so nothing is delivered after that.
     */
    public void subscribe(Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        Handler main = new Handler(Looper.getMainLooper());
        upstream.observeOn(Schedulers.from(main::post))
                .subscribe(new LifeObserver<T>(observer, lifecycle));
    }

    private static final class LifeObserver<T> implements Observer<T>, LifecycleEventObserver {
        private final Observer<? super T> downstream;
        private final Lifecycle lifecycle;
        private Disposable disposable;

        LifeObserver(Observer<? super T> downstream, Lifecycle lifecycle) {
            this.downstream = downstream;
            this.lifecycle = lifecycle;
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
            lifecycle.addObserver(this);
            downstream.onSubscribe(d);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable.dispose();
                lifecycle.removeObserver(this);
            }
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable throwable) {
            lifecycle.removeObserver(this);
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            lifecycle.removeObserver(this);
            downstream.onComplete();
        }
    }
}
