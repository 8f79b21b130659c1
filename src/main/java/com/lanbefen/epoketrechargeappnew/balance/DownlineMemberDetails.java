package com.lanbefen.epoketrechargeappnew.balance;

/**
 * Both fields are static, so every instance shares one id and one name, and each constructor or
 * setter call overwrites them.
 */
@SuppressWarnings("ALL")
public class DownlineMemberDetails {

    public static String name;
    public static String id;

    public DownlineMemberDetails(String id,String  name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Trims the name, and a null name throws NullPointerException. setId stores its value as
        // given.
        this.name = name.trim();
    }

    @Override
    public String toString() {
        return this.name ;
    }
}
