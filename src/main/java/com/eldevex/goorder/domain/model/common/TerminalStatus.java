/*
 * Four terminal statuses: enabled, disabled, deleted and supported.
 */
package com.eldevex.goorder.domain.model.common;

public enum TerminalStatus {
    ENABLED,
    DISABLED,
    DELETED,
    SUPPORTED
}
