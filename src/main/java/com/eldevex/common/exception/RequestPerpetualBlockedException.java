/*
 * Passes 0 to ConnectionException through a protected constructor open to this package and
 * subclasses.
 */
package com.eldevex.common.exception;

public class RequestPerpetualBlockedException extends ConnectionException {
    protected RequestPerpetualBlockedException() {
        super(0);
    }
}
