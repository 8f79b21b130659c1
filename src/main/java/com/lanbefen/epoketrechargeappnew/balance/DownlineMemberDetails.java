package com.lanbefen.epoketrechargeappnew.balance;

/**
 * Each instance holds its own id and name, set by the constructor or the setters.
 */
@SuppressWarnings("ALL")
public class DownlineMemberDetails {

    public String name;
    public String id;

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
