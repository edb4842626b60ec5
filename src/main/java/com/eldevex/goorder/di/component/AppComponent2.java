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
import com.eldevex.goorder.domain.interfaces.services.ModelPersister;
import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.ErrorMessageResolver;
import com.eldevex.goorder.domain.interfaces.services.TerminalService;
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

public final class AppComponent2 implements AppComponent {
   private Provider<DialogHelper> viewModelProvider;
   private Provider<Context> contextProvider;
   private Provider<RemoteServerConfig> configServiceProvider;
   private Provider<SharedPreferences> sharedPreferencesProvider;
   private Provider<SessionService> userProvider;
   private Provider<MainThreadExecutor> executorProvider;
   private Provider<BackgroundExecutor> threadPoolProvider;
   private Provider<EventBus> eventBusProvider;
   private Provider<ErrorMessageResolver> exceptionConverterProvider;
   private Provider<PermissionHelper> permissionServiceProvider;
   private Provider<Class<? extends Service>> serviceClassProvider;
   private Provider<Lifecycle> syncHelperProvider;
   private Provider<ReadyChecker> retrofitProvider;
   private Provider<TaskErrorHandler> okHttpProvider;
   private Provider<TaskDependencies> presenterDataProvider;
   private Provider<AccountService> authServiceProvider;
   private Provider<HttpClientConfig> apiProvider;
   private Provider<AppIdentity> tokenProvider;
   private Provider<OnlineChecker> settingsProvider;
   private Provider<TaskService> taskServiceProvider;

   public static AppComponentBuilder builder() {
      return new AppComponentBuilder();
   }

   private RemoteConnectionPresenter newPresenterFactory() {
      return new RemoteConnectionPresenter(new RemoteConnectionViewModel(), this.userProvider.get());
   }

