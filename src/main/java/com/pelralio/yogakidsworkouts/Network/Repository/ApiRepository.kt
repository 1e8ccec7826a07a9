/*
 * Passes each sign-in and sign-out call straight to the injected ApiService and returns the raw
 * Retrofit Response, so callers must check the status code and body themselves.
 */
package com.pelralio.yogakidsworkouts.Network.Repository

import com.pelralio.yogakidsworkouts.Network.data.module.OTPSignIn.OTPSignInRequest
import com.pelralio.yogakidsworkouts.Network.data.module.OTPSignIn.OTPSignInResponse
import com.pelralio.yogakidsworkouts.Network.data.module.SignIn.SignInRequest
import com.pelralio.yogakidsworkouts.Network.data.module.SignIn.SignInResponse
import com.pelralio.yogakidsworkouts.Network.data.module.SignOut.SignOutResponse
import com.pelralio.yogakidsworkouts.data.api.ApiService
import retrofit2.Response

class ApiRepository(private val apiService: ApiService) {

    /**
     * There is no error handling here, so any exception the service call throws reaches the
     * suspending caller unchanged.
     */
    suspend fun OTPSignIn(otpSignInRequest:OTPSignInRequest) : Response<OTPSignInResponse> {
        return apiService.OTPSignIn(otpSignInRequest)
    }
    suspend fun signIn(signInRequest:SignInRequest) : Response<SignInResponse> {
        return apiService.signIn(signInRequest)
    }
    suspend fun signOut() : Response<SignOutResponse> {
        return apiService.signOut()
    }
}
