/*
 * Screen-level injection interface returned by AppComponent.createUiComponent. Its inject methods
 * fill the dependencies of individual views, dialogs and fragments, and its getters expose the
 * services those screens share.
 */
package com.eldevex.goorder.di.component;

import com.eldevex.goorder.domain.interfaces.services.PermissionService;
import com.eldevex.goorder.domain.interfaces.services.TaskRunner;
import com.eldevex.goorder.ui.common.LocationTrackingRequiredView;
import com.eldevex.goorder.ui.detail.OrdersListView;
import com.eldevex.goorder.ui.driverorders.DriverOrdersView;
import com.eldevex.goorder.ui.inject.order.NavigationView;
import com.eldevex.goorder.ui.history.SettingsView;
import com.eldevex.goorder.ui.login2.SupportView;
import com.eldevex.goorder.ui.onboarding.UpdateDialog;
import com.eldevex.goorder.ui.order.OrderView;
import com.eldevex.goorder.ui.order.confirmClose.ConfirmCloseView;
import com.eldevex.goorder.ui.order.driverPicker.PickDriverView;
import com.eldevex.goorder.ui.order.pickpayment.PickPaymentView;
import com.eldevex.goorder.ui.order.preparationTime.PreparationTimeView;
import com.eldevex.goorder.ui.order.rejectReason.RejectReasonView;
import com.eldevex.goorder.ui.order.pickTrackingStatus.PickTrackingStatusView;
import com.eldevex.goorder.ui.orderfilter.OrderFilterView;
import com.eldevex.goorder.ui.settings.server.StartView;

import app.task.TaskErrorHandler;

public interface UiComponent {
    TaskErrorHandler getErrorHandler();

    /**
     * Java picks the inject overload from the argument's static type, so a subclass passed as its
     * parent type gets only the parent's injection.
     */
    void inject(NavigationView view);

    void inject(OrdersListView view);

    void inject(DriverOrdersView view);

    void inject(OrderView view);

    void inject(PreparationTimeView view);

    void inject(RejectReasonView view);

    void inject(PickTrackingStatusView view);

    void inject(PickDriverView view);

    void inject(PickPaymentView view);

    void inject(ConfirmCloseView view);

    void inject(UpdateDialog updateDialog);

    void inject(OrderFilterView orderFilterView);

    void inject(StartView startServerView);

    /**
     * Returns the domain-services TaskRunner interface, not the cache package class that has the
     * same simple name.
     */
    TaskRunner getSyncService();

    void inject(SettingsView sv);

    void inject(SupportView orderPicker);

    PermissionService getPermissionService();

    void inject(LocationTrackingRequiredView fragment);
}
