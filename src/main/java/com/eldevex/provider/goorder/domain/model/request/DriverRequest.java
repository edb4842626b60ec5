/*
 * Request body carrying a driver id as a string under driver_id, set once through the constructor.
 */
package com.eldevex.provider.goorder.domain.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverRequest {

  @SerializedName("driver_id")
  @Expose
  private String driverId;

  public DriverRequest(String driverId) {
    this.driverId = driverId;
  }
}
