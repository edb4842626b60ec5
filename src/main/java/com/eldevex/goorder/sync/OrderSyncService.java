package com.eldevex.goorder.sync;

import com.eldevex.provider.goorder.domain.model.paymentgroup.Store;
import com.eldevex.provider.goorder.domain.model.order.Order;
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod;
import com.eldevex.provider.goorder.domain.model.common.UserSummary;

import java.util.List;

public interface OrderSyncService extends SyncContract {
    List<Store> getPaymentMethodGroups();

    List<Long> getItemIds(List<Store> items);

    List<Order> getOrders();

    List<Long> getOrderIds(List<Order> orders);

    List<UserSummary> getDrivers();

    UserSummary getUserDriver(Long driverId);

    List<PaymentMethod> getPaymentMethods();

    Order findOrderByUniqueId(String orderUniqueId);

    List<Long> getCustomerIds(List<PaymentMethod> paymentMethods);

    List<Long> getDriverIds(List<UserSummary> drivers);

}
