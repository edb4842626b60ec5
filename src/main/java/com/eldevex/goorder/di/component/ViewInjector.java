/*
 * Injection interface for the login and venue list views, reached through
 * AppComponent.getViewInjector.
 */
package com.eldevex.goorder.di.component;

import com.eldevex.goorder.ui.login.LoginView;
import com.eldevex.goorder.ui.settings.sync.VenueListView;

public interface ViewInjector {
    void inject(LoginView view);

    void inject(VenueListView venueListFragment);
}
