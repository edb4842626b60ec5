package com.eldevex.provider.goorder.domain.model.order;

/**
 * Gson matches JSON values by constant name, so renaming a constant breaks parsing.
 */
public enum OrderStatus {

  OPEN,
  CONFIRMED,

  WAITING_FOR_ACCEPTED,

  /**
   * The order has been accepted.
   */
  ACCEPTED,

  CLOSED,
  /**
   * The order has been canceled.
   */
  CANCELED,

  /**
   * The order has been rejected.
   */
  REJECTED
}
