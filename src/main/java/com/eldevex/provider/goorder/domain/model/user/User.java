/*
 * Holds a user's id, name, email, enabled flag and organizations as read from JSON; none of its
 * fields carry @Expose.
 */
package com.eldevex.provider.goorder.domain.model.user;

import com.google.gson.annotations.SerializedName;
import com.eldevex.provider.goorder.domain.model.organization.Organization;

import java.util.List;

public class User {

  @SerializedName("email")
  private String email;

  @SerializedName("id")
  private Long userId;

  @SerializedName("name")
  private String name;

  @SerializedName("organizations")
  private List<Organization> organizations;

  /**
   * A boxed Boolean with no getter; it stays null when the JSON omits enable.
   */
  @SerializedName("enable")
  private Boolean enable;

  public String getEmail() {
    return email;
  }

  public String getName() {
    return name;
  }

  public List<Organization> getOrganizations() {
    return organizations;
  }

  public Long getUserId() {
    return userId;
  }
}
