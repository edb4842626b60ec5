/*
 * Provider for the Starter that ServiceModule.providePhoneCallListener builds as a
 * CallStateListenerService. Each get resolves all eight dependencies from their providers and
 * passes them through the static phoneCallListener method. That method rejects a null result with
 * Dagger's checkNotNull. The constructor and create only store the providers, so nothing is built
 * until get is called.
 */
package com.eldevex.goorder.di.module;

import android.content.Context;

import com.eldevex.goorder.auth.PermissionHelper;
import com.eldevex.goorder.domain.interfaces.services.ErrorMessageResolver;
import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.ReadyChecker;
import com.eldevex.goorder.domain.interfaces.services.SessionService;
import com.eldevex.goorder.domain.interfaces.services.Starter;
import com.eldevex.goorder.domain.interfaces.services.TaskService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.goorder.service.OrderService;

public final class PhoneCallListenerFactory implements Provider<Starter> {
    private final ServiceModule module;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the ReadyChecker, which the module passes on as the call-state service.
     */
    private final Provider<ReadyChecker> callStateProvider;
    /**
     * Supplies the TaskService, which reaches the module as the executor service.
     */
    private final Provider<TaskService> taskServiceProvider;
    private final Provider<SessionService> userProvider;
    private final Provider<EventBus> eventServiceProvider;
    /**
     * Supplies the OrderService; the field's type, not its name, shows what it holds.
     */
    private final Provider<OrderService> databaseProvider;
    /**
     * Supplies the ErrorMessageResolver that is handed on to the listener.
     */
    private final Provider<ErrorMessageResolver> exceptionConverterProvider;
    private final Provider<PermissionHelper> permissionServiceProvider;

    public PhoneCallListenerFactory(
            ServiceModule module,
            Provider<Context> contextProvider,
            Provider<ReadyChecker> callStateProvider,
            Provider<TaskService> taskServiceProvider,
            Provider<SessionService> userProvider,
            Provider<EventBus> eventServiceProvider,
            Provider<OrderService> databaseProvider,
            Provider<ErrorMessageResolver> exceptionConverterProvider,
            Provider<PermissionHelper> permissionServiceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.callStateProvider = callStateProvider;
        this.taskServiceProvider = taskServiceProvider;
        this.userProvider = userProvider;
        this.eventServiceProvider = eventServiceProvider;
        this.databaseProvider = databaseProvider;
        this.exceptionConverterProvider = exceptionConverterProvider;
        this.permissionServiceProvider = permissionServiceProvider;
    }

    /**
     * Static equivalent of the constructor with no checks of its own, so a null provider fails
     * only when get calls it.
     */
    public static PhoneCallListenerFactory create(
            ServiceModule module,
            Provider<Context> contextProvider,
            Provider<ReadyChecker> callStateProvider,
            Provider<TaskService> taskServiceProvider,
            Provider<SessionService> userProvider,
            Provider<EventBus> eventServiceProvider,
            Provider<OrderService> databaseProvider,
            Provider<ErrorMessageResolver> exceptionConverterProvider,
            Provider<PermissionHelper> permissionServiceProvider) {
        return new PhoneCallListenerFactory(
                module,
                contextProvider,
                callStateProvider,
                taskServiceProvider,
                userProvider,
                eventServiceProvider,
                databaseProvider,
                exceptionConverterProvider,
                permissionServiceProvider);
    }

    /**
     * Arguments follow the module method's order. The module then reorders them for
     * CallStateListenerService: the order service moves ahead of the error resolver, and the event
     * bus goes last.
     */
    public static Starter phoneCallListener(
            ServiceModule module,
            Context appContext,
            ReadyChecker callStateService,
            TaskService executorService,
            SessionService userService,
            EventBus eventService,
            OrderService orderService,
            ErrorMessageResolver exceptionConverterService,
            PermissionHelper permissionService) {
        // providePhoneCallListener is package-private, so this call compiles only because this
        // factory shares the di.module package with ServiceModule.
        return Preconditions.checkNotNull(
                module.providePhoneCallListener(
                        appContext,
                        callStateService,
                        executorService,
                        userService,
                        eventService,
                        orderService,
                        exceptionConverterService,
                        permissionService),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Starter get() {
        // Each get pulls one instance from every provider and builds a new listener from them.
        return phoneCallListener(
                module,
                contextProvider.get(),
                callStateProvider.get(),
                taskServiceProvider.get(),
                userProvider.get(),
                eventServiceProvider.get(),
                databaseProvider.get(),
                exceptionConverterProvider.get(),
                permissionServiceProvider.get());
    }
}
