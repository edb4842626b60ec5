package com.eldevex.provider.goorder.domain.model.organization;

import com.google.gson.t.c_2;
import com.eldevex.provider.goorder.domain.model.contact.Address2;

import java.io.Serializable;

public class Organization implements Serializable {

  @c_2("id")
  private Long organizationId;
  @c_2("uid")
  private String uniqueId;
  @c_2("type")
  private String type;
  @c_2("active")
  private boolean active;
  @c_2("name")
  private String name;
  @c_2("alias")
  private String alias;
  @c_2("address")
  private Address2 address;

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
