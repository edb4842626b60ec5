package app.auth;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import com.eldevex.provider.goorder.domain.model.auth.AccessToken;

interface TokenApi {

    @POST("/oauth/token")
    Call<AccessToken> requestToken(@QueryMap Map<String, String> fields);

}
