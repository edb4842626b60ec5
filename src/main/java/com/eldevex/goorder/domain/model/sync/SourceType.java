/*
 * Two source kinds: BILL and BILL_STATUS_PREPARATION.
 */
package com.eldevex.goorder.domain.model.sync;

public enum SourceType {
    BILL,
    BILL_STATUS_PREPARATION
}
