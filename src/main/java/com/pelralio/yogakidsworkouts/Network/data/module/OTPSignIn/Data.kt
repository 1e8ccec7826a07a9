/*
 * User record in an OTP sign-in reply; SerializedName maps server keys such as "_id", "__v" and
 * the snake_case fields onto these properties, and the remaining properties match by name.
 */
package com.pelralio.yogakidsworkouts.Network.data.module.OTPSignIn

import com.google.gson.annotations.SerializedName

data class Data(

    @SerializedName("apps_data")
    val appsData: String,
    val createdAt: String,
    val email: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("login_count")
    val loginCount: Int,
    @SerializedName("otp_no")
    val otpNo: Int,
    @SerializedName("otp_verify")
    val otpVerify: String,
    @SerializedName("phone_uid")
    val phoneUid: String,
    @SerializedName("role_id")
    val roleId: Int,
    @SerializedName("__v")
    val v: Int,

)
