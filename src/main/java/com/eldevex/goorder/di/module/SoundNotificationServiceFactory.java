/*
 * Provider for Refreshable. On each get it resolves four dependencies and hands them to
 * ServiceModule.provideSoundNotificationService, which builds a new OrderSoundNotifier. The static
 * soundNotificationService method is the shared construction path and rejects a null result
 * through Dagger's checkNotNull.
 */
package com.eldevex.goorder.di.module;

import com.eldevex.goorder.domain.interfaces.services.SyncDataNotifier;
import com.eldevex.goorder.domain.interfaces.services.PermissionService;
import com.eldevex.goorder.domain.interfaces.services.Refreshable;
import com.eldevex.goorder.domain.interfaces.services.SessionService;
import com.eldevex.goorder.sync.OrderSyncService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SoundNotificationServiceFactory implements Provider<Refreshable> {
    private final ServiceModule module;
    private final Provider<SessionService> userProvider;
    private final Provider<PermissionService> settingsProvider;
    /**
     * Supplies the OrderSyncService that the module receives as its sync service argument.
     */
    private final Provider<OrderSyncService> executorProvider;
    /**
     * Supplies the SyncDataNotifier registry that is given to the notifier.
     */
    private final Provider<SyncDataNotifier> registryProvider;

    public SoundNotificationServiceFactory(
            ServiceModule module,
            Provider<SessionService> userProvider,
            Provider<PermissionService> settingsProvider,
            Provider<OrderSyncService> executorProvider,
            Provider<SyncDataNotifier> registryProvider) {
        this.module = module;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
    }

    /**
     * Static counterpart of the constructor; providers are stored, not called, so a missing
     * binding shows up only at get.
     */
    public static SoundNotificationServiceFactory create(
            ServiceModule module,
            Provider<SessionService> userProvider,
            Provider<PermissionService> settingsProvider,
            Provider<OrderSyncService> executorProvider,
            Provider<SyncDataNotifier> registryProvider) {
        return new SoundNotificationServiceFactory(
                module, userProvider, settingsProvider, executorProvider, registryProvider);
    }

    /**
     * Arguments go to the module in the same order they arrive here, and checkNotNull throws if
     * the module returns null.
     */
    public static Refreshable soundNotificationService(
            ServiceModule module,
            SessionService userService,
            PermissionService settingsService,
            OrderSyncService executorService,
            SyncDataNotifier registry) {
        return Preconditions.checkNotNull(
                module.provideSoundNotificationService(
                        userService, settingsService, executorService, registry),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Refreshable get() {
        // The provider order must match soundNotificationService's parameters; all four types
        // differ, so a swap would fail to compile.
        return soundNotificationService(
                module, userProvider.get(), settingsProvider.get(), executorProvider.get(), registryProvider.get());
    }
}
