/*
 * Lists the tracking stages stored in an order's trackingStatus field.
 */
package com.eldevex.provider.goorder.domain.model.order;

public enum TrackingStatus {
  NEW,
  PREPARATION,
  READY,
  DELIVERY,
  RECEIVED
}
