/*
 * Wraps a throwable in an event; getData returns the same throwable as getThrowable, typed as
 * Object.
 */
package com.eldevex.goorder.domain.model.other.callback;

public class ThrowableEvent extends Event<Throwable> {
    private Throwable throwable;

    public ThrowableEvent(Throwable t) {
        this.throwable = t;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public Object getData() {
        return getThrowable();
    }
}
