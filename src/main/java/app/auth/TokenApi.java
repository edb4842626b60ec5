/*
 * Retrofit form POST to the token endpoint; the leading slash makes the path resolve from the host
 * root, whatever path the base URL has.
 */
package app.auth;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import com.eldevex.provider.goorder.domain.model.auth.AccessToken;

interface TokenApi {

    @FormUrlEncoded
    @POST("/oauth/token")
    Call<AccessToken> requestToken(@FieldMap Map<String, String> fields);

}
