/*
 * Builds a VersionService whose calls carry a bearer token got with client credentials. One
 * TokenManager, joining the caller's TokenStore to a TokenClient, is shared by AuthInterceptor,
 * which adds the header to each request, and BearerAuthenticator, which retries after a 401. The
 * caller's builder is built twice: plain for the token endpoint, then with both hooks for the
 * version API.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientFactory {


    /**
     * Built before the auth hooks are added to the shared builder, so token requests go out
     * without a bearer header and never need a token themselves.
     */
    private TokenClient createTokenClient(String basedUrl, String terminalId, OkHttpClient.Builder clientBuilder) {
        Gson gson = new GsonBuilder().create();
        OkHttpClient client = clientBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.baseUrl(basedUrl);
        retrofitBuilder.client(client);
        Retrofit retrofit = retrofitBuilder.build();
        TokenApi authApi = retrofit.create(TokenApi.class);
        return new TokenClient("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", authApi, gson, terminalId);
    }

    public VersionService createVersionService(OkHttpClient.Builder builder, String basedUrl, String terminalId, TokenStore tokenStore) {
        TokenManager tokenManager = new TokenManager(tokenStore, createTokenClient(basedUrl, terminalId, builder));

        builder.addInterceptor(new AuthInterceptor(tokenManager));
        builder.authenticator(new BearerAuthenticator(tokenManager));
        OkHttpClient client = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.baseUrl(basedUrl);
        retrofitBuilder.client(client);
        Retrofit retrofit = retrofitBuilder.build();

        return new VersionService(retrofit.create(VersionApi.class));
    }
}
