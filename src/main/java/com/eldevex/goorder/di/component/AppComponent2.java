package com.eldevex.goorder.di.component;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import app.net.ssl.HttpClientConfig;
import com.eldevex.base.common.core.usecase.ErrorService;
import app.task.TaskDependencies;
import com.eldevex.base.common.network.RestClient;
import com.eldevex.base.common.remote.api.service.ApiService;
import app.goorder.service.AuthService;
import com.eldevex.common.executor.PostExecutionThread;
import com.eldevex.common.executor.ThreadExecutor;
import com.eldevex.common_ui.mvvm.DialogHelper;
import com.eldevex.goorder.data.cache.CacheValidator;
import com.eldevex.goorder.data.cache.CacheValidatorFactory;
import com.eldevex.goorder.data.cache.MemoryCache;
import com.eldevex.goorder.data.cache.MemoryCacheFactory;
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
import com.eldevex.goorder.data.di.module.auth.AuthModule;
import com.eldevex.goorder.network.auth.AuthServiceFactory;
import com.eldevex.goorder.data.di.module.session.ApiModule;
import com.eldevex.goorder.data.di.module.session.ApiServiceFactory;
import com.eldevex.goorder.data.di.module.session.AuthInterceptorFactory;
import com.eldevex.goorder.data.di.module.session.CredentialsFactory;
import com.eldevex.goorder.data.di.module.session.OkHttpBuilderFactory;
import com.eldevex.goorder.data.di.module.session.RemoteServiceFactory;
import com.eldevex.goorder.data.di.module.session.RestClientFactory;
import com.eldevex.goorder.data.di.module.session.SessionModule;
import com.eldevex.goorder.data.services.DateProviderFactory;
import com.eldevex.goorder.data.services.OrderFetcher;
import com.eldevex.goorder.data.services.OrderFetcherFactory;
import com.eldevex.goorder.data.services.OrderFilterServiceImpl;
import com.eldevex.goorder.data.services.OrderFilterServiceImplFactory;
import com.eldevex.goorder.data.services.OrderMapper;
import com.eldevex.goorder.data.services.OrderMapperFactory;
import com.eldevex.goorder.data.services.OrderRepositoryImpl;
import com.eldevex.goorder.data.services.OrderRepositoryImplFactory;
import com.eldevex.goorder.data.services.OrderServiceImpl;
import com.eldevex.goorder.data.services.OrderServiceImplFactory;
import com.eldevex.goorder.data.services.OrderSynchronizer;
import com.eldevex.goorder.data.services.OrderSynchronizerFactory;
import com.eldevex.goorder.data.services.ProductServiceImpl;
import com.eldevex.goorder.data.services.ProductServiceImplFactory;
import com.eldevex.goorder.data.services.ProductSynchronizer;
import com.eldevex.goorder.data.services.ProductSynchronizerFactory;
import com.eldevex.goorder.data.services.SyncServiceImpl;
import com.eldevex.goorder.data.services.SyncServiceImplFactory;
import com.eldevex.goorder.data.services.TerminalServiceImplFactory;
import com.eldevex.goorder.data.services.network.AuthInterceptor;
import com.eldevex.goorder.di.module.AccountServiceFactory;
import com.eldevex.goorder.di.module.AndroidModule;
import com.eldevex.goorder.di.module.ApplicationConfigFactory;
import com.eldevex.goorder.di.module.ExceptionConverterServiceFactory;
import com.eldevex.goorder.di.module.LocationTrackingServiceFactory;
import com.eldevex.goorder.di.module.LoginServiceFactory;
import com.eldevex.goorder.di.module.NotificationServiceFactory;
import com.eldevex.goorder.di.module.PermissionServiceFactory;
import com.eldevex.goorder.di.module.PresenterCacheFactory;
import com.eldevex.goorder.di.module.ReportServiceFactory;
import com.eldevex.goorder.di.module.ServiceModule;
import com.eldevex.goorder.di.module.SyncServiceClazzFactory;
import com.eldevex.goorder.di.module.TerminalUniqueIdServiceFactory;
import com.eldevex.goorder.domain.interfaces.services.AccountService;
import com.eldevex.goorder.domain.interfaces.services.AppIdentity;
import com.eldevex.goorder.domain.interfaces.services.DateProvider;
import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.ExceptionConverterService;
import com.eldevex.goorder.domain.interfaces.services.LocationTrackingService;
import com.eldevex.goorder.domain.interfaces.services.LoginService;
import com.eldevex.goorder.domain.interfaces.services.NetworkService;
import com.eldevex.goorder.domain.interfaces.services.NotificationService;
import com.eldevex.goorder.domain.interfaces.services.OrderFilterService;
import com.eldevex.goorder.domain.interfaces.services.OrderRepository;
import app.goorder.service.OrderService;
import com.eldevex.goorder.domain.interfaces.services.ProductService;
import com.eldevex.goorder.domain.interfaces.services.RemoteService;
import com.eldevex.goorder.domain.interfaces.services.ReportService;
import com.eldevex.goorder.domain.interfaces.services.SessionService;
import com.eldevex.goorder.domain.interfaces.services.SyncHelper;
import com.eldevex.goorder.domain.interfaces.services.SyncService;
import com.eldevex.goorder.domain.interfaces.services.TaskService;
import com.eldevex.goorder.domain.interfaces.services.TerminalService;
import com.eldevex.goorder.domain.model.auth.Credentials;
import com.eldevex.goorder.remote.RemoteServerConfig;
import com.eldevex.goorder.auth.PermissionHelper;
import com.eldevex.goorder.ui.MainActivity;
import com.eldevex.goorder.ui.MainActivityInjector;
import com.eldevex.goorder.ui.common.LocationTrackingPresenter;
import com.eldevex.goorder.ui.common.LocationTrackingRequiredView;
import com.eldevex.goorder.ui.common.LocationTrackingRequiredViewMembersInjector;
import com.eldevex.goorder.ui.common.LocationTrackingViewModel;
import com.eldevex.goorder.ui.dashboard.DashboardPresenter;
import com.eldevex.goorder.ui.dashboard.DashboardView;
import com.eldevex.goorder.ui.dashboard.DashboardViewMembersInjector;
import com.eldevex.goorder.ui.dashboard.DashboardViewModel;
import com.eldevex.goorder.ui.dashboard.tracking.TrackingPresenter;
import com.eldevex.goorder.ui.dashboard.tracking.TrackingView;
import com.eldevex.goorder.ui.dashboard.tracking.TrackingViewMembersInjector;
import com.eldevex.goorder.ui.dashboard.tracking.TrackingViewModel;
import com.eldevex.goorder.ui.help.HelpPresenter;
import com.eldevex.goorder.ui.help.HelpView;
import com.eldevex.goorder.ui.help.HelpViewMembersInjector;
import com.eldevex.goorder.ui.help.HelpViewModel;
import com.eldevex.goorder.ui.loaddata.LoadDataPresenter;
import com.eldevex.goorder.ui.loaddata.LoadDataView;
import com.eldevex.goorder.ui.loaddata.LoadDataViewMembersInjector;
import com.eldevex.goorder.ui.loaddata.LoadDataViewModel;
import com.eldevex.goorder.ui.login.LoginPresenter;
import com.eldevex.goorder.ui.login.LoginView;
import com.eldevex.goorder.ui.login.LoginViewMembersInjector;
import com.eldevex.goorder.ui.login.LoginViewModel;
import com.eldevex.goorder.ui.login.loading.LoadingPresenter;
import com.eldevex.goorder.ui.login.loading.LoadingView;
import com.eldevex.goorder.ui.login.loading.LoadingViewMembersInjector;
import com.eldevex.goorder.ui.login.loading.LoadingViewModel;
import com.eldevex.goorder.ui.settings.server.type.RemoteConnectionPresenter;
import com.eldevex.goorder.ui.settings.server.type.RemoteConnectionView;
import com.eldevex.goorder.ui.login.loading.remote.RemoteConnectionViewMembersInjector;
import com.eldevex.goorder.ui.settings.server.type.RemoteConnectionViewModel;
import com.eldevex.goorder.ui.login.logout.LogoutSettingsPresenter;
import com.eldevex.goorder.ui.login.logout.LogoutSettingsView;
import com.eldevex.goorder.ui.login.logout.LogoutSettingsViewMembersInjector;
import com.eldevex.goorder.ui.login.logout.LogoutSettingsViewModel;
import com.eldevex.goorder.ui.order.OrderPresenter;
import com.eldevex.goorder.ui.order.OrderView;
import com.eldevex.goorder.ui.order.OrderViewMembersInjector;
import com.eldevex.goorder.ui.order.OrderViewModel;
import com.eldevex.goorder.ui.order.cart.CartPresenter;
import com.eldevex.goorder.ui.order.cart.CartView;
import com.eldevex.goorder.ui.order.cart.CartViewMembersInjector;
import com.eldevex.goorder.ui.order.cart.CartViewModel;
import com.eldevex.goorder.ui.order.extra.ExtraPresenter;
import com.eldevex.goorder.ui.order.extra.ExtraView;
import com.eldevex.goorder.ui.order.extra.ExtraViewMembersInjector;
import com.eldevex.goorder.ui.order.extra.ExtraViewModel;
import com.eldevex.goorder.ui.order.modifier.ModifierPresenter;
import com.eldevex.goorder.ui.order.modifier.ModifierView;
import com.eldevex.goorder.ui.order.modifier.ModifierViewMembersInjector;
import com.eldevex.goorder.ui.order.modifier.ModifierViewModel;
import com.eldevex.goorder.ui.order.pickpayment.PickPaymentPresenter;
import com.eldevex.goorder.ui.order.pickpayment.PickPaymentView;
import com.eldevex.goorder.ui.order.pickpayment.PickPaymentViewMembersInjector;
import com.eldevex.goorder.ui.order.pickpayment.PickPaymentViewModel;
import com.eldevex.goorder.ui.order.rejectReason.RejectReasonPresenter;
import com.eldevex.goorder.ui.order.rejectReason.RejectReasonView;
import com.eldevex.goorder.ui.order.rejectreason.RejectReasonViewMembersInjector;
import com.eldevex.goorder.ui.order.rejectReason.RejectReasonViewModel;
import com.eldevex.goorder.ui.order.size.SizePresenter;
import com.eldevex.goorder.ui.order.size.SizeView;
import com.eldevex.goorder.ui.order.size.SizeViewMembersInjector;
import com.eldevex.goorder.ui.order.size.SizeViewModel;
import com.eldevex.goorder.ui.detail.OrdersListPresenter;
import com.eldevex.goorder.ui.detail.OrdersListView;
import com.eldevex.goorder.ui.orderslist.OrdersListViewMembersInjector;
import com.eldevex.goorder.ui.detail.OrdersListViewModel;
import com.eldevex.goorder.ui.history.SettingsPresenter;
import com.eldevex.goorder.ui.history.SettingsView;
import com.eldevex.goorder.ui.settings.SettingsViewMembersInjector;
import com.eldevex.goorder.ui.settings.SettingsViewModel;
import com.eldevex.goorder.ui.summary.SummaryPresenter;
import com.eldevex.goorder.ui.summary.SummaryView;
import com.eldevex.goorder.ui.summary.SummaryViewMembersInjector;
import com.eldevex.goorder.ui.summary.SummaryViewModel;
import com.eldevex.goorder.usecase.account.LogoutUseCase;
import com.eldevex.goorder.usecase.account.RestoreSessionUseCase;
import com.eldevex.goorder.usecase.auth.FetchOrganizationsUseCase;
import com.eldevex.goorder.usecase.update.LoginUseCase;
import com.eldevex.goorder.usecase.auth.SelectOrganizationUseCase;
import com.eldevex.goorder.usecase.order.AcceptOrderUseCase;
import com.eldevex.goorder.usecase.order.AssignOrderDriverUseCase;
import com.eldevex.goorder.usecase.order.CancelOrderUseCase;
import com.eldevex.goorder.usecase.order.GetDriverStatusUseCase;
import com.eldevex.goorder.usecase.order.GetDriversUseCase;
import com.eldevex.goorder.usecase.order.GetFilteredOrdersUseCase;
import com.eldevex.goorder.usecase.order.GetOrderFilterUseCase;
import com.eldevex.goorder.usecase.order.GetOrderItemsUseCase;
import com.eldevex.goorder.usecase.order.PickDriverUseCase;
import com.eldevex.goorder.usecase.order.RejectOrderUseCase;
import com.eldevex.goorder.usecase.order.SaveOrderFilterUseCase;
import com.eldevex.goorder.usecase.order.ToggleLocationTrackingUseCase;
import com.eldevex.goorder.usecase.order.UpdateOrderPaymentMethodUseCase;
import com.eldevex.goorder.usecase.order.UpdateOrderPreparationUseCase;
import com.eldevex.goorder.usecase.order.UpdateOrderStatusUseCase;
import com.eldevex.goorder.usecase.remote.LoadDataUseCase;
import com.eldevex.goorder.usecase.startup.InitializeSessionUseCase;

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
   private Provider<PostExecutionThread> executorProvider;
   private Provider<ThreadExecutor> threadPoolProvider;
   private Provider<EventBus> eventBusProvider;
   private Provider<ExceptionConverterService> exceptionConverterProvider;
   private Provider<PermissionHelper> permissionServiceProvider;
   private Provider<Class<? extends Service>> serviceClassProvider;
   private Provider<SyncHelper> syncHelperProvider;
   private Provider<NetworkService> retrofitProvider;
   private Provider<ErrorService> okHttpProvider;
   private Provider<TaskDependencies> presenterDataProvider;
   private Provider<AccountService> authServiceProvider;
   private Provider<HttpClientConfig> apiProvider;
   private Provider<AppIdentity> tokenProvider;
   private Provider<LoginService> settingsProvider;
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
      RemoteConnectionViewMembersInjector.injectPresenter(view, this.newPresenterFactory());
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
   public void injectMainActivity(MainActivity activity) {
      this.injectMainActivity2(activity);
   }

   @Override
   public void injectRemoteConnectionView(RemoteConnectionView view) {
      this.injectPresenterView(view);
   }

   @Override
   public UiComponent createUiComponent(SessionModule sessionModule) {
      Preconditions.checkNotNull(sessionModule);
      return new ScreenComponentImpl(sessionModule);
   }

   private AppComponent2(AppModule appModule, AndroidModule androidModule) {
      this.initialize(appModule, androidModule);
   }

   private final class ScreenComponentImpl implements UiComponent {
      private Provider<RestClient> restClientProvider;
      private Provider<RemoteService> remoteServiceProvider;
      private Provider<NotificationService> notificationServiceProvider;
      private Provider<OrderFilterServiceImpl> orderFilterServiceImplProvider;
      private Provider<OrderFilterService> orderFilterServiceProvider;
      private Provider<ReportService> reportServiceProvider;
      private Provider<DateProvider> dateProvider;
      private Provider<Credentials> credentialsProvider;
      private Provider<AuthService> sessionAuthServiceProvider;
      private Provider<AuthInterceptor> authInterceptorProvider;
      private Provider<OkHttpClient.Builder> okHttpBuilderProvider;
      private Provider<ApiService> apiServiceProvider;
      private Provider<MemoryCache> memoryCacheProvider;
      private Provider<OrderRepositoryImpl> orderRepositoryImplProvider;
      private Provider<OrderRepository> orderRepositoryProvider;
      private Provider<OrderMapper> orderMapperProvider;
      private Provider<OrderServiceImpl> orderServiceImplProvider;
      private Provider<OrderService> orderServiceProvider;
      private Provider<OrderFetcher> orderFetcherProvider;
      private Provider<ProductServiceImpl> productServiceImplProvider;
      private Provider<ProductService> productServiceProvider;
      private Provider<ProductSynchronizer> productSynchronizerProvider;
      private Provider<OrderSynchronizer> orderSynchronizerProvider;
      private Provider<LocationTrackingService> locationTrackingServiceProvider;
      private Provider<SyncServiceImpl> syncServiceImplProvider;
      private Provider<SyncService> syncServiceProvider;
      private Provider<CacheValidator> cacheValidatorProvider;
      private Provider terminalServiceImplProvider;
      private Provider<TerminalService> terminalServiceProvider;
      private final ApiModule apiModule = new ApiModule();
      private final AuthModule authModule = new AuthModule();
      private final ServiceModule serviceModule = new ServiceModule();

      private GetOrderFilterUseCase newGetOrderFilterUseCase() {
         return new GetOrderFilterUseCase(AppComponent2.this.presenterDataProvider.get(), this.memoryCacheProvider.get(), this.orderFilterServiceProvider.get());
      }

      private GetOrderItemsUseCase newGetOrderItemsUseCase() {
         return new GetOrderItemsUseCase(AppComponent2.this.presenterDataProvider.get(), this.memoryCacheProvider.get());
      }

      private LoadDataUseCase newLoadDataUseCase() {
         return new LoadDataUseCase(AppComponent2.this.presenterDataProvider.get(), this.remoteServiceProvider.get());
      }

      private LocationTrackingPresenter newLocationTrackingPresenter() {
         return new LocationTrackingPresenter(new LocationTrackingViewModel(),
               AppComponent2.this.permissionServiceProvider.get(), AppComponent2.this.userProvider.get(),
               AppComponent2.this.eventBusProvider.get(), this.locationTrackingServiceProvider.get());
      }

      private LogoutUseCase newLogoutUseCase() {
         return new LogoutUseCase(AppComponent2.this.presenterDataProvider.get(),
               AppComponent2.this.authServiceProvider.get(),
               AppComponent2.this.eventBusProvider.get());
      }

      private TrackingPresenter newTrackingPresenter() {
         return new TrackingPresenter(new TrackingViewModel(), this.newGetDriverStatusUseCase(),
               AppComponent2.this.permissionServiceProvider.get(), this.newToggleLocationTrackingUseCase(), this.locationTrackingServiceProvider.get());
      }

      private OrdersListPresenter newOrdersListPresenter() {
         return new OrdersListPresenter(new OrdersListViewModel(), this.newGetFilteredOrdersUseCase(), this.newSaveOrderFilterUseCase());
      }

      private OrderPresenter newOrderPresenter() {
         return new OrderPresenter(new OrderViewModel(), this.newRejectOrderUseCase(), this.newAcceptOrderUseCase(), this.newUpdateOrderPaymentMethodUseCase(), this.newPickDriverUseCase(), this.newCancelOrderUseCase(), this.newUpdateOrderPreparationUseCase(),
               this.newAssignOrderDriverUseCase(), this.newUpdateOrderStatusUseCase(), AppComponent2.this.taskServiceProvider.get(), this.locationTrackingServiceProvider.get(), this.orderRepositoryProvider.get());
      }

      private SummaryPresenter newSummaryPresenter() {
         return new SummaryPresenter(new SummaryViewModel(), this.dateProvider.get(), this.newGetOrderFilterUseCase(), AppComponent2.this.userProvider.get(),
               this.reportServiceProvider.get());
      }

      private UpdateOrderPreparationUseCase newUpdateOrderPreparationUseCase() {
         return new UpdateOrderPreparationUseCase(AppComponent2.this.presenterDataProvider.get(), this.apiServiceProvider.get(), this.orderServiceProvider.get(), this.memoryCacheProvider.get());
      }

      private ExtraPresenter newExtraPresenter() {
         return new ExtraPresenter(new ExtraViewModel(), this.orderRepositoryProvider.get(), this.newGetDriversUseCase());
      }

      private CartPresenter newCartPresenter() {
         return new CartPresenter(new CartViewModel(), this.newGetOrderItemsUseCase());
      }

      private SizePresenter newSizePresenter() {
         return new SizePresenter(new SizeViewModel());
      }

      private ModifierPresenter newModifierPresenter() {
         return new ModifierPresenter(new ModifierViewModel());
      }

      private UpdateOrderPaymentMethodUseCase newUpdateOrderPaymentMethodUseCase() {
         return new UpdateOrderPaymentMethodUseCase(AppComponent2.this.presenterDataProvider.get(), this.apiServiceProvider.get(), this.memoryCacheProvider.get(), this.orderServiceProvider.get());
      }

      private CancelOrderUseCase newCancelOrderUseCase() {
         return new CancelOrderUseCase(AppComponent2.this.presenterDataProvider.get(), this.apiServiceProvider.get(), this.orderServiceProvider.get());
      }

      private RejectOrderUseCase newRejectOrderUseCase() {
         return new RejectOrderUseCase(AppComponent2.this.presenterDataProvider.get(), this.apiServiceProvider.get(), this.orderServiceProvider.get());
      }

      private RejectReasonPresenter newRejectReasonPresenter() {
         return new RejectReasonPresenter(new RejectReasonViewModel());
      }

      private SaveOrderFilterUseCase newSaveOrderFilterUseCase() {
         return new SaveOrderFilterUseCase(AppComponent2.this.presenterDataProvider.get(), this.orderFilterServiceProvider.get());
      }

      private AssignOrderDriverUseCase newAssignOrderDriverUseCase() {
         return new AssignOrderDriverUseCase(AppComponent2.this.presenterDataProvider.get(), this.apiServiceProvider.get(), this.memoryCacheProvider.get(), this.orderRepositoryProvider.get(), this.orderServiceProvider.get());
      }

      private UpdateOrderStatusUseCase newUpdateOrderStatusUseCase() {
         return new UpdateOrderStatusUseCase(AppComponent2.this.presenterDataProvider.get(), this.apiServiceProvider.get(), this.memoryCacheProvider.get(), this.orderRepositoryProvider.get(), this.orderServiceProvider.get());
      }

      private SettingsPresenter newSettingsPresenter() {
         return new SettingsPresenter(this.newSettingsViewModel(), this.newLogoutUseCase(), AppComponent2.this.userProvider.get(),
               AppComponent2.this.permissionServiceProvider.get(), this.orderRepositoryProvider.get(),
               AppComponent2.this.eventBusProvider.get(), this.remoteServiceProvider.get(), this.locationTrackingServiceProvider.get(),
               AppComponent2.this.taskServiceProvider.get(), this.apiServiceProvider.get(), this.apiServiceProvider.get());
      }

      private SettingsViewModel newSettingsViewModel() {
         return new SettingsViewModel(this.credentialsProvider.get());
      }

      private InitializeSessionUseCase newInitializeSessionUseCase() {
         return new InitializeSessionUseCase(AppComponent2.this.presenterDataProvider.get(), this.orderSynchronizerProvider.get(), AppComponent2.this.userProvider.get(), this.cacheValidatorProvider.get(),
               AppComponent2.this.syncHelperProvider.get(), AppComponent2.this.authServiceProvider.get(),
               this.terminalServiceProvider.get(), this.remoteServiceProvider.get(), this.notificationServiceProvider.get(), this.locationTrackingServiceProvider.get());
      }

      private PickDriverUseCase newPickDriverUseCase() {
         return new PickDriverUseCase(AppComponent2.this.presenterDataProvider.get(), this.apiServiceProvider.get(), this.memoryCacheProvider.get(), AppComponent2.this.userProvider.get(), this.orderServiceProvider.get());
      }

      private LoadingPresenter newLoadingPresenter() {
         return new LoadingPresenter(this.newLoadingViewModel(), this.newInitializeSessionUseCase());
      }

      private LoadingViewModel newLoadingViewModel() {
         return new LoadingViewModel(AppComponent2.this.configServiceProvider.get());
      }

      private HelpPresenter newHelpPresenter() {
         return new HelpPresenter(new HelpViewModel(), AppComponent2.this.userProvider.get());
      }

      private LoadDataPresenter newLoadDataPresenter() {
         return new LoadDataPresenter(new LoadDataViewModel(), this.newLoadDataUseCase());
      }

      private void initialize(SessionModule sessionModule) {
         this.dateProvider = DoubleCheck.provider(DateProviderFactory.create());
         this.credentialsProvider = DoubleCheck.provider(CredentialsFactory.create(sessionModule));
         this.sessionAuthServiceProvider = AuthServiceFactory.create(this.authModule, AppComponent2.this.apiProvider, AppComponent2.this.userProvider, AppComponent2.this.configServiceProvider, AppComponent2.this.tokenProvider);
         this.authInterceptorProvider = DoubleCheck.provider(AuthInterceptorFactory.create(this.apiModule, AppComponent2.this.userProvider, this.sessionAuthServiceProvider));
         this.okHttpBuilderProvider = DoubleCheck.provider(OkHttpBuilderFactory.create(this.apiModule, AppComponent2.this.apiProvider, AppComponent2.this.configServiceProvider, this.authInterceptorProvider));
         this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(this.apiModule, this.okHttpBuilderProvider, AppComponent2.this.userProvider, this.credentialsProvider));
         this.memoryCacheProvider = DoubleCheck.provider(MemoryCacheFactory.create());
         this.orderRepositoryImplProvider = OrderRepositoryImplFactory.create(AppComponent2.this.userProvider, (Provider) this.memoryCacheProvider);
         this.orderRepositoryProvider = DoubleCheck.provider(this.orderRepositoryImplProvider);
         this.orderMapperProvider = DoubleCheck.provider(OrderMapperFactory.create());
         this.orderServiceImplProvider = OrderServiceImplFactory.create(AppComponent2.this.userProvider, (Provider) this.memoryCacheProvider, this.dateProvider, AppComponent2.this.eventBusProvider, this.orderRepositoryProvider, this.orderMapperProvider);
         this.orderServiceProvider = DoubleCheck.provider(this.orderServiceImplProvider);
         this.orderFetcherProvider = DoubleCheck.provider(OrderFetcherFactory.create(this.credentialsProvider, this.apiServiceProvider, AppComponent2.this.configServiceProvider, this.orderServiceProvider));
         this.productServiceImplProvider = ProductServiceImplFactory.create(AppComponent2.this.userProvider);
         this.productServiceProvider = DoubleCheck.provider(this.productServiceImplProvider);
         this.productSynchronizerProvider = DoubleCheck.provider(ProductSynchronizerFactory.create(AppComponent2.this.userProvider, this.productServiceProvider));
         this.orderSynchronizerProvider = DoubleCheck.provider(OrderSynchronizerFactory.create(this.dateProvider, AppComponent2.this.okHttpProvider, this.orderFetcherProvider, (Provider) this.productSynchronizerProvider, AppComponent2.this.userProvider, this.orderMapperProvider));
         this.locationTrackingServiceProvider = DoubleCheck.provider(LocationTrackingServiceFactory.create(this.serviceModule, this.apiServiceProvider, AppComponent2.this.userProvider, AppComponent2.this.taskServiceProvider, AppComponent2.this.permissionServiceProvider,
               AppComponent2.this.eventBusProvider, this.orderRepositoryProvider, (Provider) this.memoryCacheProvider));
         this.syncServiceImplProvider = SyncServiceImplFactory.create((Provider) this.orderSynchronizerProvider, AppComponent2.this.okHttpProvider, AppComponent2.this.settingsProvider, this.locationTrackingServiceProvider, AppComponent2.this.eventBusProvider);
         this.syncServiceProvider = DoubleCheck.provider(this.syncServiceImplProvider);
         this.cacheValidatorProvider = DoubleCheck.provider(CacheValidatorFactory.create(this.dateProvider, (Provider) this.memoryCacheProvider));
         this.terminalServiceImplProvider = TerminalServiceImplFactory.create(AppComponent2.this.userProvider, AppComponent2.this.configServiceProvider, AppComponent2.this.tokenProvider);
         this.terminalServiceProvider = DoubleCheck.provider(this.terminalServiceImplProvider);
         this.restClientProvider = DoubleCheck.provider(RestClientFactory.create(sessionModule, AppComponent2.this.apiProvider, AppComponent2.this.userProvider, AppComponent2.this.tokenProvider));
         this.remoteServiceProvider = DoubleCheck.provider(RemoteServiceFactory.create(sessionModule, this.restClientProvider));
         this.notificationServiceProvider = DoubleCheck.provider(NotificationServiceFactory.create(this.serviceModule, AppComponent2.this.contextProvider, AppComponent2.this.retrofitProvider, AppComponent2.this.taskServiceProvider,
               AppComponent2.this.userProvider, AppComponent2.this.eventBusProvider, this.apiServiceProvider, AppComponent2.this.exceptionConverterProvider, AppComponent2.this.permissionServiceProvider));
         this.orderFilterServiceImplProvider = OrderFilterServiceImplFactory.create(AppComponent2.this.userProvider, (Provider) this.memoryCacheProvider, this.orderRepositoryProvider);
         this.orderFilterServiceProvider = DoubleCheck.provider(this.orderFilterServiceImplProvider);
         this.reportServiceProvider = DoubleCheck.provider(ReportServiceFactory.create(this.serviceModule, AppComponent2.this.userProvider, this.orderRepositoryProvider, (Provider) this.memoryCacheProvider, this.dateProvider));
      }

      private PickPaymentView injectPickPaymentViewPresenter(PickPaymentView view) {
         PickPaymentViewMembersInjector.injectPresenter(view, this.newPickPaymentPresenter());
         return view;
      }

      private DashboardView injectDashboardViewPresenter(DashboardView view) {
         DashboardViewMembersInjector.injectPresenter(view, this.newDashboardPresenter());
         return view;
      }

      private LocationTrackingRequiredView injectLocationTrackingRequiredViewPresenter(LocationTrackingRequiredView view) {
         LocationTrackingRequiredViewMembersInjector.injectPresenter(view, this.newLocationTrackingPresenter());
         return view;
      }

      private TrackingView injectTrackingViewPresenter(TrackingView view) {
         TrackingViewMembersInjector.injectPresenter(view, this.newTrackingPresenter());
         return view;
      }

      private OrdersListView injectOrdersListViewPresenter(OrdersListView view) {
         OrdersListViewMembersInjector.injectPresenter(view, this.newOrdersListPresenter());
         return view;
      }

      private OrderView injectOrderViewPresenter(OrderView view) {
         OrderViewMembersInjector.injectPresenter(view, this.newOrderPresenter());
         return view;
      }

      private SummaryView injectSummaryViewPresenter(SummaryView view) {
         SummaryViewMembersInjector.injectPresenter(view, this.newSummaryPresenter());
         return view;
      }

      private ExtraView injectExtraViewPresenter(ExtraView view) {
         ExtraViewMembersInjector.injectPresenter(view, this.newExtraPresenter());
         return view;
      }

      private CartView injectCartViewPresenter(CartView view) {
         CartViewMembersInjector.injectPresenter(view, this.newCartPresenter());
         return view;
      }

      private SizeView injectSizeViewPresenter(SizeView view) {
         SizeViewMembersInjector.injectPresenter(view, this.newSizePresenter());
         return view;
      }

      private ModifierView injectModifierViewPresenter(ModifierView view) {
         ModifierViewMembersInjector.injectPresenter(view, this.newModifierPresenter());
         return view;
      }

      private RejectReasonView injectRejectReasonViewPresenter(RejectReasonView view) {
         RejectReasonViewMembersInjector.injectPresenter(view, this.newRejectReasonPresenter());
         return view;
      }

      private SettingsView injectSettingsViewPresenter(SettingsView view) {
         SettingsViewMembersInjector.injectPresenter(view, this.newSettingsPresenter());
         return view;
      }

      private LoadingView injectLoadingViewPresenter(LoadingView view) {
         LoadingViewMembersInjector.injectPresenter(view, this.newLoadingPresenter());
         return view;
      }

      private HelpView injectHelpViewPresenter(HelpView view) {
         HelpViewMembersInjector.injectPresenter(view, this.newHelpPresenter());
         return view;
      }

      private AcceptOrderUseCase newAcceptOrderUseCase() {
         return new AcceptOrderUseCase(AppComponent2.this.presenterDataProvider.get(), this.apiServiceProvider.get(), this.memoryCacheProvider.get(), this.orderServiceProvider.get());
      }

      private LoadDataView injectLoadDataViewPresenter(LoadDataView view) {
         LoadDataViewMembersInjector.injectPresenter(view, this.newLoadDataPresenter());
         return view;
      }

      private PickPaymentPresenter newPickPaymentPresenter() {
         return new PickPaymentPresenter(new PickPaymentViewModel());
      }

      private DashboardPresenter newDashboardPresenter() {
         return new DashboardPresenter(new DashboardViewModel(), this.dateProvider.get(), this.newGetOrderFilterUseCase());
      }

      private ToggleLocationTrackingUseCase newToggleLocationTrackingUseCase() {
         return new ToggleLocationTrackingUseCase(AppComponent2.this.presenterDataProvider.get(), this.locationTrackingServiceProvider.get());
      }

      private GetDriversUseCase newGetDriversUseCase() {
         return new GetDriversUseCase(AppComponent2.this.presenterDataProvider.get(), this.memoryCacheProvider.get());
      }

      private GetFilteredOrdersUseCase newGetFilteredOrdersUseCase() {
         return new GetFilteredOrdersUseCase(AppComponent2.this.presenterDataProvider.get(), this.memoryCacheProvider.get(), this.newGetDriversUseCase(), this.orderFilterServiceProvider.get());
      }

      private GetDriverStatusUseCase newGetDriverStatusUseCase() {
         return new GetDriverStatusUseCase(AppComponent2.this.presenterDataProvider.get(), this.memoryCacheProvider.get(), AppComponent2.this.userProvider.get());
      }

      @Override
      public void injectHelpView(HelpView view) {
         this.injectHelpViewPresenter(view);
      }

      @Override
      public void injectSettingsView(SettingsView view) {
         this.injectSettingsViewPresenter(view);
      }

      @Override
      public void injectSizeView(SizeView view) {
         this.injectSizeViewPresenter(view);
      }

      @Override
      public void injectSummaryView(SummaryView view) {
         this.injectSummaryViewPresenter(view);
      }

      @Override
      public void injectRejectReasonView(RejectReasonView view) {
         this.injectRejectReasonViewPresenter(view);
      }

      @Override
      public ErrorService getErrorService() {
         return AppComponent2.this.okHttpProvider.get();
      }

      @Override
      public void injectCartView(CartView view) {
         this.injectCartViewPresenter(view);
      }

      @Override
      public void injectPickPaymentView(PickPaymentView view) {
         this.injectPickPaymentViewPresenter(view);
      }

      @Override
      public void injectOrdersListView(OrdersListView view) {
         this.injectOrdersListViewPresenter(view);
      }

      @Override
      public void injectLoadDataView(LoadDataView view) {
         this.injectLoadDataViewPresenter(view);
      }

      @Override
      public SyncService getSyncService() {
         return this.syncServiceProvider.get();
      }

      @Override
      public void injectOrderView(OrderView view) {
         this.injectOrderViewPresenter(view);
      }

      @Override
      public void injectTrackingView(TrackingView view) {
         this.injectTrackingViewPresenter(view);
      }

      @Override
      public void injectLocationTrackingRequiredView(LocationTrackingRequiredView view) {
         this.injectLocationTrackingRequiredViewPresenter(view);
      }

      @Override
      public void injectLoadingView(LoadingView view) {
         this.injectLoadingViewPresenter(view);
      }

      @Override
      public void injectModifierView(ModifierView view) {
         this.injectModifierViewPresenter(view);
      }

      @Override
      public void injectExtraView(ExtraView view) {
         this.injectExtraViewPresenter(view);
      }

      @Override
      public OrderRepository getOrderRepository() {
         return this.orderRepositoryProvider.get();
      }

      @Override
      public void injectDashboardView(DashboardView view) {
         this.injectDashboardViewPresenter(view);
      }

      private ScreenComponentImpl(SessionModule sessionModule) {
         this.initialize(sessionModule);
      }
   }

   private final class FragmentComponentImpl implements ViewInjector {
      private final AuthModule authModule = new AuthModule();

      private RestoreSessionUseCase newRestoreSessionUseCase() {
         return new RestoreSessionUseCase(AppComponent2.this.presenterDataProvider.get(), AppComponent2.this.userProvider.get(),
               AppComponent2.this.authServiceProvider.get());
      }

      private AuthService newAuthService() {
         return AuthServiceFactory.authService(this.authModule, AppComponent2.this.apiProvider.get(), AppComponent2.this.userProvider.get(),
               AppComponent2.this.configServiceProvider.get(), AppComponent2.this.tokenProvider.get());
      }

      private FetchOrganizationsUseCase newFetchOrganizationsUseCase() {
         return new FetchOrganizationsUseCase(AppComponent2.this.presenterDataProvider.get(),
               AppComponent2.this.authServiceProvider.get(), this.newAuthService());
      }

      private LoginUseCase newLoginUseCase() {
         return new LoginUseCase(AppComponent2.this.presenterDataProvider.get(),
               AppComponent2.this.authServiceProvider.get(), this.newAuthService());
      }

      private LogoutUseCase newLogoutUseCase() {
         return new LogoutUseCase(AppComponent2.this.presenterDataProvider.get(),
               AppComponent2.this.authServiceProvider.get(),
               AppComponent2.this.eventBusProvider.get());
      }

      private SelectOrganizationUseCase newSelectOrganizationUseCase() {
         return new SelectOrganizationUseCase(AppComponent2.this.presenterDataProvider.get(),
               AppComponent2.this.authServiceProvider.get(),
               AppComponent2.this.eventBusProvider.get());
      }

      private LoginPresenter newLoginPresenter() {
         return new LoginPresenter(this.newLoginViewModel(), this.newRestoreSessionUseCase(), this.newLoginUseCase());
      }

      private LoginViewModel newLoginViewModel() {
         return new LoginViewModel(AppComponent2.this.configServiceProvider.get());
      }

      private LogoutSettingsPresenter newLogoutSettingsPresenter() {
         return new LogoutSettingsPresenter(this.newLogoutSettingsViewModel(), this.newFetchOrganizationsUseCase(), this.newSelectOrganizationUseCase(), this.newLogoutUseCase(),
               AppComponent2.this.authServiceProvider.get());
      }

      private LogoutSettingsViewModel newLogoutSettingsViewModel() {
         return new LogoutSettingsViewModel(AppComponent2.this.configServiceProvider.get());
      }

      private LoginView injectLoginViewPresenter(LoginView view) {
         LoginViewMembersInjector.injectPresenter(view, this.newLoginPresenter());
         return view;
      }

      private LogoutSettingsView injectLogoutSettingsViewPresenter(LogoutSettingsView view) {
         LogoutSettingsViewMembersInjector.injectPresenter(view, this.newLogoutSettingsPresenter());
         return view;
      }

      @Override
      public void injectLoginView(LoginView view) {
         this.injectLoginViewPresenter(view);
      }

      @Override
      public void injectLogoutSettingsView(LogoutSettingsView view) {
         this.injectLogoutSettingsViewPresenter(view);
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