   private void initialize(AppModule appModule, AndroidModule androidModule) {
      this.viewModelProvider = DoubleCheck.provider(PresenterCacheFactory.create(androidModule));
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModule));
      this.configServiceProvider = DoubleCheck.provider(ApplicationConfigFactory.create(androidModule, this.contextProvider));
      this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(appModule));
      this.userProvider = DoubleCheck.provider(UserPreferenceServiceFactory.create(appModule, this.configServiceProvider, this.sharedPreferencesProvider));
      this.executorProvider = DoubleCheck.provider(PostExecutionThreadFactory.create(appModule));
      this.threadPoolProvider = DoubleCheck.provider(ThreadExecutorFactory.create(appModule));
      this.eventBusProvider = DoubleCheck.provider(EventBusServiceFactory.create(appModule, this.executorProvider, this.threadPoolProvider));
      this.exceptionConverterProvider = DoubleCheck.provider(ExceptionConverterServiceFactory.create(androidModule, this.contextProvider));
      this.permissionServiceProvider = DoubleCheck.provider(PermissionServiceFactory.create(androidModule, this.eventBusProvider));
      this.serviceClassProvider = DoubleCheck.provider(SyncServiceClazzFactory.create(androidModule));
      this.syncHelperProvider = DoubleCheck.provider(SyncHelperFactory.create(appModule, this.contextProvider, this.serviceClassProvider, this.eventBusProvider));
      this.retrofitProvider = DoubleCheck.provider(NetworkServiceFactory.create(appModule, this.contextProvider));
      this.okHttpProvider = DoubleCheck.provider(ErrorServiceFactory.create(appModule, this.retrofitProvider));
      this.presenterDataProvider = DoubleCheck.provider(UseCaseInfoFactory.create(appModule, this.threadPoolProvider, this.executorProvider, this.okHttpProvider));
      this.authServiceProvider = DoubleCheck.provider(AccountServiceFactory.create(androidModule, this.userProvider, this.contextProvider, this.syncHelperProvider));
      this.apiProvider = DoubleCheck.provider(CustomTrustOkHttpBuilderFactory.create(appModule));
      this.tokenProvider = DoubleCheck.provider(TerminalUniqueIdServiceFactory.create(androidModule, this.userProvider, this.contextProvider));
      this.settingsProvider = DoubleCheck.provider(LoginServiceFactory.create(androidModule, this.contextProvider, this.syncHelperProvider));
      this.taskServiceProvider = DoubleCheck.provider(TaskServiceFactory.create(appModule, this.okHttpProvider, this.eventBusProvider));
   }

   private MainActivity injectMainActivity2(MainActivity activity) {
      MainActivityInjector.injectExceptionConverterService(activity, this.exceptionConverterProvider.get());
      MainActivityInjector.injectEventBusService(activity, this.eventBusProvider.get());
      MainActivityInjector.injectAndroidPermissionService(activity, this.permissionServiceProvider.get());
      MainActivityInjector.injectSyncHelper(activity, this.syncHelperProvider.get());
      return activity;
   }

   private RemoteConnectionView injectPresenterView(RemoteConnectionView view) {
      ServerTypeMembersInjector.injectPresenter(view, this.newPresenterFactory());
      return view;
   }

   @Override
   public RemoteServerConfig getLocalStorage() {
      return this.configServiceProvider.get();
   }

   @Override
   public DialogHelper getViewModelManager() {
      return this.viewModelProvider.get();
   }

   @Override
   public ViewInjector getViewInjector() {
      return new FragmentComponentImpl();
   }

   @Override
   public EventBus getEventService() {
      return this.eventBusProvider.get();
   }

   @Override
   public void inject(MainActivity activity) {
      this.injectMainActivity2(activity);
   }

   @Override
   public void inject(RemoteConnectionView view) {
      this.injectPresenterView(view);
   }

   @Override
   public UiComponent createUiComponent(NavigationActivityModule sessionModule) {
      Preconditions.checkNotNull(sessionModule);
      return new ScreenComponentImpl(sessionModule);
   }

   private AppComponent2(AppModule appModule, AndroidModule androidModule) {
      this.initialize(appModule, androidModule);
   }

   private final class ScreenComponentImpl implements UiComponent {
      private Provider<VersionService> restClientProvider;
      private Provider<ProviderService> remoteServiceProvider;
      private Provider<Starter> notificationServiceProvider;
      private Provider<com.eldevex.goorder.services.impl.OrderFilterService> orderFilterServiceImplProvider;
      private Provider<OrderFilterService> orderFilterServiceProvider;
      private Provider<Refreshable> reportServiceProvider;
      private Provider<ModelPersister> dateProvider;
      private Provider<UserInfo> credentialsProvider;
      private Provider<AuthService> sessionAuthServiceProvider;
      private Provider<SessionManager> authInterceptorProvider;
      private Provider<OkHttpClient.Builder> okHttpBuilderProvider;
      private Provider<OrderService> apiServiceProvider;
      private Provider<InMemoryDataCache> memoryCacheProvider;
      private Provider<UserRoleService> orderRepositoryImplProvider;
      private Provider<PermissionService> orderRepositoryProvider;
      private Provider<ScopeLastSyncDates> orderMapperProvider;
      private Provider<OrderStorageUpdateService> orderServiceImplProvider;
      private Provider<PersistenceService> orderServiceProvider;
      private Provider<SyncDataLoader> orderFetcherProvider;
      private Provider<ValidityChecker> productSynchronizerProvider;
      private Provider<DataSyncService> orderSynchronizerProvider;
      private Provider<TerminalService> locationTrackingServiceProvider;
      private Provider<BackgroundSyncRunner> syncServiceImplProvider;
      private Provider<TaskRunner> syncServiceProvider;
      private Provider<SyncCallback> cacheValidatorProvider;
      private Provider<CustomerDisplayTerminalProvider> terminalServiceImplProvider;
      private Provider<SettingsProvider> terminalServiceProvider;
      private final AuthServiceModule authModule = new AuthServiceModule();
      private final ServiceModule serviceModule = new ServiceModule();

      private GetFilteredOrdersUseCase newGetFilteredOrdersUseCase() {
         return new GetFilteredOrdersUseCase(AppComponent2.this.presenterDataProvider.get(), this.memoryCacheProvider.get(), this.orderFilterServiceProvider.get());
      }

      private FetchUnlinkedPaymentMethods newFetchUnlinkedPaymentMethods() {
         return new FetchUnlinkedPaymentMethods(AppComponent2.this.presenterDataProvider.get(), this.memoryCacheProvider.get());
      }

      private GetVersionsUseCase newLoginUseCase() {
         return new GetVersionsUseCase(AppComponent2.this.presenterDataProvider.get(), this.remoteServiceProvider.get());
      }

      private LocationTrackingPresenter newLocationTrackingPresenter() {
         return new LocationTrackingPresenter(new LocationTrackingViewModel(),
               AppComponent2.this.permissionServiceProvider.get(), AppComponent2.this.userProvider.get(),
               AppComponent2.this.eventBusProvider.get(), this.locationTrackingServiceProvider.get());
      }

      private LogoutAccount newLogoutAccount() {
         return new LogoutAccount(AppComponent2.this.presenterDataProvider.get(),
               AppComponent2.this.authServiceProvider.get(),
               AppComponent2.this.eventBusProvider.get());
      }

      private OrdersPresenter newOrdersPresenter() {
         return new OrdersPresenter(new OrdersViewModel(), this.newGetDriverDeliveryOrdersUseCase(),
               AppComponent2.this.permissionServiceProvider.get(), this.newRouteOrderingUseCase(), this.locationTrackingServiceProvider.get());
      }

      private OrderFilterPresenter newOrderFilterPresenter() {
         return new OrderFilterPresenter(new OrderFilterViewModel(), this.newOrderFilterDataUseCase(), this.newSaveOrderFilter());
      }

      private OrderActions newOrderActions() {
         return new OrderActions(new OrderViewModel(), this.newCancelOrder(), this.newSyncOrder(), this.newUpdateOrderPaymentMethod(), this.newChangeOrderDriver(), this.newResendOrder(), this.newUpdateOrderPreparationUseCase(),
               this.newAssignOrderDriver(), this.newUpdateTrackingStatus(), this.orderRepositoryProvider.get());
      }

      private OrdersListPresenter newOrdersListPresenter() {
         return new OrdersListPresenter(new OrdersListViewModel(), this.dateProvider.get(), this.newGetFilteredOrdersUseCase(), AppComponent2.this.userProvider.get(),
               this.reportServiceProvider.get());
      }

      private UpdateOrderPreparationUseCase newUpdateOrderPreparationUseCase() {
         return new UpdateOrderPreparationUseCase(AppComponent2.this.presenterDataProvider.get(), this.apiServiceProvider.get(), this.memoryCacheProvider.get(), this.orderServiceProvider.get());
      }

      private DriverPickerPresenter newDriverPickerPresenter() {
         return new DriverPickerPresenter(new PickDriverViewModel(), this.orderRepositoryProvider.get(), this.newGetDriversUseCase());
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

      private UpdateOrderPaymentMethod newUpdateOrderPaymentMethod() {
         return new UpdateOrderPaymentMethod(AppComponent2.this.presenterDataProvider.get(), this.apiServiceProvider.get(), this.orderServiceProvider.get(), this.memoryCacheProvider.get());
      }

      private ReceiveOrder newResendOrder() {
         return new ReceiveOrder(AppComponent2.this.presenterDataProvider.get(), this.apiServiceProvider.get(), this.orderServiceProvider.get());
      }

      private RejectOrder newCancelOrder() {
         return new RejectOrder(AppComponent2.this.presenterDataProvider.get(), this.apiServiceProvider.get(), this.orderServiceProvider.get());
      }

      private RejectReasonPresenter newRejectReasonPresenter() {
         return new RejectReasonPresenter(new RejectReasonViewModel());
      }

      private SaveOrderFilter newSaveOrderFilter() {
         return new SaveOrderFilter(AppComponent2.this.presenterDataProvider.get(), this.orderFilterServiceProvider.get());
      }

      private AssignOrderDriver newAssignOrderDriver() {
         return new AssignOrderDriver(AppComponent2.this.presenterDataProvider.get(), this.apiServiceProvider.get(), this.memoryCacheProvider.get(), this.orderRepositoryProvider.get(), this.orderServiceProvider.get());
      }

      private UpdateTrackingStatus newUpdateTrackingStatus() {
         return new UpdateTrackingStatus(AppComponent2.this.presenterDataProvider.get(), this.apiServiceProvider.get(), this.memoryCacheProvider.get(), this.orderRepositoryProvider.get(), this.orderServiceProvider.get());
      }

      private SettingsPresenter newSettingsPresenter() {
         return new SettingsPresenter(this.newStartupViewModel(), this.newLogoutAccount(), AppComponent2.this.userProvider.get(),
               AppComponent2.this.permissionServiceProvider.get(), this.orderRepositoryProvider.get(),
               AppComponent2.this.eventBusProvider.get(), this.remoteServiceProvider.get(), this.locationTrackingServiceProvider.get(),
               AppComponent2.this.taskServiceProvider.get(), this.apiServiceProvider.get(), this.apiServiceProvider.get());
      }

      private SettingsViewModel newStartupViewModel() {
         return new SettingsViewModel(this.credentialsProvider.get());
      }

      private StartupUseCase newStartupUseCase() {
         return new StartupUseCase(AppComponent2.this.presenterDataProvider.get(), this.orderSynchronizerProvider.get(), AppComponent2.this.userProvider.get(), this.cacheValidatorProvider.get(),
               AppComponent2.this.syncHelperProvider.get(), AppComponent2.this.authServiceProvider.get(),
               this.terminalServiceProvider.get(), this.remoteServiceProvider.get(), this.notificationServiceProvider.get(), this.locationTrackingServiceProvider.get());
      }

      private ChangeOrderDriver newChangeOrderDriver() {
         return new ChangeOrderDriver(AppComponent2.this.presenterDataProvider.get(), this.apiServiceProvider.get(), this.memoryCacheProvider.get(), AppComponent2.this.userProvider.get(), this.orderServiceProvider.get());
      }

      private StartPresenter newStartPresenter() {
         return new StartPresenter(this.newStartViewModel(), this.newStartupUseCase());
      }

      private StartViewModel newStartViewModel() {
         return new StartViewModel(AppComponent2.this.configServiceProvider.get());
      }

      private SupportPresenter newSupportPresenter() {
         return new SupportPresenter(new SupportViewModel(), AppComponent2.this.userProvider.get());
      }

      private UpdatePresenter newUpdatePresenter() {
         return new UpdatePresenter(new UpdateViewModel(), this.newLoginUseCase());
      }

      private void initialize(NavigationActivityModule sessionModule) {
         this.dateProvider = DoubleCheck.provider((Provider) SyncObserverRegistryFactory.create());
         this.credentialsProvider = DoubleCheck.provider((Provider<UserInfo>) sessionModule::provideCredentials);
         this.sessionAuthServiceProvider = AuthServiceFactory.create(this.authModule, AppComponent2.this.apiProvider, AppComponent2.this.userProvider, AppComponent2.this.configServiceProvider, AppComponent2.this.tokenProvider);
         this.authInterceptorProvider = DoubleCheck.provider((Provider<SessionManager>) () -> sessionModule.provideSessionManager(AppComponent2.this.userProvider.get(), this.sessionAuthServiceProvider.get()));
         this.okHttpBuilderProvider = DoubleCheck.provider((Provider<OkHttpClient.Builder>) () -> sessionModule.provideOkHttpBuilder(AppComponent2.this.apiProvider.get(), this.authInterceptorProvider.get()));
         this.apiServiceProvider = DoubleCheck.provider((Provider<OrderService>) () -> sessionModule.provideApiService(this.okHttpBuilderProvider.get(), AppComponent2.this.userProvider.get()));
         this.memoryCacheProvider = DoubleCheck.provider(TaskFactory.create());
         this.orderRepositoryImplProvider = () -> new UserRoleService(AppComponent2.this.userProvider.get(), this.memoryCacheProvider.get());
         this.orderRepositoryProvider = DoubleCheck.provider((Provider) this.orderRepositoryImplProvider);
         this.orderMapperProvider = DoubleCheck.provider(ScopeLastSyncDatesFactory.create());
         this.orderServiceImplProvider = () -> new OrderStorageUpdateService(AppComponent2.this.userProvider.get(), this.memoryCacheProvider.get(), this.dateProvider.get(), AppComponent2.this.eventBusProvider.get(), this.orderRepositoryProvider.get(), this.orderMapperProvider.get());
         this.orderServiceProvider = DoubleCheck.provider((Provider) this.orderServiceImplProvider);
         this.orderFetcherProvider = DoubleCheck.provider((Provider<SyncDataLoader>) () -> new SyncDataLoader(this.apiServiceProvider.get(), this.orderServiceProvider.get()));
         this.productSynchronizerProvider = DoubleCheck.provider((Provider<ValidityChecker>) () -> new TimeDifferenceChecker(AppComponent2.this.userProvider.get()));
         this.orderSynchronizerProvider = DoubleCheck.provider(SyncWorkerFactory.create(this.dateProvider, AppComponent2.this.okHttpProvider, this.orderFetcherProvider, this.productSynchronizerProvider, AppComponent2.this.userProvider, this.orderMapperProvider));
         this.locationTrackingServiceProvider = DoubleCheck.provider(LocationServiceFactory.create(this.serviceModule, this.apiServiceProvider, AppComponent2.this.userProvider, AppComponent2.this.taskServiceProvider, AppComponent2.this.permissionServiceProvider,
               AppComponent2.this.eventBusProvider, this.orderRepositoryProvider, (Provider) this.memoryCacheProvider));
         this.syncServiceImplProvider = BackgroundSyncRunnerFactory.create((Provider) this.orderSynchronizerProvider, AppComponent2.this.okHttpProvider, AppComponent2.this.settingsProvider, this.locationTrackingServiceProvider, AppComponent2.this.eventBusProvider);
         this.syncServiceProvider = DoubleCheck.provider((Provider) this.syncServiceImplProvider);
         this.cacheValidatorProvider = DoubleCheck.provider((Provider) TaskRunnerFactory.create(this.dateProvider, (Provider) this.memoryCacheProvider));
         this.terminalServiceImplProvider = () -> new CustomerDisplayTerminalProvider(AppComponent2.this.userProvider.get(), AppComponent2.this.configServiceProvider.get(), AppComponent2.this.tokenProvider.get());
         this.terminalServiceProvider = DoubleCheck.provider((Provider) this.terminalServiceImplProvider);
         this.restClientProvider = DoubleCheck.provider((Provider<VersionService>) () -> sessionModule.provideRestClient(AppComponent2.this.apiProvider.get(), AppComponent2.this.userProvider.get(), AppComponent2.this.tokenProvider.get()));
         this.remoteServiceProvider = DoubleCheck.provider((Provider<ProviderService>) () -> sessionModule.provideRemoteService(this.restClientProvider.get()));
         this.notificationServiceProvider = DoubleCheck.provider(PhoneCallListenerFactory.create(this.serviceModule, AppComponent2.this.contextProvider, AppComponent2.this.retrofitProvider, AppComponent2.this.taskServiceProvider,
               AppComponent2.this.userProvider, AppComponent2.this.eventBusProvider, this.apiServiceProvider, AppComponent2.this.exceptionConverterProvider, AppComponent2.this.permissionServiceProvider));
         this.orderFilterServiceImplProvider = OrderFilterServiceFactory.create(AppComponent2.this.userProvider, (Provider) this.memoryCacheProvider, this.orderRepositoryProvider);
         this.orderFilterServiceProvider = DoubleCheck.provider((Provider) this.orderFilterServiceImplProvider);
         this.reportServiceProvider = DoubleCheck.provider(SoundNotificationServiceFactory.create(this.serviceModule, AppComponent2.this.userProvider, this.orderRepositoryProvider, (Provider) this.memoryCacheProvider, this.dateProvider));
      }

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

      private MarkOrderReady newSyncOrder() {
         return new MarkOrderReady(AppComponent2.this.presenterDataProvider.get(), this.apiServiceProvider.get(), this.memoryCacheProvider.get(), this.orderServiceProvider.get());
      }

      private UpdateDialog injectUpdateDialogPresenter(UpdateDialog view) {
         UpdateDialogMembersInjector.injectPresenter(view, this.newUpdatePresenter());
         return view;
      }

      private ConfirmClosePresenter newConfirmClosePresenter() {
         return new ConfirmClosePresenter(new ConfirmCloseViewModel());
      }

      private DriverOrdersPresenter newDriverOrdersPresenter() {
         return new DriverOrdersPresenter(new DriverOrdersViewModel(), this.dateProvider.get(), this.newGetFilteredOrdersUseCase());
      }

      private RouteOrderingUseCase newRouteOrderingUseCase() {
         return new RouteOrderingUseCase(AppComponent2.this.presenterDataProvider.get(), this.locationTrackingServiceProvider.get());
      }

      private GetDriversUseCase newGetDriversUseCase() {
         return new GetDriversUseCase(AppComponent2.this.presenterDataProvider.get(), this.memoryCacheProvider.get());
      }

      private OrderFilterDataUseCase newOrderFilterDataUseCase() {
         return new OrderFilterDataUseCase(AppComponent2.this.presenterDataProvider.get(), this.memoryCacheProvider.get(), this.newGetDriversUseCase(), this.orderFilterServiceProvider.get());
      }

      private GetDriverDeliveryOrdersUseCase newGetDriverDeliveryOrdersUseCase() {
         return new GetDriverDeliveryOrdersUseCase(AppComponent2.this.presenterDataProvider.get(), this.memoryCacheProvider.get(), AppComponent2.this.userProvider.get());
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

      @Override
      public TaskErrorHandler getNavigator() {
         return AppComponent2.this.okHttpProvider.get();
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

      @Override
      public PermissionService getSettingsService() {
         return this.orderRepositoryProvider.get();
      }

      @Override
      public void inject(DriverOrdersView view) {
         this.injectDriverOrdersViewPresenter(view);
      }

      private ScreenComponentImpl(NavigationActivityModule sessionModule) {
         this.initialize(sessionModule);
      }
   }

   private final class FragmentComponentImpl implements ViewInjector {
      private final AuthServiceModule authModule = new AuthServiceModule();

      private EnsureOrganizationSelected newEnsureOrganizationSelected() {
         return new EnsureOrganizationSelected(AppComponent2.this.presenterDataProvider.get(), AppComponent2.this.userProvider.get(),
               AppComponent2.this.authServiceProvider.get());
      }

      private AuthService newAuthService() {
         return AuthServiceFactory.authService(this.authModule, AppComponent2.this.apiProvider.get(), AppComponent2.this.userProvider.get(),
               AppComponent2.this.configServiceProvider.get(), AppComponent2.this.tokenProvider.get());
      }

      private FetchVenueList newFetchVenueList() {
         return new FetchVenueList(AppComponent2.this.presenterDataProvider.get(),
               AppComponent2.this.authServiceProvider.get(), this.newAuthService());
      }

      private LoginAccount newLoginAccount() {
         return new LoginAccount(AppComponent2.this.presenterDataProvider.get(),
               AppComponent2.this.authServiceProvider.get(), this.newAuthService());
      }

      private LogoutAccount newLogoutAccount() {
         return new LogoutAccount(AppComponent2.this.presenterDataProvider.get(),
               AppComponent2.this.authServiceProvider.get(),
               AppComponent2.this.eventBusProvider.get());
      }

      private SelectOrganization newSelectOrganization() {
         return new SelectOrganization(AppComponent2.this.presenterDataProvider.get(),
               AppComponent2.this.authServiceProvider.get(),
               AppComponent2.this.eventBusProvider.get());
      }

      private LoginPresenter newLoginPresenter() {
         return new LoginPresenter(this.newLoginViewModel(), this.newEnsureOrganizationSelected(), this.newLoginAccount());
      }

      private LoginViewModel newLoginViewModel() {
         return new LoginViewModel(AppComponent2.this.configServiceProvider.get());
      }

      private VenueListPresenter newVenueListPresenter() {
         return new VenueListPresenter(this.newVenueListViewModel(), this.newFetchVenueList(), this.newSelectOrganization(), this.newLogoutAccount(),
               AppComponent2.this.authServiceProvider.get());
      }

      private VenueListViewModel newVenueListViewModel() {
         return new VenueListViewModel(AppComponent2.this.configServiceProvider.get());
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

   public static final class AppComponentBuilder {
      private AppModule appModule;
      private AndroidModule androidModule;

      public AppComponentBuilder appModule(AppModule appModule) {
         Preconditions.checkNotNull(appModule);
         this.appModule = appModule;
         return this;
      }

      public AppComponent build() {
         Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
         // The Android module has no required state and falls back to a default instance
         if (this.androidModule == null) {
            this.androidModule = new AndroidModule();
         }

         return new AppComponent2(this.appModule, this.androidModule);
      }

      private AppComponentBuilder() {
      }
   }
}
