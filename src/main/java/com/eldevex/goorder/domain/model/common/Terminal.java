/*
 * Represents a terminal by its id and option list. create is the shortcut for a named terminal: it
 * returns null for a null name, otherwise it calls the eight-argument constructor with POS and
 * ENABLED, which forwards to the ten-argument one with nulls for the three extra settings.
 */
package com.eldevex.goorder.domain.model.common;

import java.util.List;

public class Terminal {

    private final List<Object> options;

    private Integer terminalId;

    public Terminal(final String name,
                    final Integer terminalId,
                    final String uniqueId,
                    final String startupUrl,
                    final List<Object> options,
                    final String autoAction,
                    final TerminalType terminalType,
                    final TerminalStatus terminalStatus) {
        this(name, terminalId, uniqueId, startupUrl, options, null, null, null, terminalType, terminalStatus);
    }

    public Integer getTerminalId() {
        return terminalId;
    }

    public static Terminal create(final String name, final String uniqueId) {
        // Example: create(null, "u1") returns null, while create("Bar", "u1") gives a terminal
        // whose id and options are null.
        return name != null ? new Terminal(name, null, uniqueId, null, null, null, TerminalType.POS, TerminalStatus.ENABLED) : null;
    }




    public Terminal(final String name,
                    final Integer terminalId,
                    final String uniqueIdentifire,
                    final String startupUrl,
                    final List<Object> options,
                    final Integer configCheckWaitTime,
                    final Integer defaultRole,
                    final Boolean allowEmployeePickRole,
                    final TerminalType terminalType,
                    final TerminalStatus status) {
        // Fields receive only terminalId and options; getTerminalId returns the id passed here.
        this.terminalId = terminalId;

        this.options = options;

    }
}
