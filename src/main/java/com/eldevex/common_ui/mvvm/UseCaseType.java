/*
 * Three named modes, BUFFER, DROP and LATEST, with no behavior here.
 */
package com.eldevex.common_ui.mvvm;

public enum UseCaseType {
    BUFFER,
    DROP,
    LATEST
}
