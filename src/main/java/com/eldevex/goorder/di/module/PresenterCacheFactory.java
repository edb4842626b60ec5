/*
 * Hands out the module's DialogHelper through the Provider interface. get calls
 * providePresenterCache, which asks the module's provideDialogHelper and refuses null. Nothing
 * beyond the module is needed, and nothing is cached.
 */
package com.eldevex.goorder.di.module;

import com.eldevex.common_ui.mvvm.DialogHelper;

import javax.inject.Provider;

public final class PresenterCacheFactory implements Provider {
    private final AndroidModule component;

    public PresenterCacheFactory(AndroidModule component) {
        this.component = component;
    }

    public static PresenterCacheFactory create(AndroidModule component) {
        return new PresenterCacheFactory(component);
    }

    public static DialogHelper providePresenterCache(AndroidModule component) {
        DialogHelper instance = component.provideDialogHelper();
        // A null result fails here with a NullPointerException.
        dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public DialogHelper get() {
        return providePresenterCache(component);
    }
}
