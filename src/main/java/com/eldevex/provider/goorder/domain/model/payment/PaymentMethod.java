/*
 * Describes a payment method with an id, name, description, gateway and a string-to-string
 * settings map; every field except description has a getter.
 */
package com.eldevex.provider.goorder.domain.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PaymentMethod {

  @SerializedName("description")
  @Expose
  private String description;

  @SerializedName("gateway")
  @Expose
  private String gateway;

  @SerializedName("id")
  @Expose
  private Long id;

  @SerializedName("name")
  @Expose
  private String name;

  @SerializedName("settings")
  @Expose
  private Map<String, String> settings;

  public String getGateway() {
    return gateway;
  }

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  /**
   * Returns the settings map as parsed; it is null when the JSON omits settings.
   */
  public Map<String, String> getSettings() {
    return settings;
  }
}
