/*
 * Reads and stores an OrderFilter for each OrderFilterType and supplies a default filter for each
 * type. It also filters a list of orders using both the free-text input and the filter type.
 */
package com.eldevex.goorder.domain.interfaces.services;

import com.eldevex.goorder.domain.model.other.OrderFilter;
import com.eldevex.goorder.domain.model.other.OrderFilter.OrderFilterType;
import com.eldevex.provider.goorder.domain.model.order.Order;

import java.util.List;

public interface OrderFilterService {

    OrderFilter getFilter(OrderFilterType orderListType);

    OrderFilter getDefaultFilter(OrderFilterType orderListType);

    void setFilter(OrderFilter filter, OrderFilterType orderListType);

    List<Order> filterOrders(List<Order> orders, String inputText, OrderFilterType filterType);
}
