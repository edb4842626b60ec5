package com.eldevex.goorder.domain.interfaces.services;

import com.eldevex.provider.goorder.domain.model.common.UserSummary;
import com.eldevex.provider.goorder.domain.model.organization.OrganizationRole;
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod;
import com.eldevex.provider.goorder.domain.model.paymentgroup.NameValue;
import com.eldevex.provider.goorder.domain.model.paymentgroup.Store;
import com.eldevex.provider.goorder.domain.model.order.Order;

import java.util.List;

public interface PersistenceService {

    List<Long> saveGoods(List<NameValue> instances);

    List<Long> saveCategories(List<UserSummary> instances);

    List<Long> saveOrders(List<Order> instances);

    List<Long> saveItems(List<PaymentMethod> instances);

    List<Long> saveDiscount(OrganizationRole instances);

    List<Long> saveModifiers(List<Store> instances);

    void updateOrder(Order order);
}
