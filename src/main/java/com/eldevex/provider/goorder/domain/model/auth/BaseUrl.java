package com.eldevex.provider.goorder.domain.model.auth;

import com.eldevex.common.utils.StringUtils;

import java.io.Serializable;

public class BaseUrl implements Serializable {

    private final String url;
    private final String name;

    public BaseUrl(String path, String name, String pathSuffix) {
        if (StringUtils.isNotEmpty(pathSuffix)) {
            this.url = path.replace(pathSuffix, "");
        } else {
            this.url = path;
        }
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

}
