/*
 * Five terminal kinds: POS, KDS, KDS_NUMBER, KIOSK and CUSTOMER_DISPLAY.
 */
package com.eldevex.goorder.domain.model.common;

public enum TerminalType {
    POS,
    KDS,
    KDS_NUMBER,
    KIOSK,
    CUSTOMER_DISPLAY
}
