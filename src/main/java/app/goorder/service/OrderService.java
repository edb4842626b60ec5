/*
 * Contract for order operations with one method for each GoOrderApi endpoint, but none takes an
 * organization id, and arguments are typed values such as filters, Date, TrackingStatus and
 * Coordinates rather than query maps and request bodies. Every method declares ProviderException
 * and ConnectionException.
 */
package app.goorder.service;

import com.eldevex.common.exception.ConnectionException;
import com.eldevex.common.exception.ProviderException;
import com.eldevex.provider.goorder.domain.filter.OrderFilter;
import com.eldevex.provider.goorder.domain.filter.PagedFilter;
import com.eldevex.provider.goorder.domain.filter.StoreFilter;
import com.eldevex.provider.goorder.domain.model.common.Coordinates;
import com.eldevex.provider.goorder.domain.model.common.UserSummary;
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod;
import com.eldevex.provider.goorder.domain.model.paymentgroup.NameValue;
import com.eldevex.provider.goorder.domain.model.paymentgroup.Store;
import com.eldevex.provider.goorder.domain.model.order.Order;
import com.eldevex.provider.goorder.domain.model.order.TrackingStatus;
import com.eldevex.provider.goorder.domain.model.organization.OrganizationRole;

import java.util.Date;
import java.util.List;

public interface OrderService {

    List<NameValue> getSettings() throws ProviderException, ConnectionException;

    List<Order> getOrders(OrderFilter filter) throws ProviderException, ConnectionException;

    Order receiveOrder(String orderId) throws ProviderException, ConnectionException;

    Order markOrderReady(String orderId) throws ProviderException, ConnectionException;

    /**
     * Takes the preparation time as a Date, where the matching API call sends it as a query
     * string.
     */
    Order acceptOrderAt(String orderId, Date estimatedPreparationAt) throws ProviderException, ConnectionException;

    /**
     * startDelivery and assignDriver both take a driver id as String, while
     * updateDriverCoordinates takes a Long.
     */
    Order startDelivery(String orderId, String driverId) throws ProviderException, ConnectionException;

    Order payOrder(String orderId, String paymentMethodId) throws ProviderException, ConnectionException;

    /**
     * Takes the status as TrackingStatus rather than a string.
     */
    Order setTrackingStatus(String orderId, TrackingStatus status) throws ProviderException, ConnectionException;

    Order rejectOrder(String orderId, String reason) throws ProviderException, ConnectionException;

    List<PaymentMethod> getPaymentMethods(PagedFilter filter) throws ProviderException, ConnectionException;

    List<Store> getStores(StoreFilter filter) throws ProviderException, ConnectionException;

    OrganizationRole getMe() throws ProviderException, ConnectionException;

    /**
     * recordCall and updateDriverCoordinates answer with a boolean, not a model, unlike most
     * methods here.
     */
    boolean recordCall(String phoneNumber) throws ProviderException, ConnectionException;

    Order assignDriver(String orderId, String driverId) throws ProviderException, ConnectionException;

    boolean updateDriverCoordinates(Long driverId, Coordinates lastCoordinates) throws ProviderException, ConnectionException;

    /**
     * Paged filter, as for getPaymentMethods; returns drivers as UserSummary entries.
     */
    List<UserSummary> getDrivers(PagedFilter filter) throws ProviderException, ConnectionException;

}
