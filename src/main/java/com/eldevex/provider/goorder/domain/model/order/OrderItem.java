/*
 * Describes one line of an order: its quantity, its name, its prices as Money and its chosen
 * modifier groups. The selected items in those groups are again OrderItems, so items can nest.
 * Only name, quantity, total and modifier groups have getters.
 */
package com.eldevex.provider.goorder.domain.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderItem {

  @SerializedName("id")
  @Expose
  private String id;

  @SerializedName("item_id")
  @Expose
  private String itemId;

  @SerializedName("name")
  @Expose
  private String name;

  /**
   * A Double, so fractional quantities are accepted.
   */
  @SerializedName("quantity")
  @Expose
  private Double quantity;

  @SerializedName("base_unit_price_money")
  @Expose
  private Money baseUnitPriceMoney;

  @SerializedName("unit_price_money")
  @Expose
  private Money unitPriceMoney;

  @SerializedName("discount_money")
  @Expose
  private Money discountMoney;

  @SerializedName("base_total_money")
  @Expose
  private Money baseTotalMoney;

  @SerializedName("total_money")
  @Expose
  private Money totalMoney;

  @SerializedName("modifier_groups")
  @Expose
  private List<SelectedModifierGroup> modifierGroups;

  /**
   * Kept as a raw string, unlike Order, which parses created_at into a Date.
   */
  @SerializedName("created_at")
  @Expose
  private String createdAt;


  public List<SelectedModifierGroup> getModifierGroups() {
    return modifierGroups;
  }

  public String getName() {
    return name;
  }

  public Double getQuantity() {
    return quantity;
  }

  public Money getTotalMoney() {
    return totalMoney;
  }
}
