/*
 * Declares three void methods with no default bodies, so an implementer must define all three: two
 * take StatusResponcePojo lists and one takes a string.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

import com.lanbefen.epoketrechargeappnew.json.StatusResponcePojo;

import java.util.ArrayList;

public interface IBakupApi {
    public void backupApiStatus(ArrayList<StatusResponcePojo> getStatusResponcePojo);

    public void getErrorMsg(String msg);

    public void updatedRespose(ArrayList<StatusResponcePojo> getStatusResponcePojo);
}
