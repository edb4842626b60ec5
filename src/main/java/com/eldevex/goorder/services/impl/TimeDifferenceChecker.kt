package com.eldevex.goorder.services.impl

import com.eldevex.goorder.domain.interfaces.services.SessionService
import com.eldevex.goorder.domain.interfaces.services.ValidityChecker

/** Valid when the settings hold a server time difference, which DataSyncService then applies. */
class TimeDifferenceChecker(private val sessionService: SessionService) : ValidityChecker {
    /**
     * A zero difference still counts as valid; only a missing one fails.
     */
    override fun isValid() = sessionService.timeDifference != null
}
