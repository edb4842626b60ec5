package com.eldevex.goorder.services.impl;

public final class ScopeLastSyncDatesFactory implements g.a.a {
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
