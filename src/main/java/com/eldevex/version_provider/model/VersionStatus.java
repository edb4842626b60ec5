/*
 * A version's status, either TEST or PROD.
 */
package com.eldevex.version_provider.model;

public enum VersionStatus {
    TEST,
    PROD
}
