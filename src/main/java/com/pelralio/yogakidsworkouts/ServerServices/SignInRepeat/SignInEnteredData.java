/*
 * Declares receivers for a device identifier and an entered email.
 */
package com.pelralio.yogakidsworkouts.ServerServices.SignInRepeat;

public interface SignInEnteredData {
    void userPhoneID(String id);
    void emailEntered(String email);
}
