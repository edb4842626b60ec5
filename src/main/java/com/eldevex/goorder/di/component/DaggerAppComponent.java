/*
 * Assembles the app's object graph in two scopes plus a login-flow injector. The outer component
 * holds application-wide services built from an AppModule and an AndroidModule. UiComponentImpl
 * holds a second set of services tied to one NavigationActivityModule. ViewInjectorImpl builds
 * login and venue presenters and keeps no cached providers of its own. Callers go through
 * builder(), appModule(...) and build(); construction runs initialize once, which only wires
 * providers, so no service object exists until its first get(). Every inject call hands a view a
 * newly built presenter, while the services behind that presenter are shared through
 * DoubleCheck-cached providers of the matching scope.
 */
package com.eldevex.goorder.di.component;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import app.net.ssl.HttpClientConfig;
import app.task.TaskErrorHandler;
import app.task.TaskDependencies;
import app.auth.VersionService;
import app.goorder.service.AuthService;
import com.eldevex.common.executor.MainThreadExecutor;
import com.eldevex.common.executor.BackgroundExecutor;
import com.eldevex.common_ui.mvvm.DialogHelper;
import com.eldevex.goorder.cache.TaskRunnerFactory;
import com.eldevex.goorder.cache.InMemoryDataCache;
import com.eldevex.goorder.cache.TaskFactory;
import com.eldevex.goorder.injection.app.AppModule;
import com.eldevex.goorder.injection.app.ContextFactory;
import com.eldevex.goorder.injection.app.CustomTrustOkHttpBuilderFactory;
import com.eldevex.goorder.injection.app.ErrorServiceFactory;
import com.eldevex.goorder.injection.app.EventBusServiceFactory;
import com.eldevex.goorder.injection.app.NetworkServiceFactory;
import com.eldevex.goorder.injection.app.PostExecutionThreadFactory;
import com.eldevex.goorder.injection.app.SharedPreferencesFactory;
import com.eldevex.goorder.injection.app.SyncHelperFactory;
import com.eldevex.goorder.injection.app.TaskServiceFactory;
import com.eldevex.goorder.injection.app.ThreadExecutorFactory;
import com.eldevex.goorder.injection.app.UseCaseInfoFactory;
import com.eldevex.goorder.injection.app.UserPreferenceServiceFactory;
import com.eldevex.goorder.network.auth.AuthServiceModule;
import com.eldevex.goorder.network.auth.AuthServiceFactory;
import com.eldevex.goorder.auth.impl.SessionManager;
import com.eldevex.goorder.core.presentation.navigation.module.NavigationActivityModule;
import com.eldevex.goorder.services.impl.SyncObserverRegistryFactory;
import com.eldevex.goorder.services.impl.SyncDataLoader;
import com.eldevex.goorder.services.impl.OrderFilterServiceFactory;
import com.eldevex.goorder.services.impl.ScopeLastSyncDates;
import com.eldevex.goorder.services.impl.ScopeLastSyncDatesFactory;
import com.eldevex.goorder.services.impl.UserRoleService;
import com.eldevex.goorder.services.impl.OrderStorageUpdateService;
import com.eldevex.goorder.services.impl.DataSyncService;
import com.eldevex.goorder.services.impl.SyncWorkerFactory;
import com.eldevex.goorder.services.impl.TimeDifferenceChecker;
import com.eldevex.goorder.services.impl.BackgroundSyncRunner;
import com.eldevex.goorder.services.impl.BackgroundSyncRunnerFactory;
import com.eldevex.goorder.services.impl.CustomerDisplayTerminalProvider;
import com.eldevex.goorder.di.module.AccountServiceFactory;
import com.eldevex.goorder.di.module.AndroidModule;
import com.eldevex.goorder.di.module.ApplicationConfigFactory;
import com.eldevex.goorder.di.module.ExceptionConverterServiceFactory;
import com.eldevex.goorder.di.module.LocationServiceFactory;
import com.eldevex.goorder.di.module.LoginServiceFactory;
import com.eldevex.goorder.di.module.PhoneCallListenerFactory;
import com.eldevex.goorder.di.module.PermissionServiceFactory;
import com.eldevex.goorder.di.module.PresenterCacheFactory;
import com.eldevex.goorder.di.module.SoundNotificationServiceFactory;
import com.eldevex.goorder.di.module.ServiceModule;
import com.eldevex.goorder.di.module.SyncServiceClazzFactory;
import com.eldevex.goorder.di.module.TerminalUniqueIdServiceFactory;
import com.eldevex.goorder.domain.interfaces.services.AccountService;
import com.eldevex.goorder.domain.interfaces.services.AppIdentity;
import com.eldevex.goorder.domain.interfaces.services.SyncDataNotifier;
import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.ErrorMessageResolver;
import com.eldevex.goorder.domain.interfaces.services.LocationTrackingService;
import com.eldevex.goorder.domain.interfaces.services.OnlineChecker;
import com.eldevex.goorder.domain.interfaces.services.ReadyChecker;
import com.eldevex.goorder.domain.interfaces.services.Starter;
import com.eldevex.goorder.domain.interfaces.services.OrderFilterService;
import com.eldevex.goorder.domain.interfaces.services.PermissionService;
import app.goorder.service.OrderService;
import com.eldevex.goorder.domain.interfaces.services.PersistenceService;
import com.eldevex.goorder.domain.interfaces.services.ProviderService;
import com.eldevex.goorder.domain.interfaces.services.Refreshable;
import com.eldevex.goorder.domain.interfaces.services.SessionService;
import com.eldevex.goorder.domain.interfaces.services.Lifecycle;
import com.eldevex.goorder.domain.interfaces.services.TaskRunner;
import com.eldevex.goorder.domain.interfaces.services.TaskService;
import com.eldevex.goorder.domain.interfaces.services.SettingsProvider;
import com.eldevex.goorder.domain.interfaces.services.ValidityChecker;
import com.eldevex.goorder.domain.model.auth.UserInfo;
import com.eldevex.goorder.remote.RemoteServerConfig;
import com.eldevex.goorder.auth.PermissionHelper;
import com.eldevex.goorder.sync.SyncCallback;
import com.eldevex.goorder.ui.MainActivity;
import com.eldevex.goorder.ui.MainActivityInjector;
import com.eldevex.goorder.ui.common.LocationTrackingPresenter;
import com.eldevex.goorder.ui.common.LocationTrackingRequiredView;
import com.eldevex.goorder.ui.common.LocationTrackingRequiredViewInjector;
import com.eldevex.goorder.ui.common.LocationTrackingViewModel;
import com.eldevex.goorder.ui.driverorders.DriverOrdersPresenter;
import com.eldevex.goorder.ui.driverorders.DriverOrdersView;
import com.eldevex.goorder.ui.driverorders.DriverOrdersMembersInjector;
import com.eldevex.goorder.ui.driverorders.DriverOrdersViewModel;
import com.eldevex.goorder.ui.inject.order.OrdersPresenter;
import com.eldevex.goorder.ui.inject.order.NavigationView;
import com.eldevex.goorder.ui.inject.order.NavigationMembersInjector;
import com.eldevex.goorder.ui.inject.order.OrdersViewModel;
import com.eldevex.goorder.ui.login2.SupportPresenter;
import com.eldevex.goorder.ui.login2.SupportView;
import com.eldevex.goorder.ui.login2.SupportMembersInjector;
import com.eldevex.goorder.ui.login2.SupportViewModel;
import com.eldevex.goorder.ui.onboarding.UpdatePresenter;
import com.eldevex.goorder.ui.onboarding.UpdateDialog;
import com.eldevex.goorder.ui.onboarding.UpdateDialogMembersInjector;
import com.eldevex.goorder.ui.onboarding.UpdateViewModel;
import com.eldevex.goorder.ui.login.LoginPresenter;
import com.eldevex.goorder.ui.login.LoginView;
import com.eldevex.goorder.ui.login.LoginMembersInjector;
import com.eldevex.goorder.ui.login.LoginViewModel;
import com.eldevex.goorder.ui.settings.server.StartPresenter;
import com.eldevex.goorder.ui.settings.server.StartView;
import com.eldevex.goorder.ui.settings.server.StartMembersInjector;
import com.eldevex.goorder.ui.settings.server.StartViewModel;
import com.eldevex.goorder.ui.settings.server.type.RemoteConnectionPresenter;
import com.eldevex.goorder.ui.settings.server.type.RemoteConnectionView;
import com.eldevex.goorder.ui.settings.server.type.ServerTypeMembersInjector;
import com.eldevex.goorder.ui.settings.server.type.RemoteConnectionViewModel;
import com.eldevex.goorder.ui.settings.sync.VenueListPresenter;
import com.eldevex.goorder.ui.settings.sync.VenueListView;
import com.eldevex.goorder.ui.settings.sync.VenueListMembersInjector;
import com.eldevex.goorder.ui.settings.sync.VenueListViewModel;
import com.eldevex.goorder.ui.order.OrderActions;
import com.eldevex.goorder.ui.order.OrderView;
import com.eldevex.goorder.ui.order.OrderMembersInjector;
import com.eldevex.goorder.ui.order.OrderViewModel;
import com.eldevex.goorder.ui.order.pickpayment.PickPaymentPresenter;
import com.eldevex.goorder.ui.order.pickpayment.PickPaymentView;
import com.eldevex.goorder.ui.order.pickpayment.PickPaymentMembersInjector;
import com.eldevex.goorder.ui.order.pickpayment.PickPaymentViewModel;
import com.eldevex.goorder.ui.order.driverPicker.DriverPickerPresenter;
import com.eldevex.goorder.ui.order.driverPicker.PickDriverView;
import com.eldevex.goorder.ui.order.driverPicker.PickDriverMembersInjector;
import com.eldevex.goorder.ui.order.driverPicker.PickDriverViewModel;
import com.eldevex.goorder.ui.order.pickTrackingStatus.PickTrackingStatusPresenter;
import com.eldevex.goorder.ui.order.pickTrackingStatus.PickTrackingStatusView;
import com.eldevex.goorder.ui.order.pickTrackingStatus.PickTrackingStatusViewModel;
import com.eldevex.goorder.ui.order.confirmClose.ConfirmClosePresenter;
import com.eldevex.goorder.ui.order.confirmClose.ConfirmCloseView;
import com.eldevex.goorder.ui.order.confirmClose.ConfirmCloseViewModel;
import com.eldevex.goorder.ui.order.rejectReason.RejectReasonPresenter;
import com.eldevex.goorder.ui.order.rejectReason.RejectReasonView;
import com.eldevex.goorder.ui.order.rejectReason.RejectReasonMembersInjector;
import com.eldevex.goorder.ui.order.rejectReason.RejectReasonViewModel;
import com.eldevex.goorder.ui.order.preparationTime.PickupTimePresenter;
import com.eldevex.goorder.ui.order.preparationTime.PreparationTimeView;
import com.eldevex.goorder.ui.order.preparationTime.PreparationTimeMembersInjector;
import com.eldevex.goorder.ui.order.preparationTime.PickupTimeViewModel;
import com.eldevex.goorder.ui.orderfilter.OrderFilterPresenter;
import com.eldevex.goorder.ui.orderfilter.OrderFilterView;
import com.eldevex.goorder.ui.orderfilter.OrderFilterMembersInjector;
import com.eldevex.goorder.ui.orderfilter.OrderFilterViewModel;
import com.eldevex.goorder.ui.history.SettingsPresenter;
import com.eldevex.goorder.ui.history.SettingsView;
import com.eldevex.goorder.ui.history.SettingsMembersInjector;
import com.eldevex.goorder.ui.history.SettingsViewModel;
import com.eldevex.goorder.ui.detail.OrdersListPresenter;
import com.eldevex.goorder.ui.detail.OrdersListView;
import com.eldevex.goorder.ui.detail.OrdersListMembersInjector;
import com.eldevex.goorder.ui.detail.OrdersListViewModel;
import com.eldevex.goorder.account.LogoutAccount;
import com.eldevex.goorder.account.EnsureOrganizationSelected;
import com.eldevex.goorder.login.FetchVenueList;
import com.eldevex.goorder.login.LoginAccount;
import com.eldevex.goorder.login.SelectOrganization;
import com.eldevex.goorder.usecase.order.MarkOrderReady;
import com.eldevex.goorder.usecase.order.AssignOrderDriver;
import com.eldevex.goorder.usecase.order.ReceiveOrder;
import com.eldevex.goorder.usecase.order.GetDriverDeliveryOrdersUseCase;
import com.eldevex.goorder.usecase.order.GetDriversUseCase;
import com.eldevex.goorder.usecase.order.OrderFilterDataUseCase;
import com.eldevex.goorder.usecase.order.GetFilteredOrdersUseCase;
import com.eldevex.goorder.usecase.order.FetchUnlinkedPaymentMethods;
import com.eldevex.goorder.usecase.order.ChangeOrderDriver;
import com.eldevex.goorder.usecase.order.RejectOrder;
import com.eldevex.goorder.usecase.order.SaveOrderFilter;
import com.eldevex.goorder.usecase.order.RouteOrderingUseCase;
import com.eldevex.goorder.usecase.order.UpdateOrderPaymentMethod;
import com.eldevex.goorder.usecase.order.UpdateOrderPreparationUseCase;
import com.eldevex.goorder.usecase.order.UpdateTrackingStatus;
import com.eldevex.goorder.usecase.update.GetVersionsUseCase;
import com.eldevex.goorder.usecase.startup.StartupUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each application-scope field below is a Provider wrapped in DoubleCheck. DoubleCheck creates its
 * value on the first get() and returns that same instance on every later call. The fields are
 * assigned only by initialize during construction and are never reassigned, so one
 * DaggerAppComponent holds exactly one instance of each of these services.
 */
