/*
 * Request body holding a payment method id as a string, though Order keeps payment_method_id as a
 * Long.
 */
package com.eldevex.provider.goorder.domain.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodRequest {

  @SerializedName("payment_method_id")
  @Expose
  private String paymentMethodId;

  public PaymentMethodRequest(String paymentMethodId) {
    this.paymentMethodId = paymentMethodId;
  }
}
