/*
 * OTP sign-in reply that bundles a status code and message with the user Data and Session.
 */
package com.pelralio.yogakidsworkouts.Network.data.module.OTPSignIn

import com.pelralio.yogakidsworkouts.Network.data.module.Session

data class OTPSignInResponse(
    val code: Int,
    val data: Data,
    val message: String,
    val session: Session
)
