/*
 * Provides a Lifecycle. It gathers a Context, a Service class and an EventBus from three providers
 * and hands them to the AppModule, which wraps them in a new ServiceManager. It must sit in the
 * module's package to call the package-private createSyncHelper. A null result from the module
 * raises NullPointerException with the given message.
 */
package com.eldevex.goorder.injection.app;

import android.app.Service;
import android.content.Context;

import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.Lifecycle;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SyncHelperFactory implements Provider<Lifecycle> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies a Service subclass as a Class object, not a Service instance, and that class is what
   * the ServiceManager receives.
   */
  private final Provider<Class<? extends Service>> aClassProvider;

  private final Provider<EventBus> eventBusServiceProvider;

  public SyncHelperFactory(AppModule module, Provider<Context> contextProvider,
      Provider<Class<? extends Service>> aClassProvider,
      Provider<EventBus> eventBusServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.aClassProvider = aClassProvider;
    this.eventBusServiceProvider = eventBusServiceProvider;
  }

  public static SyncHelperFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<Class<? extends Service>> aClassProvider,
      Provider<EventBus> eventBusServiceProvider) {
    return new SyncHelperFactory(module, contextProvider, aClassProvider, eventBusServiceProvider);
  }

  public static Lifecycle provideSyncHelper(AppModule instance, Context context,
      Class<? extends Service> aClass, EventBus eventBus) {
    return Preconditions.checkNotNull(instance.createSyncHelper(context, aClass, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Lifecycle get() {
    // All three providers are queried on every call, in the order Context, Service class,
    // EventBus, before the module is reached.
    return provideSyncHelper(module, contextProvider.get(), aClassProvider.get(), eventBusServiceProvider.get());
  }
}
