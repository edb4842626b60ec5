/*
 * Three user permissions at organization level, including caller and full driver access.
 */
package com.eldevex.goorder.domain.model.user;

public enum UserPermission {
    ORGANIZATION_MANAGE_CURRENT,
    ORGANIZATION_CALLER,
    ORGANIZATION_DRIVER_FULL
}