public final class DaggerAppComponent implements AppComponent {
   private Provider<DialogHelper> dialogHelperProvider;
   private Provider<Context> contextProvider;
   private Provider<RemoteServerConfig> configServiceProvider;
   private Provider<SharedPreferences> sharedPreferencesProvider;
   private Provider<SessionService> sessionServiceProvider;
   private Provider<MainThreadExecutor> mainThreadExecutorProvider;
   private Provider<BackgroundExecutor> backgroundExecutorProvider;
   private Provider<EventBus> eventBusProvider;
   private Provider<ErrorMessageResolver> exceptionConverterProvider;
   private Provider<PermissionHelper> permissionServiceProvider;
   /**
    * Supplies a Class object for an Android Service subtype rather than a service instance. It is
    * only passed on to the sync helper factory.
    */
   private Provider<Class<? extends Service>> serviceClassProvider;
   /**
    * Shared by MainActivity, the account service, the online checker and StartupUseCase, so all
    * four receive the same Lifecycle object.
    */
   private Provider<Lifecycle> syncHelperProvider;
   private Provider<ReadyChecker> networkServiceProvider;
   /**
    * The same handler is reached by the task dependencies, the task service, the session-scope
    * sync classes and UiComponentImpl.getErrorHandler. Every UI component therefore reports
    * through one instance.
    */
   private Provider<TaskErrorHandler> errorHandlerProvider;
   /**
    * Built from the background executor, the main-thread executor and the error handler. Every use
    * case constructed in this document takes it as its first argument, so all of them share those
    * three objects.
    */
   private Provider<TaskDependencies> taskDependenciesProvider;
   private Provider<AccountService> accountServiceProvider;
   /**
    * Read by the session auth service, the OkHttp builder and the rest client in UiComponentImpl,
    * and by ViewInjectorImpl.newAuthService. One config instance therefore feeds every HTTP client
    * built here.
    */
   private Provider<HttpClientConfig> httpClientConfigProvider;
   private Provider<AppIdentity> appIdentityProvider;
   private Provider<OnlineChecker> onlineCheckerProvider;
   private Provider<TaskService> taskServiceProvider;

