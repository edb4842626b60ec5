/*
 * Describes a store with its id, name, status and a list of payment method containers, each
 * wrapping one PaymentMethod.
 */
package com.eldevex.provider.goorder.domain.model.paymentgroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Store {

  @SerializedName("id")
  @Expose
  private Long id;

  @SerializedName("name")
  @Expose
  private String name;

  @SerializedName("payment_methods")
  @Expose
  private List<PaymentMethodContainer> paymentMethodContainers;

  @SerializedName("status")
  private String status;

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public List<PaymentMethodContainer> getPaymentMethodContainers() {
    return paymentMethodContainers;
  }

  public String getStatus() {
    return status;
  }
}
