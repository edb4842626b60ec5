package com.eldevex.goorder.ui.order.confirmClose;

public final class PresenterInjector implements e.a<ConfirmCloseView> {
   private final g.a.a<ConfirmClosePresenter> presenterProvider;

  public PresenterInjector(g.a.a<ConfirmClosePresenter> presenterProvider) {
       
       this.presenterProvider = presenterProvider;
   }

  public static e.a<ConfirmCloseView> create(g.a.a<ConfirmClosePresenter> presenterProvider) {
       return new PresenterInjector(presenterProvider);
   }

  public static void injectPresenter(ConfirmCloseView instance, ConfirmClosePresenter presenter) {
       instance.presenter = presenter;
   }

   public void inject(ConfirmCloseView instance) {
       injectPresenter(instance, presenterProvider.get());
   }

   public void injectMembers(Object instance) {
       inject((ConfirmCloseView) instance);
   }
}
