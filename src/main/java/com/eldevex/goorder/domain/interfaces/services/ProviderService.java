package com.eldevex.goorder.domain.interfaces.services;

import com.eldevex.common.exception.ConnectionException;
import com.eldevex.common.exception.ProviderException;
import com.eldevex.goorder.file.model.FileInfo;

public interface ProviderService {

    void connect(String venueInfoAddress) throws ConnectionException, ProviderException;

    FileInfo getSettings();

    FileInfo getConfig();
}
