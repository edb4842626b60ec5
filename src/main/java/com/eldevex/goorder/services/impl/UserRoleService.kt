/*
 * Answers role and permission questions for the signed-in user from two sources: permission flags
 * kept in SessionService, and the driver entry stored in OrderSyncService for the account's
 * userId.
 */
package com.eldevex.goorder.services.impl

import com.eldevex.goorder.domain.interfaces.services.PermissionService
import com.eldevex.goorder.domain.interfaces.services.SessionService
import com.eldevex.goorder.domain.model.user.UserPermission
import com.eldevex.goorder.sync.OrderSyncService
import com.eldevex.provider.goorder.domain.model.common.UserSummary

class UserRoleService(private var userPreferenceService: SessionService,
                      private var orderStorage: OrderSyncService) : PermissionService {
    /**
     * True whenever a driver entry exists for the current account, using the same lookup as
     * getProfile.
     */
    override fun isAdmin() = orderStorage.getUserDriver(userPreferenceService.account.userId) != null

    /**
     * A null id gives false. Otherwise it is true only if the current account has a driver entry
     * with that id.
     */
    override fun hasPermissionFor(id: Long?): Boolean {
        return id?.let {
            val summary = orderStorage.getUserDriver(userPreferenceService.account.userId)
            summary?.id == it
        } ?: false
    }

    /**
     * Either permission counts as manager, while hasFullAccess requires
     * ORGANIZATION_MANAGE_CURRENT alone.
     */
    override fun isManager() = userPreferenceService.permissions.contains(UserPermission.ORGANIZATION_MANAGE_CURRENT)
        || userPreferenceService.permissions.contains(UserPermission.ORGANIZATION_CALLER)

    override fun hasFullAccess() = userPreferenceService.permissions.contains(UserPermission.ORGANIZATION_MANAGE_CURRENT)

    override fun hasPermission(userPermission: UserPermission) = userPreferenceService.permissions.contains(userPermission)

    override fun getProfile(): UserSummary? = orderStorage.getUserDriver(userPreferenceService.account.userId)
}
