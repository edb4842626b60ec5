/*
 * Session state: the account, access token, session id, terminal id, role name, permissions,
 * server type and URLs, order filters for each filter type, a time difference, and flags for
 * sound, locking and location or phone tracking. Most values come as getter and setter pairs.
 * getSessionId, getServerUrl and isPermissionsLoaded have no setter here, and setLocked has no
 * getter.
 */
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

    void setTerminalId(String terminalId);

    boolean isLocationTrackingEnabled();

    void setPhoneTrackingEnabled(boolean enabled);

    boolean isLocationTrackingRequired();

    void setLocked(boolean locked);

    void setRoleName(String roleName);

    String getRoleName();

    RemoteServerType getRemoteServerType();

    void setRemoteServerType(RemoteServerType remoteServerType);

    String getServerUrl();

    String getSessionId();

    String getCustomServerUrl();

    void setCustomServerUrl(String serverUrl);

    void setLocationTrackingRequired(boolean required);

    void setSoundEnabled(boolean enabled);

    boolean isPhoneTrackingEnabled();

    boolean isPermissionsLoaded();

    String getTerminalId();

    boolean isSoundEnabled();

    UserInfo getAccount();

    void setAccountInfo(UserInfo accountInfo);

    void setLocationTrackingEnabled(boolean enabled);

    Long getTimeDifference();

    void setTimeDifference(Long timeDifference);

    /**
     * Declares NotLoggedAccountException, so callers must handle the case where no account is
     * logged in; the setter declares nothing.
     */
    String getAccessToken() throws NotLoggedAccountException;

    void setAccessToken(String accessToken);

    List<UserPermission> getPermissions();

    void setPermissions(List<UserPermission> permissions);

    /**
     * logout is separate from clear, and only logout declares NotLoggedAccountException.
     */
    void logout() throws NotLoggedAccountException;
}
