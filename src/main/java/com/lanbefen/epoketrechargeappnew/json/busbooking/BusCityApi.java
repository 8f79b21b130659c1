/*
 * Pairs an Integer city ID with a name. Unlike the other classes here, it has no Gson annotations
 * and is built through its two-argument constructor.
 */
package com.lanbefen.epoketrechargeappnew.json.busbooking;

public class BusCityApi {

    Integer ID;
    String Name;

    public BusCityApi(Integer ID, String name) {
        this.ID = ID;
        Name = name;
    }

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
