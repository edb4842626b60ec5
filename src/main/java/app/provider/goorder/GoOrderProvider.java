/*
 * Implements OrderService by calling GoOrderApi for one organization, whose id is fixed at
 * construction and sent with every request. Each public method runs its call synchronously and
 * passes the response to throwOnError. That turns any non-2xx answer into a ProviderException
 * carrying the code, a readable message, the request URL and the distinct error codes. Otherwise
 * the method returns the data field of the ApiResponse body. Methods that send a JSON body
 * serialize a small request object with the shared Gson, which also parses error bodies.
 * IOExceptions become ConnectionException, and the two boolean methods also fold ProviderException
 * into it.
 */
package app.provider.goorder;

import com.google.gson.Gson;
import com.eldevex.common.data.LongDateTransformer;
import com.eldevex.common.exception.ConnectionException;
import com.eldevex.common.exception.ProviderException;
import com.eldevex.common.utils.Streams;
import com.eldevex.provider.goorder.domain.filter.OrderFilter;
import com.eldevex.provider.goorder.domain.filter.PagedFilter;
import com.eldevex.provider.goorder.domain.filter.StoreFilter;
import com.eldevex.provider.goorder.domain.model.common.Coordinates;
import com.eldevex.provider.goorder.domain.model.common.UserSummary;
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod;
import com.eldevex.provider.goorder.domain.model.request.DriverRequest;
import com.eldevex.provider.goorder.domain.model.request.PaymentMethodRequest;
import com.eldevex.provider.goorder.domain.model.paymentgroup.NameValue;
import com.eldevex.provider.goorder.domain.model.paymentgroup.Store;
import com.eldevex.provider.goorder.domain.model.order.Order;
import com.eldevex.provider.goorder.domain.model.order.TrackingStatus;
import com.eldevex.provider.goorder.domain.model.organization.OrganizationRole;

