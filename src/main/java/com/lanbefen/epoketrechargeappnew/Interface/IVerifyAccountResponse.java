/*
 * Declares no methods, so implementing it only adds the type and requires nothing to be defined.
 */
package com.lanbefen.epoketrechargeappnew.Interface;

public interface IVerifyAccountResponse {
}
