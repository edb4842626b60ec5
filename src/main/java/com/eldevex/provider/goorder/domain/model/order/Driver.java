/*
 * Holds a driver's numeric id and name read from JSON; the class offers only getters, no setters.
 */
package com.eldevex.provider.goorder.domain.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Driver {

  @SerializedName("id")
  @Expose
  private Long id;

  @SerializedName("name")
  @Expose
  private String name;

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
