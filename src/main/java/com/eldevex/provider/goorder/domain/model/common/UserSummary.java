package com.eldevex.provider.goorder.domain.model.common;

import com.google.gson.t.c_2;

public class UserSummary {

  @c_2("id")
  private Long id;
  @c_2("name")
  private String name;
  @c_2("user_id")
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
