/*
 * App kinds a version record can belong to; only the order app.
 */
package com.eldevex.version_provider.model;

public enum VersionAppType {
    ANDROID_ORDER
}
