/*
 * Factory methods that build the app's Android-backed services from a Context, lifecycle, event
 * bus or session service. Each call constructs a new object. ExceptionConverterServiceFactory and
 * PermissionServiceFactory call two of these methods and reject a null result.
 */
package com.eldevex.goorder.di.module;

import android.app.Service;
import android.content.Context;

import com.eldevex.common_ui.mvvm.DialogHelper;
import com.eldevex.goorder.auth.AccountManager;
import com.eldevex.goorder.auth.AuthStatusChecker;
import com.eldevex.goorder.auth.DeviceIdProvider;
import com.eldevex.goorder.auth.ErrorMessageMapper;
import com.eldevex.goorder.auth.PermissionHelper;
import com.eldevex.goorder.config.ApiConfig;
import com.eldevex.goorder.domain.interfaces.services.AccountService;
import com.eldevex.goorder.domain.interfaces.services.AppIdentity;
import com.eldevex.goorder.domain.interfaces.services.ErrorMessageResolver;
import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.Lifecycle;
import com.eldevex.goorder.domain.interfaces.services.OnlineChecker;
import com.eldevex.goorder.domain.interfaces.services.SessionService;
import com.eldevex.goorder.remote.RemoteServerConfig;
import com.eldevex.goorder.uiservice.sync.BackgroundTaskService;

public class AndroidModule {

    /**
     * Returns the concrete PermissionHelper type, which is what PermissionServiceFactory and
     * ServiceModule ask for.
     */
    public PermissionHelper providePermissionService(EventBus eventService) {
        return new PermissionHelper(eventService);
    }

    public ErrorMessageResolver provideExceptionConverterService(Context appContext) {
        return new ErrorMessageMapper(appContext);
    }

    /**
     * Binds the OnlineChecker interface to an AuthStatusChecker built from the context and
     * lifecycle.
     */
    public OnlineChecker provideAuthStatusChecker(Context context, Lifecycle lifecycle) {
        return new AuthStatusChecker(context, lifecycle);
    }

    public AccountService provideAccountService(SessionService service, Context appContext, Lifecycle lifecycle) {
        return new AccountManager(service, appContext, lifecycle);
    }

    public RemoteServerConfig provideRemoteServerConfig(Context appContext) {
        return new ApiConfig(appContext);
    }

    public DialogHelper provideDialogHelper() {
        return new DialogHelper();
    }

    /**
     * Returns the service class rather than an instance, so nothing is constructed here.
     */
    public Class<? extends Service> provideBackgroundServiceClass() {
        return BackgroundTaskService.class;
    }

    /**
     * DeviceIdProvider gets both the session service and the context in order to produce the
     * AppIdentity.
     */
    public AppIdentity provideAppIdentity(SessionService sharedPreferencesService, Context appContext) {
        return new DeviceIdProvider(sharedPreferencesService, appContext);
    }
}
