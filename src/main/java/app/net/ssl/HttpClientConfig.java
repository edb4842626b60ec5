/*
 * Abstract factory whose subclasses supply preconfigured OkHttp client builders.
 */
package app.net.ssl;

import okhttp3.OkHttpClient;

public abstract class HttpClientConfig {

    public abstract OkHttpClient.Builder createBuilder();
}
