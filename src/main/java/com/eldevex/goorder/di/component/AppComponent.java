/*
 * Application-wide injection interface. It exposes shared app services, fills the fields of two
 * top-level views, and derives the screen-level UiComponent from a navigation module passed in by
 * the caller.
 */
package com.eldevex.goorder.di.component;

import com.eldevex.common_ui.mvvm.DialogHelper;
import com.eldevex.goorder.core.presentation.navigation.module.NavigationActivityModule;
import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.remote.RemoteServerConfig;
import com.eldevex.goorder.ui.MainActivity;
import com.eldevex.goorder.ui.settings.server.type.RemoteConnectionView;

public interface AppComponent {
    RemoteServerConfig getRemoteServerConfig();

    DialogHelper getDialogHelper();

    ViewInjector getViewInjector();

    EventBus getEventService();

    void inject(MainActivity ma);

    void inject(RemoteConnectionView view);

    UiComponent createUiComponent(NavigationActivityModule navigationActivityModule);
}
