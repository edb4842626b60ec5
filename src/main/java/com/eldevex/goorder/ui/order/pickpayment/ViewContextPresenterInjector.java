package com.eldevex.goorder.ui.order.pickpayment;

/**
 * This class binds
 * presenter [{@link PickPaymentPresenter}]
 * view [@link PickPaymentView]
 * by injecting instance of presenter inside view.
 */
public final class ViewContextPresenterInjector implements e.a<PickPaymentView> {
  private final g.a.a<PickPaymentPresenter> presenterProvider;

  public ViewContextPresenterInjector(g.a.a<PickPaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static e.a<PickPaymentView> create(g.a.a<PickPaymentPresenter> presenterProvider) {
    return new ViewContextPresenterInjector(presenterProvider);
  }

  /**
   * Injects presenter inside view.
   *
   * @param instance view on which presenter injection action will be performed.
   * @param presenter instance of presenter which will be inject inside view.
   */
  public static void injectPresenter(PickPaymentView instance, PickPaymentPresenter presenter) {
    instance.presenter = presenter;
  }

   public void inject(PickPaymentView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

   public void injectMembers(Object instance) {
    inject((PickPaymentView) instance);
  }
}
