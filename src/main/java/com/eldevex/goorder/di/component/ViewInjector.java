package com.eldevex.goorder.di.component;

import com.eldevex.goorder.ui.login.LoginView;
import com.eldevex.goorder.ui.settings.sync.VenueListView;

public interface ViewInjector {
    void injectLoginView(LoginView view);

    void injectVenueListView(VenueListView venueListFragment);
}
