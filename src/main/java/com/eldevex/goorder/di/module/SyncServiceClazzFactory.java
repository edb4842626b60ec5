/*
 * Exposes through Provider the Service subclass returned by the module's
 * provideBackgroundServiceClass, so callers get a Class object rather than a running service. get
 * delegates to the static method, which rejects null, and each call reaches the module again.
 */
package com.eldevex.goorder.di.module;

import android.app.Service;

import javax.inject.Provider;

public final class SyncServiceClazzFactory implements Provider {
    private final AndroidModule component;

    public SyncServiceClazzFactory(AndroidModule component) {
        this.component = component;
    }

    public static SyncServiceClazzFactory create(AndroidModule component) {
        return new SyncServiceClazzFactory(component);
    }

    public static Class<? extends Service> provideSyncServiceClazz(AndroidModule component) {
        Class<? extends Service> instance = component.provideBackgroundServiceClass();
        dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public Class<? extends Service> get() {
        return provideSyncServiceClazz(component);
    }
}
