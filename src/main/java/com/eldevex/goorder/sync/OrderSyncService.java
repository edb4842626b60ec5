/*
 * Declares, on top of SyncContract's start and refresh, paired read and merge operations for
 * stores, orders, payment methods and drivers. Each merge takes a list and returns a list of Long
 * values. There are also lookups of one driver by user id and one order by unique id.
 */
package com.eldevex.goorder.sync;

import com.eldevex.provider.goorder.domain.model.paymentgroup.Store;
import com.eldevex.provider.goorder.domain.model.order.Order;
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod;
import com.eldevex.provider.goorder.domain.model.common.UserSummary;

import java.util.List;

public interface OrderSyncService extends SyncContract {
    List<Store> getStores();

    List<Long> mergeStores(List<Store> stores);

    List<Order> getOrders();

    List<Long> mergeOrders(List<Order> orders);

    List<UserSummary> getDrivers();

    UserSummary getUserDriver(Long userId);

    List<PaymentMethod> getPaymentMethods();

    Order findOrderByUniqueId(String orderUniqueId);

    List<Long> mergePaymentMethods(List<PaymentMethod> paymentMethods);

    List<Long> mergeDrivers(List<UserSummary> drivers);

}
