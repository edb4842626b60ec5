/*
 * Wraps a payment method inside a store's payment_methods list, with its own integer id and update
 * time; only the nested PaymentMethod is reachable through a getter.
 */
package com.eldevex.provider.goorder.domain.model.paymentgroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod;

import java.util.Date;

public class PaymentMethodContainer {

  @SerializedName("id")
  @Expose
  private Integer id;

  @SerializedName("payment_method")
  @Expose
  private PaymentMethod paymentMethod;

  @SerializedName("updated_at")
  @Expose
  private Date updatedAt;

  public PaymentMethod getPaymentMethod() {
    return paymentMethod;
  }
}
