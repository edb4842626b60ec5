/*
 * Bundles a user's credentials, organization and identity fields into one Gson-mapped,
 * Java-serializable record. Id, name and email are fixed by the constructor, while credentials,
 * organization and the intercom id can be swapped through setters.
 */
package com.eldevex.goorder.domain.model.auth;

import com.google.gson.annotations.SerializedName;
import com.eldevex.goorder.account.data.OrganizationInfo;

import java.io.Serializable;

public class UserInfo implements Serializable {

    @SerializedName("accountCredentials")
    private AccountCredentials accountCredentials;
    @SerializedName("organization")
    private OrganizationInfo organization;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userEmail")
    private String userEmail;
    @SerializedName("userId")
    private Long userId;
    @SerializedName("intercomId")
    private String intercomId;

    /**
     * The intercom id is not a constructor argument, so it stays null until setIntercomId is
     * called.
     */
    public UserInfo(final AccountCredentials accountCredentials, final OrganizationInfo organization,
                    final Long userId, final String name, String email) {
        this.accountCredentials = accountCredentials;
        this.organization = organization;
        this.userId = userId;
        this.userName = name;
        this.userEmail = email;
    }

    // GETTERS

    public AccountCredentials getAccountCredentials() {
        return accountCredentials;
    }

    public String getIntercomId() {
        return intercomId;
    }

    public OrganizationInfo getOrganization() {
        return organization;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    // SETTERS

    public void setAccountCredentials(AccountCredentials accountCredentials) {
        this.accountCredentials = accountCredentials;
    }

    public void setIntercomId(String intercomId) {
        this.intercomId = intercomId;
    }

    public void setOrganization(OrganizationInfo organization) {
        this.organization = organization;
    }

    /**
     * Reads the organization's name, so organization must be set before this is called; for
     * example, name Ann and organization Cafe give "name: Ann\nvenueItem: Cafe".
     */
    @Override
    public String toString() {
        return "name: " + userName + "\nvenueItem: " + organization.getName();
    }
}
