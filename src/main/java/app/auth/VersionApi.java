/*
 * Retrofit GET for app versions; the path has no leading slash, so it is appended to the base
 * URL's path, and each status becomes its own statuses query parameter.
 */
package app.auth;

import com.eldevex.version_provider.model.AppVersion;
import com.eldevex.version_provider.model.VersionStatus;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface VersionApi {

    @GET("api/app/version")
    Call<List<AppVersion>> getVersions(@Query("version") String version, @Query("appType") String appType,
                                       @Query("statuses") List<VersionStatus> statuses);

}
