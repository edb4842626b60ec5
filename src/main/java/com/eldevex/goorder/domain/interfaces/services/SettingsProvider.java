/*
 * Returns the Terminal object through one getter.
 */
package com.eldevex.goorder.domain.interfaces.services;

import com.eldevex.goorder.domain.model.common.Terminal;

public interface SettingsProvider {

    Terminal getTerminal();
}
