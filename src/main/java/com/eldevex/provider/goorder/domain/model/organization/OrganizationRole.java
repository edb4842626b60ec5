package com.eldevex.provider.goorder.domain.model.organization;

import com.google.gson.t.c_2;

import java.util.List;

public class OrganizationRole {

    @c_2("id")
    private Long organizationId;

    @c_2("name")
    private String name;

    @c_2("alias")
    private String alias;

    @c_2("role_name")
    private String roleName;

    @c_2("permissions")
    private List<String> permissions;

    @c_2("intercom_id")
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
