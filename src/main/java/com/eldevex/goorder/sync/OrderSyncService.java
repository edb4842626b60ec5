package com.eldevex.goorder.sync;

import com.eldevex.provider.goorder.domain.model.paymentgroup.PaymentMethodGroup;
import com.eldevex.provider.goorder.domain.model.order.Order;
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod;
import com.eldevex.provider.goorder.domain.model.common.UserSummary;

import java.util.List;

public interface OrderSyncService extends SyncContract {
    List<PaymentMethodGroup> getPaymentMethodGroups();

    List<Long> savePaymentMethodGroups(List<PaymentMethodGroup> items);

    List<Order> getOrders();

    List<Long> saveOrders(List<Order> orders);

    List<UserSummary> getUserDrivers();

    UserSummary getUserDriver(Long driverId);

    List<PaymentMethod> getPaymentMethods();

    Order getOrder(String orderUniqueId);

    List<Long> savePaymentMethods(List<PaymentMethod> paymentMethods);

    List<Long> saveUserDrivers(List<UserSummary> drivers);

}
