/*
 * Retrofit declarations for the organization-scoped order API; every path starts with
 * /api/{organizationId}, so it resolves from the host root and needs the organization id as its
 * first argument. Replies come wrapped in ApiResponse, whose data holds the typed payload.
 */
package app.goorder.network.api;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import com.eldevex.provider.goorder.domain.model.common.UserSummary;
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod;
import com.eldevex.provider.goorder.domain.model.paymentgroup.NameValue;
import com.eldevex.provider.goorder.domain.model.paymentgroup.Store;
import com.eldevex.provider.goorder.domain.model.order.Order;
import com.eldevex.provider.goorder.domain.model.organization.OrganizationRole;

public interface GoOrderApi {

    /**
     * Each include entry becomes its own include query parameter, and params adds free-form filter
     * and paging pairs.
     */
    @GET("/api/{organizationId}/stores")
    Call<ApiResponse<List<Store>>> getStores(@Path("organizationId") String organizationId, @Query("include") List<String> include,
                                                          @QueryMap Map<String, String> params);

    /**
     * Settings arrive as a list of name-value pairs.
     */
    @GET("/api/{organizationId}/settings")
    Call<ApiResponse<List<NameValue>>> getSettings(@Path("organizationId") String organizationId);

    @GET("/api/{organizationId}/me")
    Call<ApiResponse<OrganizationRole>> getMe(@Path("organizationId") String organizationId);

    @GET("/api/{organizationId}/payment_methods")
    Call<ApiResponse<List<PaymentMethod>>> getPaymentMethods(@Path("organizationId") String organizationId, @QueryMap Map<String, String> params);

    /**
     * Like getStores, with include and params appended to the query string.
     */
    @GET("/api/{organizationId}/orders/today")
    Call<ApiResponse<List<Order>>> getTodayOrders(@Path("organizationId") String organizationId, @Query("include") List<String> include,
                                                  @QueryMap Map<String, String> params);

    @POST("/api/{organizationId}/orders/{orderId}/receive")
    Call<ApiResponse<Order>> receiveOrder(@Path("organizationId") String organizationId, @Path("orderId") String orderId);

    /**
     * The body is sent as given, so its content type and encoding are set by whoever builds the
     * RequestBody.
     */
    @POST("/api/{organizationId}/orders/{orderId}/pay")
    Call<ApiResponse<Order>> payOrder(@Path("organizationId") String organizationId, @Path("orderId") String orderId, @Body RequestBody body);

    /**
     * The preparation time travels as a query string, so its format is set by the caller.
     */
    @PUT("/api/{organizationId}/orders/{orderId}/accept")
    Call<ApiResponse<Order>> acceptOrder(@Path("organizationId") String organizationId, @Path("orderId") String orderId, @Query("estimated_preparation_at") String date);

    @POST("/api/{organizationId}/orders/{orderId}/start_delivery")
    Call<ApiResponse<Order>> startDelivery(@Path("organizationId") String organizationId, @Path("orderId") String orderId, @Body RequestBody body);

    /**
     * The reason goes in the query string, percent-encoded by Retrofit.
     */
    @PUT("/api/{organizationId}/orders/{orderId}/reject")
    Call<ApiResponse<Order>> rejectOrder(@Path("organizationId") String organizationId, @Path("orderId") String orderId, @Query("reason") String reason);

    @POST("/api/{organizationId}/orders/{orderId}/ready")
    Call<ApiResponse<Order>> markOrderReady(@Path("organizationId") String organizationId, @Path("orderId") String orderId);

    /**
     * tracking_status is sent as a query parameter, not a body, though the method is PUT.
     */
    @PUT("/api/{organizationId}/orders/{orderId}/tracking_status")
    Call<ApiResponse<Order>> updateTrackingStatus(@Path("organizationId") String organizationId, @Path("orderId") String orderId,
                                                  @Query("tracking_status") String trackingStatus);

    @POST("/api/{organizationId}/orders/{orderId}/driver")
    Call<ApiResponse<Order>> assignDriver(@Path("organizationId") String organizationId, @Path("orderId") String orderId, @Body RequestBody body);

    /**
     * The raw ApiResponse type leaves data untyped; Gson then maps it to plain maps, lists or
     * primitives.
     */
    @POST("/api/{organizationId}/calls/record")
    Call<ApiResponse> recordCall(@Path("organizationId") String organizationId, @Query("phone_number") String phoneNumber);

    /**
     * The Long driver id is written into the path with toString.
     */
    @POST("/api/{organizationId}/drivers/{id}/coordinates")
    Call<ApiResponse> updateDriverCoordinates(@Path("organizationId") String organizationId, @Path("id") Long driverId, @Body RequestBody body);

    /**
     * params carries filter and paging pairs; the reply lists drivers as UserSummary entries.
     */
    @GET("/api/{organizationId}/drivers")
    Call<ApiResponse<List<UserSummary>>> getDrivers(@Path("organizationId") String organizationId, @QueryMap Map<String, String> params);

}
