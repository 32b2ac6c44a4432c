/*
 * Replacement for RxLife (com.rxjava.rxlife, rxlife-rxjava3), not the real library: only
 * toMain, which the app uses to get its answers on the main thread while its screen lives.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    /** For Observable.to(..): delivers on the main thread, disposes when owner is destroyed. */
    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
