/*
 * Hooks that GetPermission calls once the matching permission is already granted.
 */
package com.lanbefen.epoketrechargeappnew.permission;

public interface IGetPermission {
    public void getPermission();
    public void getSmsReadPermission();
}
