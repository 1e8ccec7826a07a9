/*
 * Body sent for OTP sign-in; otp defaults to null when no code is supplied.
 */
package com.pelralio.yogakidsworkouts.Network.data.module.OTPSignIn

import com.google.gson.annotations.SerializedName

data class OTPSignInRequest(
    val email: String,
    val otp : Int? = null,
    @SerializedName("phone_uid")
    val phoneUid: String
)
