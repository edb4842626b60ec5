/*
 * Describes this device as a customer display terminal. createTerminal fills a Terminal from the
 * app identity's terminal and device ids, the remote config's version name as the terminal name, a
 * fixed 0 in the second argument, the customer display type and enabled status. getTerminal is the
 * settings-facing entry and always asks for the variant without a payload list.
 */
package com.eldevex.goorder.services.impl;

import com.eldevex.goorder.remote.RemoteServerConfig;
import com.eldevex.goorder.domain.interfaces.services.AppIdentity;
import com.eldevex.goorder.domain.interfaces.services.SessionService;
import com.eldevex.goorder.domain.interfaces.services.SettingsProvider;
import com.eldevex.goorder.domain.model.common.Terminal;
import com.eldevex.goorder.domain.model.common.TerminalStatus;
import com.eldevex.goorder.domain.model.common.TerminalType;

import java.util.Collections;
import java.util.List;

public class CustomerDisplayTerminalProvider implements SettingsProvider {
    public static final int terminalCodeLength = 3;

    private final SessionService userService;
    private final RemoteServerConfig terminalInfo;

    private final AppIdentity deviceService;

    public CustomerDisplayTerminalProvider(SessionService userService, RemoteServerConfig terminalInfo, AppIdentity deviceService) {
        this.userService = userService;
        this.terminalInfo = terminalInfo;

        this.deviceService = deviceService;
    }

    private String getTerminalName() {
        return terminalInfo.getVersionName();
    }

    private List<Object> emptyPayload() {
        return Collections.emptyList();
    }

    @Override
    public Terminal getTerminal() {
        return createTerminal(false);
    }

    /**
     * The flag chooses between an empty immutable list when true and null when false, so callers
     * on the default path get null there.
     */
    public Terminal createTerminal(boolean payload) {
        return new Terminal(
                deviceService.getTerminalId(),
                0,
                deviceService.getDeviceId(),
                getTerminalName(),
                payload ? emptyPayload() : null,
                null,
                TerminalType.CUSTOMER_DISPLAY,
                TerminalStatus.ENABLED);
    }
}
