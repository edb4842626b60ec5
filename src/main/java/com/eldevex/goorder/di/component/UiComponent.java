package com.eldevex.goorder.di.component;

import com.eldevex.goorder.domain.interfaces.services.PermissionService;
import com.eldevex.goorder.domain.interfaces.services.SyncService;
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
    TaskErrorHandler getNavigator();

    void injectNavigationView(NavigationView view);

    void injectOrdersListView(OrdersListView view);

    void injectDriverOrdersView(DriverOrdersView view);

    void injectOrderView(OrderView view);

    void injectPreparationTimeView(PreparationTimeView view);

    void injectRejectReasonView(RejectReasonView view);

    void injectPickTrackingStatusView(PickTrackingStatusView view);

    void injectPickDriverView(PickDriverView view);

    void injectPickPaymentView(PickPaymentView view);

    void injectConfirmCloseView(ConfirmCloseView view);

    void injectUpdateDialog(UpdateDialog updateDialog);

    void injectOrderFilterView(OrderFilterView orderFilterView);

    void injectStartView(StartView startServerView);

    SyncService getSyncService();

    void injectSettingsView(SettingsView sv);

    void injectSupportView(SupportView orderPicker);

    PermissionService getSettingsService();

    void injectLocationTrackingView(LocationTrackingRequiredView fragment);
}
