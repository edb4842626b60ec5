/*
 * Three terminal readiness states, one of them for a missing application.
 */
package com.eldevex.goorder.domain.model.common;

public enum TerminalState {
    OK_STATE,
    NOT_READY_STATE,
    GO_ORDER_APPLICATION_NOT_INSTALLED
}