import app.goorder.network.api.ApiError;
import app.goorder.network.api.ApiResponse;
import app.goorder.network.api.GoOrderApi;
import app.goorder.service.OrderService;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class GoOrderProvider implements OrderService {

    private final GoOrderApi orderApi;
    private final String organizationId;
    private final Gson gson;

    /**
     * organizationId stays fixed for the provider's lifetime, so working with another organization
     * needs another provider.
     */
    public GoOrderProvider(final GoOrderApi orderApi, final String organizationId, final Gson gson) {
        this.orderApi = orderApi;
        this.organizationId = organizationId;
        this.gson = gson;
    }

    /**
     * For a failed response, first looks for errors in the parsed body; failing that, it reads the
     * raw error body once and parses it as an ApiResponse with Gson. The error codes are collected
     * without duplicates into messages.
     */
    private void throwOnError(final Response<? extends ApiResponse> response) throws ProviderException {
        if (!response.isSuccessful()) {
            // Stays null when neither a body nor an error body exists, and the ProviderException
            // is then built with a null message.
            String errorMessage =null;
            List<String> messages=new LinkedList<>();
            if (response.body() !=null && response.body().getErrors() !=null) {
                errorMessage=buildErrorMessage(response.body().getErrors(), response);
                messages=Streams.on((List<ApiError>) response.body().getErrors())
                        .map(ApiError::getCode)
                        .distinct()
                        .toList();
            } else if (response.errorBody() !=null) {
                try {
                    // Kept as the raw text if the parse or the message build below fails, since
                    // every exception here is only printed. An empty error body makes fromJson
                    // return null, so the next line fails and the raw text is kept.
                    errorMessage=response.errorBody().string();
                    final ApiResponse apiResponse = gson.fromJson(errorMessage, ApiResponse.class);
                    if (apiResponse.getErrors()!=null){
                        messages=Streams.on((List<ApiError>) apiResponse.getErrors())
                                .map(ApiError::getCode)
                                .distinct()
                                .toList();
                    }
                    errorMessage=buildErrorMessage(apiResponse.getErrors(), response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The request URL is attached so the caller can tell which call failed; messages stays
            // empty when no error codes could be read.
            final ProviderException ex = new ProviderException(response.code(), errorMessage, response.raw().request().url().url().toString());
            ex.setMessages(messages);
            throw ex;
        }
    }

    /**
     * Joins the non-null descriptions, one per line, after a Request line with the URL. For
     * descriptions A and B the result is Request: URL, newline, Message: A, newline, B; the final
     * newline is cut off.
     */
    private String buildErrorMessage(final List<ApiError> errors, final Response<? extends ApiResponse> response) {
        String message="";
        try {
            if (errors!=null){
                for (ApiError error: errors) {
                    if (error!=null && error.getDescription()!=null) {
                        message += error.getDescription() + "\n";
                    }
                }
            }
            message="Request: "+response.raw().request().url().url()+"\nMessage: "+message;

            // The Request prefix keeps message non-empty, so reading its last character cannot
            // fail; with no descriptions it ends in a space and is left as is.
            if (message.substring(message.length()-1).equals("\n")) message=message.substring(0,message.length()-1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  message;
    }

    @Override
    public List<NameValue> getSettings() throws ProviderException, ConnectionException {
        try {
            final Response<ApiResponse<List<NameValue>>> response = orderApi.getSettings(organizationId).execute();
            throwOnError(response);
            // Reached only after throwOnError has passed, so the response is a 2xx one; getData
            // unwraps the ApiResponse envelope.
            return response.body().getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public Order receiveOrder(final String orderId) throws ProviderException, ConnectionException {
        try {
            final Response<ApiResponse<Order>> response = orderApi.receiveOrder(organizationId, orderId).execute();
            throwOnError(response);
            return response.body().getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public Order acceptOrderAt(final String orderId, final Date date) throws ProviderException, ConnectionException {
        try {
            // The date is sent in the form produced by LongDateTransformer.formatLong.
            final Response<ApiResponse<Order>> response = orderApi.acceptOrder(organizationId, orderId, new LongDateTransformer().formatLong(date)).execute();
            throwOnError(response);
            return response.body().getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public boolean updateDriverCoordinates(final Long driverId, final Coordinates coordinate) throws ProviderException, ConnectionException {
        try {
            // The coordinates are sent as Gson JSON in a request body labelled application/json.
            final String json = gson.toJson(coordinate);
            final MediaType mediaType = MediaType.parse("application/json");
            mediaType.charset(Charset.forName("ISO-8859-1"));
            final RequestBody requestBody = RequestBody.create(mediaType, json);
            // There is no response data to return: true means the call completed without error.
            throwOnError(orderApi.updateDriverCoordinates(organizationId, driverId, requestBody).execute());
            return true;
        } catch (IOException | ProviderException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public Order rejectOrder(final String orderId, final String reason) throws ProviderException, ConnectionException {
        try {
            final Response<ApiResponse<Order>> response = orderApi.rejectOrder(organizationId, orderId, reason).execute();
            throwOnError(response);
            return response.body().getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public Order payOrder(final String orderId, final String paymentMethodId) throws ProviderException, ConnectionException {
        try {
            // The payment method id travels in a JSON body built from PaymentMethodRequest.
            final String json = gson.toJson(new PaymentMethodRequest(paymentMethodId));
            final MediaType mediaType = MediaType.parse("application/json");
            mediaType.charset(Charset.forName("ISO-8859-1"));
            final RequestBody requestBody = RequestBody.create(mediaType, json);
            final Response<ApiResponse<Order>> response = orderApi.payOrder(organizationId, orderId, requestBody).execute();
            throwOnError(response);
            return response.body().getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public List<PaymentMethod> getPaymentMethods(final PagedFilter filter) throws ProviderException, ConnectionException {
        try {
            // include=all is put into the query map returned by the filter, replacing any include
            // value it already had.
            final Map<String, String> filterMap = filter.toQueryMap();
            filterMap.put("include", "all");
            final Response<ApiResponse<List<PaymentMethod>>> response = orderApi.getPaymentMethods(organizationId, filterMap).execute();
            throwOnError(response);
            return response.body().getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public List<Order> getOrders(final OrderFilter filter) throws ProviderException, ConnectionException {
        try {
            // Includes are passed apart from the other query parameters, and the getTodayOrders
            // endpoint is used for every filter.
            final Response<ApiResponse<List<Order>>> response = orderApi.getTodayOrders(organizationId, filter.getIncludes(), filter.toQueryMap()).execute();
            throwOnError(response);
            return response.body().getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public Order startDelivery(final String orderId, final String driverId) throws ProviderException, ConnectionException {
        try {
            // The driver id is sent in a JSON body built from DriverRequest; assignDriver sends
            // the same kind of body.
            final String json = gson.toJson(new DriverRequest(driverId));
            final MediaType mediaType = MediaType.parse("application/json");
            mediaType.charset(Charset.forName("ISO-8859-1"));
            final RequestBody requestBody = RequestBody.create(mediaType, json);
            final Response<ApiResponse<Order>> response = orderApi.startDelivery(organizationId, orderId, requestBody).execute();
            throwOnError(response);
            return response.body().getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public Order setTrackingStatus(final String orderId, final TrackingStatus status) throws ProviderException, ConnectionException {
        try {
            // The status is sent as the enum constant's name, so renaming a TrackingStatus
            // constant changes what the server receives.
            final Response<ApiResponse<Order>> response = orderApi.updateTrackingStatus(organizationId, orderId, status.name()).execute();
            throwOnError(response);
            return response.body().getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public OrganizationRole getMe() throws ProviderException, ConnectionException {
        try {
            // Returns the caller's role within the fixed organization.
            final Response<ApiResponse<OrganizationRole>> response = orderApi.getMe(organizationId).execute();
            throwOnError(response);
            return response.body().getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public boolean recordCall(final String phoneNumber) throws ConnectionException {
        try {
            // Declared to throw only ConnectionException: a server error while recording the call
            // is reported as ConnectionException as well.
            throwOnError(orderApi.recordCall(organizationId, phoneNumber).execute());
            return true;
        } catch (IOException | ProviderException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public List<Store> getStores(final StoreFilter filter) throws ProviderException, ConnectionException {
        try {
            // As in getOrders, includes and the remaining filter parameters travel as separate
            // arguments.
            final Response<ApiResponse<List<Store>>> response = orderApi.getStores(organizationId, filter.getIncludes(), filter.toQueryMap()).execute();
            throwOnError(response);
            return response.body().getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public Order assignDriver(final String orderId, final String driverId) throws ProviderException, ConnectionException {
        try {
            final String json = gson.toJson(new DriverRequest(driverId));
            final MediaType mediaType = MediaType.parse("application/json");
            mediaType.charset(Charset.forName("ISO-8859-1"));
            final RequestBody requestBody = RequestBody.create(mediaType, json);
            final Response<ApiResponse<Order>> response = orderApi.assignDriver(organizationId, orderId,requestBody).execute();
            throwOnError(response);
            return response.body().getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public Order markOrderReady(final String orderId) throws ProviderException, ConnectionException {
        try {
            final Response<ApiResponse<Order>> response = orderApi.markOrderReady(organizationId, orderId).execute();
            throwOnError(response);
            return response.body().getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

    @Override
    public List<UserSummary> getDrivers(final PagedFilter filter) throws ProviderException, ConnectionException {
        try {
            final Map<String, String> filterMap = filter.toQueryMap();
            // As in getPaymentMethods, include=all replaces any include the filter set.
            filterMap.put("include", "all");
            final Response<ApiResponse<List<UserSummary>>> response = orderApi.getDrivers(organizationId, filterMap).execute();
            throwOnError(response);
            return response.body().getData();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

}
