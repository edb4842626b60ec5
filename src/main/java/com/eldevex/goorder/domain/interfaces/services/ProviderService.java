/*
 * Loads version information for a version code, which can fail with connection or provider errors.
 * It then returns a FileInfo for the production version and for the test version.
 */
package com.eldevex.goorder.domain.interfaces.services;

import com.eldevex.common.exception.ConnectionException;
import com.eldevex.common.exception.ProviderException;
import com.eldevex.goorder.file.model.FileInfo;

public interface ProviderService {

    void loadVersions(String versionCode) throws ConnectionException, ProviderException;

    FileInfo getProdVersion();

    FileInfo getTestVersion();
}
