/*
 * Builds a RemoteServerConfig from an Android Context. get takes the Context from its provider and
 * passes it, with the stored module, to provideApplicationConfig, which calls the module's
 * provideRemoteServerConfig and rejects null. Nothing is cached, so each get call reaches the
 * module again.
 */
package com.eldevex.goorder.di.module;

import android.content.Context;

import com.eldevex.goorder.remote.RemoteServerConfig;

import javax.inject.Provider;

public final class ApplicationConfigFactory implements Provider {
    private final AndroidModule component;
    private final Provider<Context> contextProvider;

    public ApplicationConfigFactory(AndroidModule component, Provider<Context> contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    public static ApplicationConfigFactory create(AndroidModule component, Provider<Context> contextProvider) {
        return new ApplicationConfigFactory(component, contextProvider);
    }

    public static RemoteServerConfig provideApplicationConfig(AndroidModule component, Context context) {
        RemoteServerConfig instance = component.provideRemoteServerConfig(context);
        // A null from the module stops here with a NullPointerException.
        dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public RemoteServerConfig get() {
        return provideApplicationConfig(component, contextProvider.get());
    }
}
