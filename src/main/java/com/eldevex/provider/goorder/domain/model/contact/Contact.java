package com.eldevex.provider.goorder.domain.model.contact;

import com.google.gson.t.c_2;

import java.io.Serializable;

public class Contact implements Serializable {


    @c_2("phone")
    private String phoneNumber;
    @c_2("email")
    private String email;
    @c_2("others")
    private String others;
    
    @c_2("name")
    private String name;

    public String getName() {
        return name;
    }

    public String getOthers() {
        return others;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String toString() {
        return phoneNumber + email + others + name;
    }

}
