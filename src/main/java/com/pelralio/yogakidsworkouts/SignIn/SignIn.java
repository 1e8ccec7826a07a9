/*
 * Two constants, EMAILPAGE and OTPPAGE, that name the stages of sign-in.
 */
package com.pelralio.yogakidsworkouts.SignIn;

public enum SignIn {
    EMAILPAGE,
    OTPPAGE
}
