/*
 * Fetches app versions through VersionApi synchronously, turning HTTP error statuses into
 * ProviderException and I/O failures into ConnectionException.
 */
package app.auth;

import com.eldevex.common.exception.ConnectionException;
import com.eldevex.common.exception.ProviderException;
import com.eldevex.version_provider.model.AppVersion;
import com.eldevex.version_provider.model.VersionStatus;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class VersionService {

    private final VersionApi api;

    public VersionService(VersionApi api) {
        this.api = api;
    }

    /**
     * Any status outside 200–299, e.g. 404, throws with the HTTP reason phrase and code;
     * successful responses pass unchanged.
     */
    private void checkResponse(Response response) throws ProviderException {
        if (!response.isSuccessful()) {
            throw new ProviderException(response.message(), response.code());
        }
    }

    public List<AppVersion> getAppVersions(String applicationVersion, String appType, List<VersionStatus> statuses) throws ProviderException, ConnectionException {
        try {
            final Response<List<AppVersion>> response = api.getVersions(applicationVersion, appType, statuses).execute();
            checkResponse(response);

            // A successful response with no body, such as 204, yields null here.
            return response.body();
        } catch (IOException e) {
            throw ConnectionException.create(e);
        }
    }

}
