/*
 * Holds a single name and string value pair read from JSON, and exposes both only through getters.
 */
package com.eldevex.provider.goorder.domain.model.paymentgroup;

import com.google.gson.annotations.SerializedName;

public class NameValue {

  @SerializedName(value = "name")
  private String name;

  @SerializedName(value = "value")
  private String value;


  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }
}
