/*
 * A read-only Gson model holding an id, a name and a separate user_id. Both ids are Long, so they
 * are null when their keys are absent.
 */
package com.eldevex.provider.goorder.domain.model.common;

import com.google.gson.annotations.SerializedName;

public class UserSummary {

  @SerializedName("id")
  private Long id;
  @SerializedName("name")
  private String name;
  @SerializedName("user_id")
  private Long userId;

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public Long getUserId() {
    return userId;
  }
}
