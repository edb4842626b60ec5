/*
 * Lists the payment states that an order's paymentStatus field can hold.
 */
package com.eldevex.provider.goorder.domain.model.order;

public enum PaymentStatus {
  OPEN,

  PROGRESS,

  FAILURE,

  PAID;

}
