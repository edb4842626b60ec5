/*
 * Retrofit calls for logging in and reading the current user; oauth/token has no leading slash so
 * it resolves under the base URL's path, while /api/me starts at the host root.
 */
package app.goorder.network.api;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.eldevex.provider.goorder.domain.model.auth.AccessToken;
import com.eldevex.provider.goorder.domain.model.user.User;

public interface AuthApi {

    @FormUrlEncoded
    @POST("oauth/token")
    Call<AccessToken> requestToken(@FieldMap Map<String, String> fields);

    @GET("/api/me")
    Call<User> getMe(@Query("access_token") String token, @Query("include") List<String> include);

}
