/*
 * General event with no data; getPayload and getData both return null.
 */
package com.eldevex.goorder.domain.model.other.callback;

public class VoidEvent extends Event<Void> {
    public Object getData() {
        return getPayload();
    }

    public Void getPayload() {
        return null;
    }
}
