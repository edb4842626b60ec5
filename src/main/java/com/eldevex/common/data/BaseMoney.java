/*
 * Base for money values whose subclasses supply a Double amount, a currency string and a create
 * factory. Every comparison, equality check and sum works on the amount rounded to two decimals by
 * roundToMoneyValue, not on the raw Double. Operations on two values first call checkSameCurrency,
 * which throws MismatchedCurrencyException on a null or differing currency. All text output goes
 * through the static moneySeparatorType, so changing it changes formatWithCurrency and toString
 * for every instance at once. The self-type T lets add and sum return the concrete subclass.
 */
package com.eldevex.common.data;

import com.eldevex.common.exception.MismatchedCurrencyException;
import com.eldevex.common.utils.Converter;
import com.eldevex.common.utils.NumberFormatter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Objects;

public abstract class BaseMoney <T extends BaseMoney<T>> implements Serializable, Comparable<T> {

    /**
     * Must be non-null for getRoundedAmount and isPositive, which unbox or dereference it; only
     * formatWithCurrency checks for null.
     */
    public abstract Double getAmount();

    public abstract String getCurrency();

    // ---------- statics ---------- //

    public static enum MoneySeparatorType {
        /**
         * Each constant rewrites every separator in the whole formatted string, currency text
         * included: DOT turns 40,50 into 40.50 and COMA turns 40.50 into 40,50.
         */
        DOT(item -> item.replace(",", ".")),
        COMA(item -> item.replace(".", ",")),
        ;

        private Converter<String, String> formatter;

        MoneySeparatorType(Converter<String, String> formatter) {
            this.formatter = formatter;
        }

        public String format(String value) {
            return this.formatter.apply(value);
        }
    }

    /**
     * One static, mutable setting shared by all instances' formatWithCurrency and toString; DOT
     * until reassigned.
     */
    public static MoneySeparatorType moneySeparatorType = MoneySeparatorType.DOT;

    /**
     * Two nulls are equal and one null is not; otherwise equals compares the rounded amount and
     * the currency.
     */
    public static boolean isEqual(BaseMoney m1, BaseMoney m2) {
        if (null == m1 && null == m2) return true;
        if (null == m1 || null == m2) return false;
        return m1.equals(m2);
    }

    /**
     * A null argument yields the other one. On a tie isGreaterThan is false, so m2 is returned.
     * Differing currencies make isGreaterThan throw MismatchedCurrencyException.
     */
    public static BaseMoney max(BaseMoney m1, BaseMoney m2) {
        if (m1 == null) {
            return m2;
        }
        if (m2 == null) {
            return m1;
        }

        if (m1.isGreaterThan(m2)) {
            return m1;
        } else {
            return m2;
        }
    }

