// Stand-in for RxLife's entry point (com.rxjava.rxlife.RxLife), written from its callers
// (PrivacyActivity); not the original library source.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

/** Ties an Observable to a LifecycleOwner: results are dropped once the owner is destroyed. */
public final class RxLife {

    private RxLife() {
    }

    /** For Observable.to(): events are delivered on the main thread while {@code owner} lives. */
    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
