/*
 * Declares one void method that receives a list of LastFiveRechargePojo objects and returns
 * nothing.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.LastFiveRechargePojo;

import java.util.ArrayList;

public interface ILastFiveResponce {
    public void getLastFiveResponce(ArrayList<LastFiveRechargePojo> getLastFiveRechargePojo);
}
