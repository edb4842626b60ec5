/*
 * Holds a company's identity, postal address, tax and business register numbers, and its default
 * bank account, all as plain strings. Gson's SerializedName maps each field to the JSON key of the
 * same name. No constructor or accessor is declared, so Gson fills and reads the fields through
 * reflection.
 */
package com.eldevex.goorder.account.data;

import com.google.gson.annotations.SerializedName;

public class CompanyDetails {
    @SerializedName("uniqueId")
    private String uniqueId;
    @SerializedName("name")
    private String name;
    @SerializedName("name2")
    private String name2;
    @SerializedName("addressStreet")
    private String addressStreet;
    @SerializedName("addressBuildingNumber")
    private String addressBuildingNumber;
    @SerializedName("addressLocalNumber")
    private String addressLocalNumber;
    @SerializedName("addressCity")
    private String addressCity;
    @SerializedName("addressZipCode")
    private String addressZipCode;
    @SerializedName("addressCountry")
    private String addressCountry;
    @SerializedName("taxIdNo")
    private String taxIdNo;
    @SerializedName("businessRegisterNo")
    private String businessRegisterNo;
    /**
     * The default bank account is flattened into three strings, its unique id, number and name,
     * rather than held as a nested object.
     */
    @SerializedName("defaultBankAccountUniqueId")
    private String defaultBankAccountUniqueId;
    @SerializedName("defaultBankAccountNumber")
    private String defaultBankAccountNumber;
    @SerializedName("defaultBankAccountName")
    private String defaultBankAccountName;
}
