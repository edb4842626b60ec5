/*
 * Describes an organization as Gson maps it to and from JSON: numeric and unique ids, alias, name,
 * address, an active flag, the nested CompanyDetails and a server address. Instances come either
 * from Gson or from the constructor, which stores each argument unchanged. Only the name and the
 * two ids have getters.
 */
package com.eldevex.goorder.account.data;

import com.google.gson.annotations.SerializedName;
import com.eldevex.goorder.domain.model.common.Address;

public class OrganizationInfo {
    @SerializedName("organizationId")
    private Long organizationId;
    @SerializedName("address")
    private Address address;
    @SerializedName("uniqueId")
    private String uniqueId;
    @SerializedName("alias")
    private String alias;
    @SerializedName("name")
    private String name;
    /**
     * Being primitive, active is never null and reads false unless it is set.
     */
    @SerializedName("active")
    private boolean active;
    @SerializedName("company")
    private CompanyDetails company;
    @SerializedName("serverAddress")
    private String serverAddress;

    public OrganizationInfo(Long organizationId, Address address, String uniqueId, String alias, String name, boolean active, CompanyDetails company, String serverAddress) {
        this.organizationId = organizationId;
        this.address = address;
        this.uniqueId = uniqueId;
        this.alias = alias;
        this.name = name;
        this.active = active;
        this.company = company;
        this.serverAddress = serverAddress;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Gets the id of the organization
     */
    public Long getOrganizationId() {
        return this.organizationId;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }
}
