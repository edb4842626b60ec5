/*
 * Answers access questions: permission for an executor id, full access, the manager and admin
 * roles, or one UserPermission. It also returns the UserSummary profile.
 */
package com.eldevex.goorder.domain.interfaces.services;

import com.eldevex.goorder.domain.model.user.UserPermission;
import com.eldevex.provider.goorder.domain.model.common.UserSummary;

public interface PermissionService {

    boolean hasPermissionFor(Long executorId);

    boolean hasFullAccess();

    boolean isManager();

    boolean isAdmin();

    UserSummary getProfile();

    boolean hasPermission(UserPermission modifyItemsPermission);
}