    /**
     * Rounds HALF_UP to two decimals, except when the third to fifth decimals read 499. In that
     * case it first rounds to indexOfPoint + 3 significant digits: 12.34499 has its point at 2,
     * precision 5 gives 12.345, and scaling gives 12.35 where plain scaling would give 12.34.
     */
    public static BigDecimal roundToMoneyValue(BigDecimal value) {
        String sValue = value.toString();
        sValue = sValue.replace(",", ".");

        int indexOfPoint = sValue.indexOf(".");
        // At least five characters must follow the point, so that the substring for decimals three
        // to five exists.
        if (indexOfPoint != -1 && sValue.length() >= indexOfPoint + 5 +1) {
            String endofNumber = sValue.substring(indexOfPoint + 2+1, indexOfPoint + 5+1);

            if (endofNumber.equals("499")) {
                return value.round(new MathContext(indexOfPoint + 2+1, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP);
            }
        }

        return value.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * The point position comes from the short decimal text of the Double, but the exact binary
     * value is what gets rounded, first to indexOfPoint + 3 significant digits. A Double such as
     * 2.675 is stored slightly below 2.675; precision 4 restores 2.675, so the result is 2.68
     * instead of 2.67.
     */
    public static BigDecimal roundToMoneyValue(Double value) {
        String sValue = BigDecimal.valueOf(value).toPlainString();
        sValue = sValue.replace(",", ".");

        int indexOfPoint = sValue.indexOf(".");

        // The text has no point when Double.toString uses exponent form for a whole number, such
        // as 1.0E7 printed as 10000000; such values are only scaled.
        if (indexOfPoint == -1) {
            return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP);
        } else {
            return new BigDecimal(value).round(new MathContext(indexOfPoint + 2+1, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP);
        }
    }

    /**
     * Folds the collection into seed through add, so every element must share seed's currency or
     * MismatchedCurrencyException stops the loop. An empty collection returns seed itself.
     */
    public static <X extends BaseMoney<X>>   X sum(Collection<X> collection, X seed) {
        for (X money : collection) {
            seed = seed.add(money);
        }

        return seed;
    }


    // ---------- to implement by subclasses ---------- //

    // data creation
    protected abstract T create(BigDecimal amount, String currency);


    // ---------- comparison ---------- //

    protected void checkSameCurrency(BaseMoney otherMoney) {
        // Throws if this currency is null, if other is null, if other's currency is null, or if
        // the codes differ under case-sensitive String.equals. The message reads null only when
        // other or its currency is missing.
        if (getCurrency() == null || otherMoney == null || otherMoney.getCurrency() == null || !getCurrency().equals(otherMoney.getCurrency())) {
            throw new MismatchedCurrencyException(
                otherMoney != null && otherMoney.getCurrency() != null ? otherMoney.getCurrency() + " doesn't match the expected currency : " + getCurrency() : "null ");
        }
    }

    /**
     * Both rounded amounts have scale 2, so BigDecimal.equals acts as numeric equality: 10.001 and
     * 10.0 in one currency are equal. The concrete subclass is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseMoney)) return false;

        BaseMoney money = (BaseMoney) o;

        if (!getRoundedAmount().equals(money.getRoundedAmount()) || !getCurrency().equals(money.getCurrency())) {
            return false;
        }

        return true;
    }

    /**
     * Hashes the same rounded amount and currency that equals compares, so equal values get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getRoundedAmount(), getCurrency());
    }

    /**
     * Orders by rounded amount, then by currency code. It does not reject mixed currencies, so 5
     * USD sorts below 10 EUR.
     */
    @Override
    public int compareTo(T o) {
        if (this == o) return 0;

        int amountComp = (getRoundedAmount()).compareTo(o.getRoundedAmount());
        if (amountComp != 0) return amountComp;

        return getCurrency().compareTo(o.getCurrency());
    }

    /**
     * Recomputed from getAmount on every call; nothing is cached.
     */
    public BigDecimal getRoundedAmount() {
        return roundToMoneyValue(getAmount());
    }


    // ---------- operations ---------- //

    public boolean isGreaterThan(T other) {
        // Currencies must match before comparing, so compareTo's currency tiebreak can never
        // decide the result here.
        checkSameCurrency(other);
        return compareTo(other) > 0;
    }

    public boolean isPositive() {
        // Tests the raw, unrounded amount, so 0.001 counts as positive although its rounded amount
        // is 0.00.
        return getAmount().compareTo(0.0d) > 0;
    }


    // ---------- transformations ---------- //

    public T add(BaseMoney other) {
        // Adds the rounded amounts, so 0.004 + 0.004 gives 0.00, not 0.01. The sum keeps this
        // currency and is built by the subclass's create.
        checkSameCurrency(other);

        return create(getRoundedAmount().add(other.getRoundedAmount()), getCurrency());
    }


    // ---------- formatting ---------- //

    /**
     * Returns a string in a format like "40 pln" or "40.50 pln".
     */
    public String formatWithCurrency() {
        Double value = getAmount();
        // A null amount yields an empty string, with no currency text either.
        if (value == null) return "";

        // Whole amounts print through %d of Math.round, others through %.2f. String.format uses
        // the default locale and may emit a comma, which the separator type then normalises.
        return moneySeparatorType.format(((value % 1 == 0) ? String.format("%d", Math.round(value)) : String.format("%.2f", value)) + " " + getCurrency());
    }

    /**
     * Returns a string in a format like "40.00 pln".
     */
    @Override
    public String toString() {
        // Passes through the same shared separator type as formatWithCurrency, so both switch
        // together.
        return moneySeparatorType.format(NumberFormatter.formatNDigitsWithFulfillment(getAmount(), 2) + " " + getCurrency());
    }
}
