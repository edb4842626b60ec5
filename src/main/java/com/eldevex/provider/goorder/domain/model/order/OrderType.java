/*
 * Lists the order kinds and maps three of them to fixed display labels.
 */
package com.eldevex.provider.goorder.domain.model.order;

public enum OrderType {

  PICK_UP,
  DINE_IN,
  DELIVERY,
  DELIVERY_EXTERNAL,
  ROOM_SERVICE;

  public String getUIString() {
    switch (this) {
      case PICK_UP:
        return "Odbiór osobisty";
      case DINE_IN:
        return "Na miejscu";
      case DELIVERY:
        return "Dowóz";
      // Other kinds, such as ROOM_SERVICE, return their constant name.
      default:
        return name();
    }
  }
}
