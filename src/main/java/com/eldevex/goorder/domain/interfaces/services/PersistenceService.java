/*
 * Saves synced data by kind: settings, drivers, orders, payment methods and stores each have their
 * own save method, and each returns a list of Long values. saveUserRole takes one role but still
 * returns a list. updateOrder changes a single order and returns nothing.
 */
package com.eldevex.goorder.domain.interfaces.services;

import com.eldevex.provider.goorder.domain.model.common.UserSummary;
import com.eldevex.provider.goorder.domain.model.organization.OrganizationRole;
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod;
import com.eldevex.provider.goorder.domain.model.paymentgroup.NameValue;
import com.eldevex.provider.goorder.domain.model.paymentgroup.Store;
import com.eldevex.provider.goorder.domain.model.order.Order;

import java.util.List;

public interface PersistenceService {

    List<Long> saveSettings(List<NameValue> instances);

    List<Long> saveDrivers(List<UserSummary> instances);

    List<Long> saveOrders(List<Order> instances);

    List<Long> savePaymentMethods(List<PaymentMethod> instances);

    List<Long> saveUserRole(OrganizationRole role);

    List<Long> saveStores(List<Store> instances);

    void updateOrder(Order order);
}
