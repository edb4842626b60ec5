package com.eldevex.goorder.domain.interfaces.services;

import com.eldevex.common.exception.NotLoggedAccountException;
import com.eldevex.goorder.domain.model.auth.RemoteServerType;
import com.eldevex.goorder.domain.model.auth.UserInfo;
import com.eldevex.goorder.domain.model.other.OrderFilter;
import com.eldevex.goorder.domain.model.other.OrderFilter.OrderFilterType;
import com.eldevex.goorder.domain.model.user.UserPermission;

import java.util.List;

public interface SessionService {
    void clear();

    void setFilter(OrderFilter orderFilter, OrderFilterType orderListType);

    OrderFilter getFilter(OrderFilterType filterType);

    void setTimezone(String timezone);

    boolean isSyncEnabled();

    void setSyncEnabled(boolean syncEnabled);

    boolean isLocked();

    void setLocked(boolean locked);

    String getToken();

    void setToken(String token);

    String getLanguage();

    RemoteServerType getRemoteServerType();

    void setRemoteServerType(RemoteServerType remoteServerType);

    String getTimezone();

    String getSessionId();

    String getServerUrl();

    void setServerUrl(String serverUrl);

    void setConnected(boolean connected);

    void setOnline(boolean online);

    boolean isActive();

    boolean isPermissionsLoaded();

    String getUsername();

    boolean isLoggedIn();

    UserInfo getAccount();

    void setAccountInfo(UserInfo accountInfo);

    void setRegistered(boolean registered);

    Long getUserId();

    void setUserId(Long id);

    String getPassword() throws NotLoggedAccountException;

    void setPassword(String password);

    List<UserPermission> getPermissions();

    void setPermissions(List<UserPermission> permissions);

    void logout() throws NotLoggedAccountException;
}
