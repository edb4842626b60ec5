/*
 * A Serializable Gson model of an organization with an id, uid, type, active flag, name, alias and
 * a nested Address. type and address have no getters.
 */
package com.eldevex.provider.goorder.domain.model.organization;

import com.google.gson.annotations.SerializedName;
import com.eldevex.provider.goorder.domain.model.contact.Address;

import java.io.Serializable;

public class Organization implements Serializable {

  @SerializedName("id")
  private Long organizationId;
  @SerializedName("uid")
  private String uniqueId;
  @SerializedName("type")
  private String type;
  /**
   * This is a primitive boolean, so a missing active key reads as false.
   */
  @SerializedName("active")
  private boolean active;
  @SerializedName("name")
  private String name;
  @SerializedName("alias")
  private String alias;
  @SerializedName("address")
  private Address address;

  public String getAlias() {
    return alias;
  }

  public String getName() {
    return name;
  }

  public Long getOrganizationId() {
    return organizationId;
  }

  public String getUniqueId() {
    return uniqueId;
  }

  public boolean isActive() {
    return active;
  }
}
