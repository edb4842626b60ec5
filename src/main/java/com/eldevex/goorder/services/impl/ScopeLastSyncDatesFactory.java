/*
 * Provider for ScopeLastSyncDates. create hands out one shared factory instance, held in a nested
 * class so it is built on first use. get and newInstance build a new, empty date holder on every
 * call.
 */
package com.eldevex.goorder.services.impl;

import javax.inject.Provider;

public final class ScopeLastSyncDatesFactory implements Provider<ScopeLastSyncDates> {
    @Override
    public ScopeLastSyncDates get() {
        return newInstance();
    }

    public static ScopeLastSyncDatesFactory create() {
        return ScopeLastSyncDatesHolder.INSTANCE;
    }

    public static ScopeLastSyncDates newInstance() {
        return new ScopeLastSyncDates();
    }

    private static final class ScopeLastSyncDatesHolder {
        private static final ScopeLastSyncDatesFactory INSTANCE = new ScopeLastSyncDatesFactory();
    }
}
