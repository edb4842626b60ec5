/*
 * Groups the items chosen for one modifier group of an order item. selectedItems holds OrderItem
 * objects, so item data can nest through modifier groups.
 */
package com.eldevex.provider.goorder.domain.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectedModifierGroup {

  @SerializedName("id")
  @Expose
  private String id;

  @SerializedName("modifier_group_id")
  @Expose
  private String modifierGroupId;

  @SerializedName("name")
  @Expose
  private String name;

  @SerializedName("selected_items")
  @Expose
  private List<OrderItem> selectedItems;

  public List<OrderItem> getSelectedItems() {
    return selectedItems;
  }

}
