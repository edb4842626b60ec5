/*
 * A Gson model that pairs an organization's id, name and alias with a role_name, a permission list
 * and an intercom_id. Only the last three fields have getters.
 */
package com.eldevex.provider.goorder.domain.model.organization;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrganizationRole {

    @SerializedName("id")
    private Long organizationId;

    @SerializedName("name")
    private String name;

    @SerializedName("alias")
    private String alias;

    @SerializedName("role_name")
    private String roleName;

    /**
     * Holds the list Gson built, which is null when the key is absent. getPermissions returns this
     * same list object.
     */
    @SerializedName("permissions")
    private List<String> permissions;

    @SerializedName("intercom_id")
    private String intercomId;

    public String getIntercomId() {
        return intercomId;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public String getRoleName() {
        return roleName;
    }
}
