/*
 * Holds the name and number of an order's source; neither field has @Expose, unlike most order
 * fields.
 */
package com.eldevex.provider.goorder.domain.model.order;

import com.google.gson.annotations.SerializedName;

public class OrderSource {

  @SerializedName("name")
  private String name;

  @SerializedName("number")
  private String number;

  public String getName() {
    return name;
  }

  public String getNumber() {
    return number;
  }

}
