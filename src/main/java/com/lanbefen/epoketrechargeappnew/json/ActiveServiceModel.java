/*
 * Pairs a service id with an iaActive string, both set through the constructor or setters. It has
 * no Gson annotations, so any JSON mapping would use these exact field names.
 */
package com.lanbefen.epoketrechargeappnew.json;

public class ActiveServiceModel {
  String serviceId;
  String iaActive;

    public ActiveServiceModel(String serviceId, String iaActive) {
        this.serviceId = serviceId;
        this.iaActive = iaActive;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getIaActive() {
        return iaActive;
    }

    public void setIaActive(String iaActive) {
        this.iaActive = iaActive;
    }

}
