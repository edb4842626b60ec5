/*
 * Gives a VenueListView its presenter: each injectMembers call takes one VenueListPresenter from
 * the stored Provider and hands it to injectPresenter, which writes the view's field.
 */
package com.eldevex.goorder.ui.settings.sync;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VenueListMembersInjector implements MembersInjector<VenueListView> {
  private final Provider<VenueListPresenter> presenterProvider;

  public VenueListMembersInjector(Provider<VenueListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VenueListView> create(
      Provider<VenueListPresenter> presenterProvider) {
    return new VenueListMembersInjector(presenterProvider);
  }

  public static void injectPresenter(VenueListView instance, VenueListPresenter presenter) {
    // Writes the field directly, so VenueListView's presenter must not be private; a null view
    // throws NullPointerException.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(VenueListView instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
