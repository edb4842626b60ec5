/*
 * Builds the app-wide services from one Android Context. Each create method makes a new concrete
 * implementation behind a domain interface on every call, and the Provider factories in this
 * package call these methods and reject null results. Methods take their dependencies as
 * parameters instead of building them, so the caller sets the order. For example, an EventBus
 * needs both executors first, and a TaskService needs a TaskErrorHandler and an EventBus. Nothing
 * is cached in the module.
 */
package com.eldevex.goorder.injection.app;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import com.eldevex.common.executor.BackgroundExecutor;
import com.eldevex.common.executor.MainThreadExecutor;
import com.eldevex.goorder.remote.RemoteServerConfig;
import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.Lifecycle;
import com.eldevex.goorder.domain.interfaces.services.ReadyChecker;
import com.eldevex.goorder.domain.interfaces.services.SessionService;
import com.eldevex.goorder.domain.interfaces.services.TaskService;
import com.eldevex.goorder.infra.executor.JobThreadExecutor;
import com.eldevex.goorder.infra.executor.MainThreadPostExecution;
import com.eldevex.goorder.services.impl.ErrorReporter;
import com.eldevex.goorder.services.impl.IntervalTaskService;
import com.eldevex.goorder.services.impl.NetworkServiceImpl;
import com.eldevex.goorder.services.impl.PreferencesSettingsStore;
import com.eldevex.goorder.services.impl.ServiceManager;
import com.eldevex.goorder.events.impl.EventDispatcher;

import app.net.ssl.HttpClientConfig;
import app.net.ssl.PlatformTlsConfig;
import app.task.TaskDependencies;
import app.task.TaskErrorHandler;

public class AppModule {

    /**
     * Held for the module's lifetime and read by getContext and getAppPreferences.
     * createNetworkService and createSyncHelper use the Context passed to them instead.
     */
    private Context context;

    public AppModule(Context context) {
        this.context = context;
        context.getPackageName();
    }

    public HttpClientConfig createHttpClientBuilder() {
        return new PlatformTlsConfig();
    }

    public TaskErrorHandler createErrorService(ReadyChecker readyChecker) {
        return new ErrorReporter(readyChecker);
    }

    public EventBus createEventBusService(MainThreadExecutor mainThreadExecutor, BackgroundExecutor postExecutionThread) {
        return new EventDispatcher(mainThreadExecutor, postExecutionThread);
    }

    public ReadyChecker createNetworkService(Context context) {
        return new NetworkServiceImpl(context);
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences getAppPreferences() {
        // Opens the preferences file with this fixed name in MODE_PRIVATE, so only this app can
        // read it. The name must stay the same or previously stored settings will not be found.
        return context.getSharedPreferences("GoOrderSharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Package-private, like createTaskService, so only classes in this package, such as
     * SyncHelperFactory, can call it.
     */
    Lifecycle createSyncHelper(Context context, Class<? extends Service> aClass, EventBus eventBus) {
        return new ServiceManager(context, aClass, eventBus);
    }

    public SessionService createUserPreferenceService(RemoteServerConfig remoteServerConfig,
                                                      SharedPreferences sharedPreferences) {
        return new PreferencesSettingsStore(remoteServerConfig, sharedPreferences);
    }

    public MainThreadExecutor createPostExecutionThread() {
        return new MainThreadPostExecution();
    }

    public BackgroundExecutor createThreadExecutor() {
        return new JobThreadExecutor();
    }

    TaskService createTaskService(TaskErrorHandler errorService, EventBus eventBus) {
        return new IntervalTaskService(errorService, eventBus);
    }

    public TaskDependencies createUseCaseInfo(BackgroundExecutor threadExecutor,
                                              MainThreadExecutor postExecutionThread,
                                              TaskErrorHandler errorService) {
        // The fourth argument is a callback that does nothing with the task it receives.
        return new TaskDependencies(threadExecutor, postExecutionThread, errorService, task -> {
        });
    }
}
