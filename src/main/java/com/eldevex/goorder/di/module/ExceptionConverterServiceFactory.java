/*
 * Provider that builds an ErrorMessageResolver through AndroidModule, taking a fresh Context from
 * its provider on each get. The static helper lets callers that already hold a Context use the
 * same path. Either route throws if the module returns null.
 */
package com.eldevex.goorder.di.module;

import android.content.Context;

import com.eldevex.goorder.domain.interfaces.services.ErrorMessageResolver;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ExceptionConverterServiceFactory implements Provider<ErrorMessageResolver> {
    private final AndroidModule module;
    private final Provider<Context> contextProvider;

    public ExceptionConverterServiceFactory(
            AndroidModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ExceptionConverterServiceFactory create(
            AndroidModule module,
            Provider<Context> contextProvider) {
        return new ExceptionConverterServiceFactory(module, contextProvider);
    }

    public static ErrorMessageResolver exceptionConverterService(
            AndroidModule module, Context appContext) {
        // checkNotNull throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(
                module.provideExceptionConverterService(appContext),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ErrorMessageResolver get() {
        return exceptionConverterService(module, contextProvider.get());
    }
}
