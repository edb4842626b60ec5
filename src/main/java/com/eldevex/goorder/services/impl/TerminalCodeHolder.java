/*
 * Supplies a name taken from the session: the custom server URL if it is not empty, otherwise the
 * session's server URL.
 */
package com.eldevex.goorder.services.impl;

import com.eldevex.common.utils.StringUtils;
import com.eldevex.goorder.domain.interfaces.services.NameProvider;
import com.eldevex.goorder.domain.interfaces.services.SessionService;

public class TerminalCodeHolder implements NameProvider {

    private final SessionService userService;
    private String terminalCode;

    public TerminalCodeHolder(SessionService userService) {
        this.userService = userService;
        // The custom URL is read once here, so later changes to it are not seen by this instance.
        // The fallback in getName is read on every call.
        terminalCode = userService.getCustomServerUrl();
    }

    @Override
    public String getName() {
        return StringUtils.isNotEmpty(terminalCode) ? terminalCode : userService.getServerUrl();
    }
}