   /**
    * This is the only public way in, because the component and builder constructors are private.
    */
   public static AppComponentBuilder builder() {
      return new AppComponentBuilder();
   }

   /**
    * Builds a new RemoteConnectionPresenter with a new view model on every call. Only the session
    * service inside it is shared, because that comes from a cached provider.
    */
   private RemoteConnectionPresenter newPresenterFactory() {
      return new RemoteConnectionPresenter(new RemoteConnectionViewModel(), this.sessionServiceProvider.get());
   }

   /**
    * Assignment order matters. Each factory call receives the Provider objects of its dependencies
    * at that moment, so a provider must be assigned before any line that passes it. Moving the
    * contextProvider line below the config line, for example, would hand ApplicationConfigFactory
    * a null field. Nothing is constructed here; each service is built on its first get().
    */
   private void initialize(AppModule appModule, AndroidModule androidModule) {
      this.dialogHelperProvider = DoubleCheck.provider(PresenterCacheFactory.create(androidModule));
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModule));
      this.configServiceProvider = DoubleCheck.provider(ApplicationConfigFactory.create(androidModule, this.contextProvider));
      this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(appModule));
      // Takes the remote-server config and SharedPreferences providers, which is why those two are
      // assigned on the lines just above.
      this.sessionServiceProvider = DoubleCheck.provider(UserPreferenceServiceFactory.create(appModule, this.configServiceProvider, this.sharedPreferencesProvider));
      this.mainThreadExecutorProvider = DoubleCheck.provider(PostExecutionThreadFactory.create(appModule));
      this.backgroundExecutorProvider = DoubleCheck.provider(ThreadExecutorFactory.create(appModule));
      // The event bus receives both executors, so both must already be assigned. The permission
      // helper, sync helper, task service and many session classes in turn depend on this bus.
      this.eventBusProvider = DoubleCheck.provider(EventBusServiceFactory.create(appModule, this.mainThreadExecutorProvider, this.backgroundExecutorProvider));
      this.exceptionConverterProvider = DoubleCheck.provider(ExceptionConverterServiceFactory.create(androidModule, this.contextProvider));
      this.permissionServiceProvider = DoubleCheck.provider(PermissionServiceFactory.create(androidModule, this.eventBusProvider));
      this.serviceClassProvider = DoubleCheck.provider(SyncServiceClazzFactory.create(androidModule));
      this.syncHelperProvider = DoubleCheck.provider(SyncHelperFactory.create(appModule, this.contextProvider, this.serviceClassProvider, this.eventBusProvider));
      this.networkServiceProvider = DoubleCheck.provider(NetworkServiceFactory.create(appModule, this.contextProvider));
      // Depends on the ReadyChecker built from the network service factory one line earlier.
      this.errorHandlerProvider = DoubleCheck.provider(ErrorServiceFactory.create(appModule, this.networkServiceProvider));
      this.taskDependenciesProvider = DoubleCheck.provider(UseCaseInfoFactory.create(appModule, this.backgroundExecutorProvider, this.mainThreadExecutorProvider, this.errorHandlerProvider));
      // Combines the session service, the context and the sync helper. All three are assigned
      // above, which keeps the DoubleCheck wrapper from capturing a null provider.
      this.accountServiceProvider = DoubleCheck.provider(AccountServiceFactory.create(androidModule, this.sessionServiceProvider, this.contextProvider, this.syncHelperProvider));
      this.httpClientConfigProvider = DoubleCheck.provider(CustomTrustOkHttpBuilderFactory.create(appModule));
      this.appIdentityProvider = DoubleCheck.provider(TerminalUniqueIdServiceFactory.create(androidModule, this.sessionServiceProvider, this.contextProvider));
      this.onlineCheckerProvider = DoubleCheck.provider(LoginServiceFactory.create(androidModule, this.contextProvider, this.syncHelperProvider));
      // Assigned last, yet no line in this method reads it; only UiComponentImpl reads it later.
      // Its own inputs, the error handler and the event bus, are already assigned.
      this.taskServiceProvider = DoubleCheck.provider(TaskServiceFactory.create(appModule, this.errorHandlerProvider, this.eventBusProvider));
   }

   /**
    * Fills four members of an activity that already exists. Each value is the component-wide
    * cached instance, so a recreated activity injected again receives the same four services
    * rather than new ones.
    */
   private MainActivity injectMainActivity(MainActivity activity) {
      MainActivityInjector.injectExceptionConverterService(activity, this.exceptionConverterProvider.get());
      MainActivityInjector.injectEventBusService(activity, this.eventBusProvider.get());
      MainActivityInjector.injectAndroidPermissionService(activity, this.permissionServiceProvider.get());
      MainActivityInjector.injectSyncHelper(activity, this.syncHelperProvider.get());
      return activity;
   }

   /**
    * Unlike the other views, this one is injected at application scope and needs no UI component.
    * Each call still gives the view a new presenter.
    */
   private RemoteConnectionView injectRemoteConnectionView(RemoteConnectionView view) {
      ServerTypeMembersInjector.injectPresenter(view, this.newPresenterFactory());
      return view;
   }

   @Override
   public RemoteServerConfig getRemoteServerConfig() {
      return this.configServiceProvider.get();
   }

   @Override
   public DialogHelper getDialogHelper() {
      return this.dialogHelperProvider.get();
   }

   /**
    * Returns a new ViewInjectorImpl on every call. It caches no providers, so separate instances
    * differ only in their own AuthServiceModule objects.
    */
   @Override
   public ViewInjector getViewInjector() {
      return new ViewInjectorImpl();
   }

   @Override
   public EventBus getEventService() {
      return this.eventBusProvider.get();
   }

   /**
    * The returned activity is discarded; injection works by mutating the passed object.
    */
   @Override
   public void inject(MainActivity activity) {
      this.injectMainActivity(activity);
   }

   @Override
   public void inject(RemoteConnectionView view) {
      this.injectRemoteConnectionView(view);
   }

   /**
    * Each call builds a separate UiComponentImpl with its own session providers. Two UI components
    * share the application singletons but not, for example, their memory cache, OrderService or
    * user role service.
    */
   @Override
   public UiComponent createUiComponent(NavigationActivityModule sessionModule) {
      // A null module fails here with a NullPointerException, before any session provider is
      // wired.
      Preconditions.checkNotNull(sessionModule);
      return new UiComponentImpl(sessionModule);
   }

   /**
    * Private, so a component can only be made through AppComponentBuilder.build(), which
    * guarantees both modules are non-null.
    */
   private DaggerAppComponent(AppModule appModule, AndroidModule androidModule) {
      this.initialize(appModule, androidModule);
   }

   /**
    * A non-static inner class, so it reads the outer component's providers through
    * DaggerAppComponent.this. Its own fields form the session scope: each is assigned once in
    * initialize, and most are wrapped in DoubleCheck so every consumer in this UI component shares
    * one instance.
    */
   private final class UiComponentImpl implements UiComponent {
      private Provider<VersionService> restClientProvider;
      private Provider<ProviderService> remoteServiceProvider;
      private Provider<Starter> phoneCallListenerProvider;
      /**
       * This concrete-typed provider is read only by the interface-typed DoubleCheck wrapper on
       * the next field, so consumers of either type get one shared instance. The same pairing
       * recurs for user role, storage update, sync runner and terminal providers.
       */
      private Provider<com.eldevex.goorder.services.impl.OrderFilterService> orderFilterServiceImplProvider;
      private Provider<OrderFilterService> orderFilterServiceProvider;
      private Provider<Refreshable> soundNotificationServiceProvider;
      private Provider<SyncDataNotifier> syncObserverRegistryProvider;
      /**
       * Holds whatever sessionModule.provideCredentials returns on first use. That value then
       * stays fixed for the life of this UI component.
       */
      private Provider<UserInfo> credentialsProvider;
      private Provider<AuthService> sessionAuthServiceProvider;
      private Provider<SessionManager> sessionManagerProvider;
      /**
       * One link in a lazy chain. The first OrderService request builds this OkHttp builder, which
       * in turn builds the session manager and its auth service.
       */
      private Provider<OkHttpClient.Builder> okHttpBuilderProvider;
      private Provider<OrderService> apiServiceProvider;
      /**
       * A single in-memory cache per UI component. It is read by the order use cases and by the
       * user role, storage update, filter, location and sound services, so all of them see the
       * same data.
       */
      private Provider<InMemoryDataCache> memoryCacheProvider;
      private Provider<UserRoleService> userRoleServiceImplProvider;
      private Provider<PermissionService> userRoleServiceProvider;
      private Provider<ScopeLastSyncDates> scopeLastSyncDatesProvider;
      private Provider<OrderStorageUpdateService> orderStorageUpdateServiceProvider;
      private Provider<PersistenceService> persistenceServiceProvider;
      private Provider<SyncDataLoader> syncDataLoaderProvider;
      private Provider<ValidityChecker> timeDifferenceCheckerProvider;
      private Provider<DataSyncService> dataSyncServiceProvider;
      private Provider<LocationTrackingService> locationTrackingServiceProvider;
      private Provider<BackgroundSyncRunner> syncServiceImplProvider;
      private Provider<TaskRunner> syncServiceProvider;
      private Provider<SyncCallback> cacheValidatorProvider;
      private Provider<CustomerDisplayTerminalProvider> terminalServiceImplProvider;
      private Provider<SettingsProvider> terminalServiceProvider;
      /**
       * Field initializers run before the constructor body, so both modules are already non-null
       * when the constructor calls initialize and hands them to factories.
       */
      private final AuthServiceModule authModule = new AuthServiceModule();
      private final ServiceModule serviceModule = new ServiceModule();

      /**
       * A new use case object on each call. OrdersListPresenter and DriverOrdersPresenter each get
       * their own, yet both read the same cached memory cache and filter service.
       */
      private GetFilteredOrdersUseCase newGetFilteredOrdersUseCase() {
         return new GetFilteredOrdersUseCase(DaggerAppComponent.this.taskDependenciesProvider.get(), this.memoryCacheProvider.get(), this.orderFilterServiceProvider.get());
      }

      private FetchUnlinkedPaymentMethods newFetchUnlinkedPaymentMethods() {
         return new FetchUnlinkedPaymentMethods(DaggerAppComponent.this.taskDependenciesProvider.get(), this.memoryCacheProvider.get());
      }

      /**
       * Goes through the remote provider service, not the OrderService, so version checks use the
       * rest client built from the app identity.
       */
      private GetVersionsUseCase newGetVersionsUseCase() {
         return new GetVersionsUseCase(DaggerAppComponent.this.taskDependenciesProvider.get(), this.remoteServiceProvider.get());
      }

      /**
       * Mixes both scopes: the permission helper, session service and event bus are
       * application-wide, while the location tracking service belongs to this UI component.
       */
      private LocationTrackingPresenter newLocationTrackingPresenter() {
         return new LocationTrackingPresenter(new LocationTrackingViewModel(),
               DaggerAppComponent.this.permissionServiceProvider.get(), DaggerAppComponent.this.sessionServiceProvider.get(),
               DaggerAppComponent.this.eventBusProvider.get(), this.locationTrackingServiceProvider.get());
      }

      private LogoutAccount newLogoutAccount() {
         return new LogoutAccount(DaggerAppComponent.this.taskDependenciesProvider.get(),
               DaggerAppComponent.this.accountServiceProvider.get(),
               DaggerAppComponent.this.eventBusProvider.get());
      }

      /**
       * Builds two new use cases per presenter, one for delivery orders and one for route
       * ordering. The route use case and the presenter both receive the same cached location
       * tracking service.
       */
      private OrdersPresenter newOrdersPresenter() {
         return new OrdersPresenter(new OrdersViewModel(), this.newGetDriverDeliveryOrdersUseCase(),
               DaggerAppComponent.this.permissionServiceProvider.get(), this.newRouteOrderingUseCase(), this.locationTrackingServiceProvider.get());
      }

      private OrderFilterPresenter newOrderFilterPresenter() {
         return new OrderFilterPresenter(new OrderFilterViewModel(), this.newOrderFilterDataUseCase(), this.newSaveOrderFilter());
      }

      /**
       * Creates eight new use cases for each OrderActions. Injecting two order views therefore
       * builds sixteen use case objects, but all of them share this session's OrderService, memory
       * cache and persistence service.
       */
      private OrderActions newOrderActions() {
         return new OrderActions(new OrderViewModel(), this.newRejectOrder(), this.newMarkOrderReady(), this.newUpdateOrderPaymentMethod(), this.newChangeOrderDriver(), this.newReceiveOrder(), this.newUpdateOrderPreparationUseCase(),
               this.newAssignOrderDriver(), this.newUpdateTrackingStatus(), this.userRoleServiceProvider.get());
      }

      /**
       * The sync observer registry and sound notification service passed here are session
       * singletons. The presenter therefore observes the same registry that the data sync and
       * storage update services report to.
       */
      private OrdersListPresenter newOrdersListPresenter() {
         return new OrdersListPresenter(new OrdersListViewModel(), this.syncObserverRegistryProvider.get(), this.newGetFilteredOrdersUseCase(), DaggerAppComponent.this.sessionServiceProvider.get(),
               this.soundNotificationServiceProvider.get());
      }

      private UpdateOrderPreparationUseCase newUpdateOrderPreparationUseCase() {
         return new UpdateOrderPreparationUseCase(DaggerAppComponent.this.taskDependenciesProvider.get(), this.apiServiceProvider.get(), this.memoryCacheProvider.get(), this.persistenceServiceProvider.get());
      }

      private DriverPickerPresenter newDriverPickerPresenter() {
         return new DriverPickerPresenter(new PickDriverViewModel(), this.userRoleServiceProvider.get(), this.newGetDriversUseCase());
      }

      private PickPaymentPresenter newPickPaymentPresenter() {
         return new PickPaymentPresenter(new PickPaymentViewModel(), this.newFetchUnlinkedPaymentMethods());
      }

      private PickupTimePresenter newPickupTimePresenter() {
         return new PickupTimePresenter(new PickupTimeViewModel());
      }

      private PickTrackingStatusPresenter newPickTrackingStatusPresenter() {
         return new PickTrackingStatusPresenter(new PickTrackingStatusViewModel());
      }

      /**
       * The constructor takes persistence before cache, the reverse of
       * UpdateOrderPreparationUseCase. The argument order must follow each constructor.
       */
      private UpdateOrderPaymentMethod newUpdateOrderPaymentMethod() {
         return new UpdateOrderPaymentMethod(DaggerAppComponent.this.taskDependenciesProvider.get(), this.apiServiceProvider.get(), this.persistenceServiceProvider.get(), this.memoryCacheProvider.get());
      }

      private ReceiveOrder newReceiveOrder() {
         return new ReceiveOrder(DaggerAppComponent.this.taskDependenciesProvider.get(), this.apiServiceProvider.get(), this.persistenceServiceProvider.get());
      }

      private RejectOrder newRejectOrder() {
         return new RejectOrder(DaggerAppComponent.this.taskDependenciesProvider.get(), this.apiServiceProvider.get(), this.persistenceServiceProvider.get());
      }

      private RejectReasonPresenter newRejectReasonPresenter() {
         return new RejectReasonPresenter(new RejectReasonViewModel());
      }

      /**
       * Uses the same cached OrderFilterService instance that GetFilteredOrdersUseCase and
       * OrderFilterDataUseCase receive.
       */
      private SaveOrderFilter newSaveOrderFilter() {
         return new SaveOrderFilter(DaggerAppComponent.this.taskDependenciesProvider.get(), this.orderFilterServiceProvider.get());
      }

      /**
       * Takes the same five dependencies as UpdateTrackingStatus, in the same order. This includes
       * the user role service that getPermissionService also returns.
       */
      private AssignOrderDriver newAssignOrderDriver() {
         return new AssignOrderDriver(DaggerAppComponent.this.taskDependenciesProvider.get(), this.apiServiceProvider.get(), this.memoryCacheProvider.get(), this.userRoleServiceProvider.get(), this.persistenceServiceProvider.get());
      }

      private UpdateTrackingStatus newUpdateTrackingStatus() {
         return new UpdateTrackingStatus(DaggerAppComponent.this.taskDependenciesProvider.get(), this.apiServiceProvider.get(), this.memoryCacheProvider.get(), this.userRoleServiceProvider.get(), this.persistenceServiceProvider.get());
      }

      /**
       * Takes eleven arguments. The last two both come from apiServiceProvider; because that
       * provider is DoubleCheck-cached, both parameters receive the same OrderService object.
       */
      private SettingsPresenter newSettingsPresenter() {
         return new SettingsPresenter(this.newSettingsViewModel(), this.newLogoutAccount(), DaggerAppComponent.this.sessionServiceProvider.get(),
               DaggerAppComponent.this.permissionServiceProvider.get(), this.userRoleServiceProvider.get(),
               DaggerAppComponent.this.eventBusProvider.get(), this.remoteServiceProvider.get(), this.locationTrackingServiceProvider.get(),
               DaggerAppComponent.this.taskServiceProvider.get(), this.apiServiceProvider.get(), this.apiServiceProvider.get());
      }

      /**
       * The first call runs sessionModule.provideCredentials. Every later SettingsViewModel in
       * this UI component reuses that same UserInfo.
       */
      private SettingsViewModel newSettingsViewModel() {
         return new SettingsViewModel(this.credentialsProvider.get());
      }

      /**
       * Takes ten dependencies, and resolving them can trigger most of the session graph. For
       * example, the data sync service needs the sync data loader, which needs the OrderService,
       * which builds the OkHttp builder, session manager and auth service in turn.
       */
      private StartupUseCase newStartupUseCase() {
         return new StartupUseCase(DaggerAppComponent.this.taskDependenciesProvider.get(), this.dataSyncServiceProvider.get(), DaggerAppComponent.this.sessionServiceProvider.get(), this.cacheValidatorProvider.get(),
               DaggerAppComponent.this.syncHelperProvider.get(), DaggerAppComponent.this.accountServiceProvider.get(),
               this.terminalServiceProvider.get(), this.remoteServiceProvider.get(), this.phoneCallListenerProvider.get(), this.locationTrackingServiceProvider.get());
      }

      /**
       * Receives the session service directly where the sibling order use cases receive the user
       * role service.
       */
      private ChangeOrderDriver newChangeOrderDriver() {
         return new ChangeOrderDriver(DaggerAppComponent.this.taskDependenciesProvider.get(), this.apiServiceProvider.get(), this.memoryCacheProvider.get(), DaggerAppComponent.this.sessionServiceProvider.get(), this.persistenceServiceProvider.get());
      }

      private StartPresenter newStartPresenter() {
         return new StartPresenter(this.newStartViewModel(), this.newStartupUseCase());
      }

      /**
       * The view model reads the application-wide remote-server config rather than anything
       * session-specific.
       */
      private StartViewModel newStartViewModel() {
         return new StartViewModel(DaggerAppComponent.this.configServiceProvider.get());
      }

      private SupportPresenter newSupportPresenter() {
         return new SupportPresenter(new SupportViewModel(), DaggerAppComponent.this.sessionServiceProvider.get());
      }

      private UpdatePresenter newUpdatePresenter() {
         return new UpdatePresenter(new UpdateViewModel(), this.newGetVersionsUseCase());
      }

      private void initialize(NavigationActivityModule sessionModule) {
         // Assigned first because the storage update, data sync, cache validator and sound
         // notification services all take this registry.
         this.syncObserverRegistryProvider = DoubleCheck.provider((Provider) SyncObserverRegistryFactory.create());
         this.credentialsProvider = DoubleCheck.provider((Provider<UserInfo>) sessionModule::provideCredentials);
         // Not wrapped in DoubleCheck. It is read only inside the sessionManagerProvider lambda,
         // which DoubleCheck runs at most once, so this path calls it at most once per UI
         // component.
         this.sessionAuthServiceProvider = AuthServiceFactory.create(this.authModule, DaggerAppComponent.this.httpClientConfigProvider, DaggerAppComponent.this.sessionServiceProvider, DaggerAppComponent.this.configServiceProvider, DaggerAppComponent.this.appIdentityProvider);
         this.sessionManagerProvider = DoubleCheck.provider((Provider<SessionManager>) () -> sessionModule.provideSessionManager(DaggerAppComponent.this.sessionServiceProvider.get(), this.sessionAuthServiceProvider.get()));
         this.okHttpBuilderProvider = DoubleCheck.provider((Provider<OkHttpClient.Builder>) () -> sessionModule.provideOkHttpBuilder(DaggerAppComponent.this.httpClientConfigProvider.get(), this.sessionManagerProvider.get()));
         // The first get() here builds the whole chain: the OkHttp builder lambda runs, which runs
         // the session manager lambda, which reads the auth service. Later gets return the cached
         // OrderService.
         this.apiServiceProvider = DoubleCheck.provider((Provider<OrderService>) () -> sessionModule.provideApiService(this.okHttpBuilderProvider.get(), DaggerAppComponent.this.sessionServiceProvider.get()));
         this.memoryCacheProvider = DoubleCheck.provider(TaskFactory.create());
         // Builds a new UserRoleService per get, but only the DoubleCheck wrapper on the next line
         // calls it.
         this.userRoleServiceImplProvider = () -> new UserRoleService(DaggerAppComponent.this.sessionServiceProvider.get(), this.memoryCacheProvider.get());
         this.userRoleServiceProvider = DoubleCheck.provider((Provider) this.userRoleServiceImplProvider);
         this.scopeLastSyncDatesProvider = DoubleCheck.provider(ScopeLastSyncDatesFactory.create());
         // Needs six dependencies, including the registry, cache, user role service and scope sync
         // dates assigned above. Each call makes a new instance, but only the persistence wrapper
         // on the next line calls it.
         this.orderStorageUpdateServiceProvider = () -> new OrderStorageUpdateService(DaggerAppComponent.this.sessionServiceProvider.get(), this.memoryCacheProvider.get(), this.syncObserverRegistryProvider.get(), DaggerAppComponent.this.eventBusProvider.get(), this.userRoleServiceProvider.get(), this.scopeLastSyncDatesProvider.get());
         this.persistenceServiceProvider = DoubleCheck.provider((Provider) this.orderStorageUpdateServiceProvider);
         // Couples the remote OrderService with the local persistence service. Both resolve lazily
         // when the data sync service first asks for the loader.
         this.syncDataLoaderProvider = DoubleCheck.provider((Provider<SyncDataLoader>) () -> new SyncDataLoader(this.apiServiceProvider.get(), this.persistenceServiceProvider.get()));
         this.timeDifferenceCheckerProvider = DoubleCheck.provider((Provider<ValidityChecker>) () -> new TimeDifferenceChecker(DaggerAppComponent.this.sessionServiceProvider.get()));
         // Receives six providers at once. The syncObserverRegistry, syncDataLoader,
         // timeDifferenceChecker and scopeLastSyncDates providers are assigned above, and the
         // other two are application-scope.
         this.dataSyncServiceProvider = DoubleCheck.provider(SyncWorkerFactory.create(this.syncObserverRegistryProvider, DaggerAppComponent.this.errorHandlerProvider, this.syncDataLoaderProvider, this.timeDifferenceCheckerProvider, DaggerAppComponent.this.sessionServiceProvider, this.scopeLastSyncDatesProvider));
         // The memory cache provider is passed through a raw cast because the factory's parameter
         // type differs from the field's declared type.
         this.locationTrackingServiceProvider = DoubleCheck.provider(LocationServiceFactory.create(this.serviceModule, this.apiServiceProvider, DaggerAppComponent.this.sessionServiceProvider, DaggerAppComponent.this.taskServiceProvider, DaggerAppComponent.this.permissionServiceProvider,
               DaggerAppComponent.this.eventBusProvider, this.userRoleServiceProvider, (Provider) this.memoryCacheProvider));
         // The concrete BackgroundSyncRunner provider is not cached itself. It depends on both the
         // data sync and location tracking providers, so it must follow both assignments.
         this.syncServiceImplProvider = BackgroundSyncRunnerFactory.create((Provider) this.dataSyncServiceProvider, DaggerAppComponent.this.errorHandlerProvider, DaggerAppComponent.this.onlineCheckerProvider, this.locationTrackingServiceProvider, DaggerAppComponent.this.eventBusProvider);
         this.syncServiceProvider = DoubleCheck.provider((Provider) this.syncServiceImplProvider);
         // The cache validator is exposed as a SyncCallback and built from the observer registry
         // and the memory cache, so it sees the same cache as the order use cases.
         this.cacheValidatorProvider = DoubleCheck.provider((Provider) TaskRunnerFactory.create(this.syncObserverRegistryProvider, (Provider) this.memoryCacheProvider));
         this.terminalServiceImplProvider = () -> new CustomerDisplayTerminalProvider(DaggerAppComponent.this.sessionServiceProvider.get(), DaggerAppComponent.this.configServiceProvider.get(), DaggerAppComponent.this.appIdentityProvider.get());
         this.terminalServiceProvider = DoubleCheck.provider((Provider) this.terminalServiceImplProvider);
         // Reads the http client config, session service and app identity on first use. This rest
         // client is independent of the OkHttp builder chain used for the OrderService.
         this.restClientProvider = DoubleCheck.provider((Provider<VersionService>) () -> sessionModule.provideRestClient(DaggerAppComponent.this.httpClientConfigProvider.get(), DaggerAppComponent.this.sessionServiceProvider.get(), DaggerAppComponent.this.appIdentityProvider.get()));
         this.remoteServiceProvider = DoubleCheck.provider((Provider<ProviderService>) () -> sessionModule.provideRemoteService(this.restClientProvider.get()));
         // Takes eight providers from both scopes plus the service module. The only session-scope
         // one is the OrderService provider, which is assigned earlier.
         this.phoneCallListenerProvider = DoubleCheck.provider(PhoneCallListenerFactory.create(this.serviceModule, DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.networkServiceProvider, DaggerAppComponent.this.taskServiceProvider,
               DaggerAppComponent.this.sessionServiceProvider, DaggerAppComponent.this.eventBusProvider, this.apiServiceProvider, DaggerAppComponent.this.exceptionConverterProvider, DaggerAppComponent.this.permissionServiceProvider));
         this.orderFilterServiceImplProvider = OrderFilterServiceFactory.create(DaggerAppComponent.this.sessionServiceProvider, (Provider) this.memoryCacheProvider, this.userRoleServiceProvider);
         this.orderFilterServiceProvider = DoubleCheck.provider((Provider) this.orderFilterServiceImplProvider);
         // Placed last. Its inputs, the user role service, memory cache and observer registry, are
         // all assigned above.
         this.soundNotificationServiceProvider = DoubleCheck.provider(SoundNotificationServiceFactory.create(this.serviceModule, DaggerAppComponent.this.sessionServiceProvider, this.userRoleServiceProvider, (Provider) this.memoryCacheProvider, this.syncObserverRegistryProvider));
      }

      /**
       * Every inject helper below follows the same pattern: it builds a new presenter and hands it
       * to the view. Injecting the same view twice gives it a second new presenter, while the
       * session singletons behind it stay the same.
       */
      private ConfirmCloseView injectConfirmCloseViewPresenter(ConfirmCloseView view) {
         com.eldevex.goorder.ui.order.confirmClose.ConfirmCloseMembersInjector.injectPresenter(view, this.newConfirmClosePresenter());
         return view;
      }

      private DriverOrdersView injectDriverOrdersViewPresenter(DriverOrdersView view) {
         DriverOrdersMembersInjector.injectPresenter(view, this.newDriverOrdersPresenter());
         return view;
      }

      private LocationTrackingRequiredView injectLocationTrackingRequiredViewPresenter(LocationTrackingRequiredView view) {
         LocationTrackingRequiredViewInjector.injectPresenter(view, this.newLocationTrackingPresenter());
         return view;
      }

      private NavigationView injectNavigationViewPresenter(NavigationView view) {
         NavigationMembersInjector.injectPresenter(view, this.newOrdersPresenter());
         return view;
      }

      private OrderFilterView injectOrderFilterViewPresenter(OrderFilterView view) {
         OrderFilterMembersInjector.injectPresenter(view, this.newOrderFilterPresenter());
         return view;
      }

      private OrderView injectOrderViewPresenter(OrderView view) {
         OrderMembersInjector.injectPresenter(view, this.newOrderActions());
         return view;
      }

      private OrdersListView injectOrdersListViewPresenter(OrdersListView view) {
         OrdersListMembersInjector.injectPresenter(view, this.newOrdersListPresenter());
         return view;
      }

      private PickDriverView injectPickDriverViewPresenter(PickDriverView view) {
         PickDriverMembersInjector.injectPresenter(view, this.newDriverPickerPresenter());
         return view;
      }

      private PickPaymentView injectPickPaymentViewPresenter(PickPaymentView view) {
         PickPaymentMembersInjector.injectPresenter(view, this.newPickPaymentPresenter());
         return view;
      }

      private PreparationTimeView injectPreparationTimeViewPresenter(PreparationTimeView view) {
         PreparationTimeMembersInjector.injectPresenter(view, this.newPickupTimePresenter());
         return view;
      }

      private PickTrackingStatusView injectPickTrackingStatusViewPresenter(PickTrackingStatusView view) {
         com.eldevex.goorder.ui.order.pickTrackingStatus.PickTrackingStatusMembersInjector.injectPresenter(view, this.newPickTrackingStatusPresenter());
         return view;
      }

      private RejectReasonView injectRejectReasonViewPresenter(RejectReasonView view) {
         RejectReasonMembersInjector.injectPresenter(view, this.newRejectReasonPresenter());
         return view;
      }

      private SettingsView injectSettingsViewPresenter(SettingsView view) {
         SettingsMembersInjector.injectPresenter(view, this.newSettingsPresenter());
         return view;
      }

      private StartView injectStartViewPresenter(StartView view) {
         StartMembersInjector.injectPresenter(view, this.newStartPresenter());
         return view;
      }

      private SupportView injectSupportViewPresenter(SupportView view) {
         SupportMembersInjector.injectPresenter(view, this.newSupportPresenter());
         return view;
      }

      /**
       * Takes the same dependency order as UpdateOrderPreparationUseCase: task dependencies,
       * OrderService, memory cache and then persistence.
       */
      private MarkOrderReady newMarkOrderReady() {
         return new MarkOrderReady(DaggerAppComponent.this.taskDependenciesProvider.get(), this.apiServiceProvider.get(), this.memoryCacheProvider.get(), this.persistenceServiceProvider.get());
      }

      private UpdateDialog injectUpdateDialogPresenter(UpdateDialog view) {
         UpdateDialogMembersInjector.injectPresenter(view, this.newUpdatePresenter());
         return view;
      }

      private ConfirmClosePresenter newConfirmClosePresenter() {
         return new ConfirmClosePresenter(new ConfirmCloseViewModel());
      }

      /**
       * Shares the observer registry with OrdersListPresenter but gets its own
       * GetFilteredOrdersUseCase.
       */
      private DriverOrdersPresenter newDriverOrdersPresenter() {
         return new DriverOrdersPresenter(new DriverOrdersViewModel(), this.syncObserverRegistryProvider.get(), this.newGetFilteredOrdersUseCase());
      }

      private RouteOrderingUseCase newRouteOrderingUseCase() {
         return new RouteOrderingUseCase(DaggerAppComponent.this.taskDependenciesProvider.get(), this.locationTrackingServiceProvider.get());
      }

      /**
       * New per call. OrderFilterDataUseCase builds its own nested instance through this method,
       * separate from the one DriverPickerPresenter receives.
       */
      private GetDriversUseCase newGetDriversUseCase() {
         return new GetDriversUseCase(DaggerAppComponent.this.taskDependenciesProvider.get(), this.memoryCacheProvider.get());
      }

      private OrderFilterDataUseCase newOrderFilterDataUseCase() {
         return new OrderFilterDataUseCase(DaggerAppComponent.this.taskDependenciesProvider.get(), this.memoryCacheProvider.get(), this.newGetDriversUseCase(), this.orderFilterServiceProvider.get());
      }

      private GetDriverDeliveryOrdersUseCase newGetDriverDeliveryOrdersUseCase() {
         return new GetDriverDeliveryOrdersUseCase(DaggerAppComponent.this.taskDependenciesProvider.get(), this.memoryCacheProvider.get(), DaggerAppComponent.this.sessionServiceProvider.get());
      }

      @Override
      public void inject(SupportView view) {
         this.injectSupportViewPresenter(view);
      }

      @Override
      public void inject(SettingsView view) {
         this.injectSettingsViewPresenter(view);
      }

      @Override
      public void inject(PreparationTimeView view) {
         this.injectPreparationTimeViewPresenter(view);
      }

      @Override
      public void inject(OrdersListView view) {
         this.injectOrdersListViewPresenter(view);
      }

      @Override
      public void inject(RejectReasonView view) {
         this.injectRejectReasonViewPresenter(view);
      }

      /**
       * Returns the application-scope handler, so every UI component hands out the same object.
       */
      @Override
      public TaskErrorHandler getErrorHandler() {
         return DaggerAppComponent.this.errorHandlerProvider.get();
      }

      @Override
      public void inject(PickPaymentView view) {
         this.injectPickPaymentViewPresenter(view);
      }

      @Override
      public void inject(ConfirmCloseView view) {
         this.injectConfirmCloseViewPresenter(view);
      }

      @Override
      public void inject(OrderFilterView view) {
         this.injectOrderFilterViewPresenter(view);
      }

      @Override
      public void inject(UpdateDialog view) {
         this.injectUpdateDialogPresenter(view);
      }

      /**
       * The first call builds the BackgroundSyncRunner and its chain of data sync, location and
       * online checks. Later calls in this UI component return that same runner.
       */
      @Override
      public TaskRunner getSyncService() {
         return this.syncServiceProvider.get();
      }

      @Override
      public void inject(OrderView view) {
         this.injectOrderViewPresenter(view);
      }

      @Override
      public void inject(NavigationView view) {
         this.injectNavigationViewPresenter(view);
      }

      @Override
      public void inject(LocationTrackingRequiredView view) {
         this.injectLocationTrackingRequiredViewPresenter(view);
      }

      @Override
      public void inject(StartView view) {
         this.injectStartViewPresenter(view);
      }

      @Override
      public void inject(PickTrackingStatusView view) {
         this.injectPickTrackingStatusViewPresenter(view);
      }

      @Override
      public void inject(PickDriverView view) {
         this.injectPickDriverViewPresenter(view);
      }

      /**
       * Returns the cached UserRoleService as a PermissionService. It is the same object the order
       * use cases and DriverPickerPresenter receive.
       */
      @Override
      public PermissionService getPermissionService() {
         return this.userRoleServiceProvider.get();
      }

      @Override
      public void inject(DriverOrdersView view) {
         this.injectDriverOrdersViewPresenter(view);
      }

      /**
       * Only createUiComponent calls this, after checking that the module is non-null.
       */
      private UiComponentImpl(NavigationActivityModule sessionModule) {
         this.initialize(sessionModule);
      }
   }

   /**
    * Holds no provider fields, so every presenter and use case it builds is new per request. Only
    * application singletons are shared. It needs no NavigationActivityModule, so it works before
    * any UI component exists.
    */
   private final class ViewInjectorImpl implements ViewInjector {
      private final AuthServiceModule authModule = new AuthServiceModule();

      private EnsureOrganizationSelected newEnsureOrganizationSelected() {
         return new EnsureOrganizationSelected(DaggerAppComponent.this.taskDependenciesProvider.get(), DaggerAppComponent.this.sessionServiceProvider.get(),
               DaggerAppComponent.this.accountServiceProvider.get());
      }

      /**
       * Calls the factory's static method directly instead of going through a cached provider. It
       * runs once for every FetchVenueList or LoginAccount built here.
       */
      private AuthService newAuthService() {
         return AuthServiceFactory.authService(this.authModule, DaggerAppComponent.this.httpClientConfigProvider.get(), DaggerAppComponent.this.sessionServiceProvider.get(),
               DaggerAppComponent.this.configServiceProvider.get(), DaggerAppComponent.this.appIdentityProvider.get());
      }

      private FetchVenueList newFetchVenueList() {
         return new FetchVenueList(DaggerAppComponent.this.taskDependenciesProvider.get(),
               DaggerAppComponent.this.accountServiceProvider.get(), this.newAuthService());
      }

      private LoginAccount newLoginAccount() {
         return new LoginAccount(DaggerAppComponent.this.taskDependenciesProvider.get(),
               DaggerAppComponent.this.accountServiceProvider.get(), this.newAuthService());
      }

      /**
       * Builds the same dependencies as the LogoutAccount in UiComponentImpl. Both versions
       * therefore reach the same account service and event bus.
       */
      private LogoutAccount newLogoutAccount() {
         return new LogoutAccount(DaggerAppComponent.this.taskDependenciesProvider.get(),
               DaggerAppComponent.this.accountServiceProvider.get(),
               DaggerAppComponent.this.eventBusProvider.get());
      }

      private SelectOrganization newSelectOrganization() {
         return new SelectOrganization(DaggerAppComponent.this.taskDependenciesProvider.get(),
               DaggerAppComponent.this.accountServiceProvider.get(),
               DaggerAppComponent.this.eventBusProvider.get());
      }

      /**
       * Builds a new view model and two new use cases per presenter. Only the config, session and
       * account services inside them are shared.
       */
      private LoginPresenter newLoginPresenter() {
         return new LoginPresenter(this.newLoginViewModel(), this.newEnsureOrganizationSelected(), this.newLoginAccount());
      }

      private LoginViewModel newLoginViewModel() {
         return new LoginViewModel(DaggerAppComponent.this.configServiceProvider.get());
      }

      /**
       * Takes five arguments: three new use cases, a new view model and the shared account
       * service. The LogoutAccount here is the ViewInjectorImpl copy.
       */
      private VenueListPresenter newVenueListPresenter() {
         return new VenueListPresenter(this.newVenueListViewModel(), this.newFetchVenueList(), this.newSelectOrganization(), this.newLogoutAccount(),
               DaggerAppComponent.this.accountServiceProvider.get());
      }

      private VenueListViewModel newVenueListViewModel() {
         return new VenueListViewModel(DaggerAppComponent.this.configServiceProvider.get());
      }

      private LoginView injectLoginViewPresenter(LoginView view) {
         LoginMembersInjector.injectPresenter(view, this.newLoginPresenter());
         return view;
      }

      private VenueListView injectVenueListViewPresenter(VenueListView view) {
         VenueListMembersInjector.injectPresenter(view, this.newVenueListPresenter());
         return view;
      }

      @Override
      public void inject(LoginView view) {
         this.injectLoginViewPresenter(view);
      }

      @Override
      public void inject(VenueListView view) {
         this.injectVenueListViewPresenter(view);
      }
   }

   /**
    * Only an AppModule can be supplied. The AndroidModule field has no setter, so build always
    * creates it.
    */
   public static final class AppComponentBuilder {
      private AppModule appModule;
      private AndroidModule androidModule;

      public AppComponentBuilder appModule(AppModule appModule) {
         // A null module fails here with a NullPointerException, instead of later at build.
         Preconditions.checkNotNull(appModule);
         this.appModule = appModule;
         return this;
      }

      public AppComponent build() {
         // Throws an IllegalStateException if appModule(...) was never called. Calling build twice
         // yields two independent components, each with its own singletons.
         Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
         // The Android module has no required state and falls back to a default instance
         if (this.androidModule == null) {
            this.androidModule = new AndroidModule();
         }

         return new DaggerAppComponent(this.appModule, this.androidModule);
      }

      /**
       * Private, so builders are obtained only through DaggerAppComponent.builder().
       */
      private AppComponentBuilder() {
      }
   }
}
