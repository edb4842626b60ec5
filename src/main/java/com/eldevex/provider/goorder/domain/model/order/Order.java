/*
 * Models an order parsed from JSON with Gson. It holds status, type and payment enums, contact,
 * address, driver, items, money totals and timestamps. Two fields have no JSON name and are filled
 * locally: externalId through setExternalId and flagged through markFlagged. All other fields are
 * read only through getters. Several mapped fields have no getter at all, such as subtotal, tax,
 * total paid, token, bill ids, reason and reference id.
 */
package com.eldevex.provider.goorder.domain.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldevex.provider.goorder.domain.model.contact.Address;
import com.eldevex.provider.goorder.domain.model.contact.Contact;

import java.util.Date;
import java.util.List;

public class Order {


  /**
   * One-way: flagged starts false and no method in this class clears it, so a flagged order stays
   * flagged for the life of this object.
   */
  public void markFlagged() {
    this.flagged = true;
  }

  /**
   * Overwrites any previous value, and null is accepted.
   */
  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  @SerializedName("id")
  @Expose
  private String id;

  private String externalId;

  @SerializedName("status")
  @Expose
  private OrderStatus status;

  /**
   * Initialised to false by the implicit no-argument constructor, which Gson can use because the
   * class declares no constructor of its own.
   */
  private boolean flagged = false;

  @SerializedName("tracking_status")
  @Expose
  private TrackingStatus trackingStatus;

  @SerializedName("type")
  @Expose
  private OrderType type;

  @SerializedName("store_id")
  @Expose
  private Long storeId;

  @SerializedName("tax_id_no")
  @Expose
  private String taxIdNo;

  @SerializedName("token")
  @Expose
  private String token;

  @SerializedName("address")
  private Address address;

  @SerializedName("table_name")
  private String tableName;

  @SerializedName("items")
  @Expose
  private List<OrderItem> items;

  @SerializedName("driver")
  @Expose
  private Driver driver;

  @SerializedName("contact")
  @Expose
  private Contact contact;

  @SerializedName("bill_uid")
  @Expose
  private String billUniqueId;

  @SerializedName("bill_id")
  @Expose
  private String billId;

  /**
   * Numeric id here, while PaymentMethodRequest sends a payment method id as a string.
   */
  @SerializedName("payment_method_id")
  @Expose
  private Long paymentMethodId;
  @SerializedName("payment_method_name")
  @Expose
  private String paymentMethodName;

  @SerializedName("source")
  private OrderSource source;

  @SerializedName("payment_status")
  @Expose
  private PaymentStatus paymentStatus;

  /**
   * Each Money field rounds its amount half up to two decimals when read, for example 12.345
   * becomes 12.35.
   */
  @SerializedName("sub_total_money")
  @Expose
  private Money subTotalMoney;

  @SerializedName("discount_money")
  @Expose
  private Money discountMoney;

  @SerializedName("tax_money")
  @Expose
  private Money taxMoney;

  @SerializedName("delivery_fee_money")
  @Expose
  private Money deliveryFeeMoney;

  @SerializedName("total_fee_money")
  @Expose
  private Money totalFeeMoney;

  @SerializedName("total_money")
  @Expose
  private Money totalMoney;

  @SerializedName("total_paid_money")
  @Expose
  private Money totalPaidMoney;

  @SerializedName("pickup_at")
  @Expose
  private Date pickupAt;

  @SerializedName("created_at")
  @Expose
  private Date createdAt;

  @SerializedName("accepted_at")
  @Expose
  private Date acceptedAt;

  @SerializedName("updated_at")
  @Expose
  private Date updatedAt;

  @SerializedName("confirmed_at")
  @Expose
  private Date confirmedAt;

  @SerializedName("estimated_preparation_at")
  @Expose
  private Date estimatedPreparationAt;

  @SerializedName("reference_id")
  @Expose
  private String referenceId;

  @SerializedName("number")
  @Expose
  private String number;

  @SerializedName("reason")
  @Expose
  private String reason;

  @SerializedName("comment")
  @Expose
  private String comment;

  public Address getAddress() {
    return address;
  }

  public String getComment() {
    return comment;
  }

  public Date getConfirmedAt() {
    return confirmedAt;
  }

  public Contact getContact() {
    return contact;
  }

  public Date getCreatedAt() {
    return createdAt;
  }

  public Money getDeliveryFeeMoney() {
    return deliveryFeeMoney;
  }

  public Money getDiscountMoney() {
    return discountMoney;
  }

  public Driver getDriver() {
    return driver;
  }

  public Date getEstimatedPreparationAt() {
    return estimatedPreparationAt;
  }

  public String getId() {
    return id;
  }

  /**
   * Returns the stored list itself, so changes made by callers affect this order; it is null when
   * items is absent.
   */
  public List<OrderItem> getItems() {
    return items;
  }

  public String getNumber() {
    return number;
  }

  public Long getPaymentMethodId() {
    return paymentMethodId;
  }

  public String getPaymentMethodName() {
    return paymentMethodName;
  }

  public PaymentStatus getPaymentStatus() {
    return paymentStatus;
  }

  public Date getPickupAt() {
    return pickupAt;
  }

  public OrderSource getSource() {
    return source;
  }

  public OrderStatus getStatus() {
    return status;
  }

  public Long getStoreId() {
    return storeId;
  }

  public String getExternalId() {
    return externalId;
  }

  public String getTaxIdNo() {
    return taxIdNo;
  }

  public Money getTotalMoney() {
    return totalMoney;
  }

  public TrackingStatus getTrackingStatus() {
    return trackingStatus;
  }

  public OrderType getType() {
    return type;
  }

  public Date getUpdatedAt() {
    return updatedAt;
  }

  public boolean isFlagged() {
    return flagged;
  }
}
