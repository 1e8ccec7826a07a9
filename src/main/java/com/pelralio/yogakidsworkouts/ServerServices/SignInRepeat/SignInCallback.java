/*
 * Receives sign-in results: status codes from both requests, the login state and the returned
 * email.
 */
package com.pelralio.yogakidsworkouts.ServerServices.SignInRepeat;

public interface SignInCallback {
    void grabStatusCode(int statusCode);
    void grabStatusCodeForOtp(int statusCode);
    void grabCurrentStatus(boolean status);
    void grabEmail(String email);

}
