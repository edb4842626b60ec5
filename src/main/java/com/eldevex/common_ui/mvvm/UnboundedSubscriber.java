/*
 * Subscriber that requests Integer.MAX_VALUE items once at start and discards every item. It
 * throws OnErrorNotImplementedException on error or on completion, treating both as unexpected.
 */
package com.eldevex.common_ui.mvvm;

import io.reactivex.exceptions.OnErrorNotImplementedException;

public class UnboundedSubscriber extends io.reactivex.subscribers.DisposableSubscriber<Object> {
    @Override
    protected void onStart() {
        request(Integer.MAX_VALUE);
    }

    @Override
    public void onNext(Object o) {
        // NO-OP
    }

    @Override
    public void onError(Throwable throwable) {
        // The upstream error is passed on as the cause.
        throw new OnErrorNotImplementedException("This should never finish with error", throwable);
    }

    @Override
    public void onComplete() {
        throw new OnErrorNotImplementedException("This should never complete", new RuntimeException());
    }
}
