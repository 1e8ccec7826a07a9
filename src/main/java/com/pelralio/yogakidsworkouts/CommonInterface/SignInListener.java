/*
 * Callbacks a sign-in dialog uses to report sign-in, OTP resend and close.
 */
package com.pelralio.yogakidsworkouts.CommonInterface;

import androidx.appcompat.app.AlertDialog;

public interface SignInListener {

    void onSignIn(AlertDialog alertDialog);
    void onResendOTP();
    void onClose();
}
