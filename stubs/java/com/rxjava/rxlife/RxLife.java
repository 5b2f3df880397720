// Stand-in for RxLife's lifecycle scope (com.rxjava.rxlife.h), written from its callers
// (PrivacyActivity); not the original library source.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Callable;

/** Ties a request to a LifecycleOwner: results are dropped once the owner is destroyed. */
public final class h {

    private final LifecycleOwner owner;

    private h(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static h c(LifecycleOwner owner) {
        return new h(owner);
    }

    /** Wraps a blocking task so that subscribing runs it in this scope. */
    public <T> f_2<T> bind(Callable<T> task) {
        return new f_2<>(task, owner);
    }
}
