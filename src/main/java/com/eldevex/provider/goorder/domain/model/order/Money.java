package com.eldevex.provider.goorder.domain.model.order;

import com.google.gson.annotations.SerializedName;
import com.eldevex.common.data.BaseMoney;

import java.io.Serializable;
import java.math.BigDecimal;

public class Money extends BaseMoney<Money> implements Serializable {

  @SerializedName("amount")
  private BigDecimal amount;

  @SerializedName("currency")
  private String currency;

  /**
  * Returns the amount rounded half up to two decimal places.
  *
  * @return the rounded amount, or null if no amount is set
  */
  @Override
  public Double getAmount() {
    // Rounds on every read, and the stored BigDecimal keeps its full scale. For example, 12.345
    // gives 12.35 and 12.344 gives 12.34.
    return amount == null ? null
        : amount.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

  /**
   * Returns the currency code of this money instance.
   *
   * @return the currency code
   */
  @Override
  public String getCurrency() {
    return currency;
  }


  /**
   * Creates a new money instance from an amount and a currency code.
   *
   * @param amount the amount
   * @param currency the currency code
   * @return a new money instance
   */
  @Override
  protected Money create(BigDecimal amount, String currency) {
    Money instance = new Money();
    instance.amount = amount;
    instance.currency = currency;
    return instance;
  }


  /**
   * Copies the values of an existing money instance into this money object.
   *
   * @param money the money instance
   */
  public void copyFrom(Money money) {
    // A null source leaves this instance unchanged.
    if (money == null) {
      return;
    }
    this.amount = money.amount;
    this.currency = money.currency;
  }

  /**
   * Accepts only a Money. Any other BaseMoney subclass throws ClassCastException, and null is
   * passed on and ignored.
   */
  public void set(BaseMoney money) { copyFrom((Money)money); }

}
