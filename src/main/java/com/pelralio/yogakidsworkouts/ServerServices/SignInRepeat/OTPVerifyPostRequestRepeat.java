/*
 * Verifies a one-time code with the server and, on success, stores the returned user and session
 * data. `sendOTPostRequest` reads the email and phone id from shared prefs and builds the JSON
 * body with the code set by `getOtpFromUser`. It then posts the body through Volley from a new
 * thread. Every reply or error goes through `checkStatusCodeValidate`, which saves the code,
 * passes it to the callback and shows a toast; code 200 also parses the "data" and "session"
 * objects into model objects saved in prefs. Call `grabSignInCallbackReference` and
 * `getOtpFromUser` before `sendOTPostRequest`, because the body captures `otp` then and each reply
 * calls the callback.
 */
package com.pelralio.yogakidsworkouts.ServerServices.SignInRepeat;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelralio.yogakidsworkouts.ServerServices.CustomToast;
import com.pelralio.yogakidsworkouts.ServerServices.Models.CookieRepeat;
import com.pelralio.yogakidsworkouts.ServerServices.Models.DataRepeat;
import com.pelralio.yogakidsworkouts.ServerServices.Models.SessionRepeat;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OTPVerifyPostRequestRepeat {

    public Context mContext;
    private static final String BASE_URL_OTP_POST = "https://api.example/otp";
    JsonObjectRequest jsonRequest;
    RequestQueue requestQueue;

    /**
     * Stays 0 until `getOtpFromUser` is called, and is sent as a JSON number under "otp".
     */
    int otp = 0;
    String email = "";
    String phoneId = "";
    JSONObject otpJson;

    boolean validity;

    DataRepeat userData;
    CookieRepeat cookie;
    SessionRepeat session;
    boolean otpVerified = false;

    List<DataRepeat> dataList;
    List<CookieRepeat> cookieList;
    List<SessionRepeat> sessionList;

    SignInCallback callback;

    public int STATUS_CODE;

    SharedPrefUtil sharedPref;

    public OTPVerifyPostRequestRepeat(Context context) {
        mContext = context;
    }

    public void grabSignInCallbackReference(SignInCallback signInCallback) {
        callback = signInCallback;
    }

    /**
     * Only takes effect if called before `sendOTPostRequest`, since `createJsonForOTPPost` copies
     * the value into the body at that point.
     */
    public void getOtpFromUser(int userOtp) {
        otp = userOtp;
    }

    // initialize sp object
    public void initializeSPHere() {
        sharedPref = new SharedPrefUtil(mContext);
    }

    /**
     * Creates a fresh `SharedPrefUtil` on each call. `checkStatusCodeValidate` uses `sharedPref`,
     * so this must run, via `sendOTPostRequest`, before any reply is handled.
     */
    private void getFromSharedPreference() {
        initializeSPHere();
        email = sharedPref.getEmailSP();
        phoneId = sharedPref.getPhoneId();
    }

    public void sendOTPostRequest() {
        getFromSharedPreference(); // initialize sp
        // Runs after the prefs read because the JSON copies `email` and `phoneId` at this moment;
        // changing them later does not alter the queued body.
        createJsonForOTPPost();     // json request

        checkLogs("email1234", String.valueOf(email));
        checkLogs("phoneId1234", String.valueOf(phoneId));

        // call the thread class here
        new Thread(new Runnable() {
            @Override
            public void run() {
                justVolleySendingRequest();
            }
        }).start();
    }

    /**
     * The first call creates the RequestQueue. The worker thread only enqueues the request; Volley
     * runs the response listener itself. A failed request is handled as a code 500 reply, so shared
     * prefs and the callback both get that code.
     */
    public void justVolleySendingRequest(){
        // Initialize the request queue for sending requests
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(mContext);

        jsonRequest = new JsonObjectRequest(Request.Method.POST, BASE_URL_OTP_POST, otpJson, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                executeNetworkingResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                checkStatusCodeValidate(500, String.valueOf(error), null);
            }
        });
        requestQueue.add(jsonRequest);
    }

    public void createJsonForOTPPost() {
        otpJson = new JSONObject();

        try {
            otpJson.put("email", email);
            otpJson.put("otp", otp);
            otpJson.put("phone_uid", phoneId);
        } catch (JSONException error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * The "code" field in the body decides the outcome, not the HTTP status. A reply missing
     * "code" or "message" throws a `RuntimeException` inside the Volley listener.
     */
    public void executeNetworkingResponse(JSONObject response) {

        int statusCode;
        String statusMessage;

        try {
            statusCode = response.getInt("code");
            statusMessage = response.getString("message");
        } catch (JSONException jsonException) {
            throw new RuntimeException(jsonException);
        }
        checkStatusCodeValidate(statusCode, statusMessage, response);
    }

    /**
     * Saving the code and notifying the callback happen before the switch, so a code with no case,
     * such as 401, still reaches prefs and the callback but shows no toast. `response` is null
     * when called from the error listener; only the 200 case reads it.
     */
    public void checkStatusCodeValidate(int statusCode, String statusMessage, JSONObject response) {
        sharedPref.saveStatusCode(statusCode);
        callback.grabStatusCodeForOtp(statusCode);

        switch (statusCode) {
            case 200:
                // A 200 reply without the expected "data" or "session" fields throws here, so no
                // toast is shown and `saveStatusCodeAfterOTP` is not reached.
                continueSavingDataInSP(response);
                CustomToast.showText(mContext, "Welcome! \n" + sharedPref.getEmailSP(), Toast.LENGTH_SHORT);
                checkLogs("Status Code:", String.valueOf(statusCode));
                checkLogs("Message OTP:", String.valueOf(statusMessage));
                checkLogs("sharedPrefST", String.valueOf(sharedPref.getStatusCode()));
                // Recorded separately from `saveStatusCode` and only after the reply parsed fully,
                // so it marks a completed OTP login.
                sharedPref.saveStatusCodeAfterOTP(200);
                break;

            case 202:

                CustomToast.showText(mContext, "Alert! \n" + statusMessage, Toast.LENGTH_SHORT);
                checkLogs("Status Code:", String.valueOf(statusCode));
                checkLogs("Message OTP", String.valueOf(statusMessage));
                sharedPref.saveStatusCode(202);
                break;

            case 400:
                CustomToast.showText(mContext, "Alert! \n" + statusMessage, Toast.LENGTH_SHORT);
                checkLogs("Status Code:", String.valueOf(statusCode));
                checkLogs("Message OTP:", String.valueOf(statusMessage));
                sharedPref.saveStatusCode(400);
                break;

            case 500:
                CustomToast.showText(mContext, "Alert! \n" + statusMessage, Toast.LENGTH_SHORT);
                checkLogs("Status Code:", String.valueOf(statusCode));
                checkLogs("Message OTP:", String.valueOf(statusMessage));
                sharedPref.saveStatusCode(500);
                break;
        }
    }

    public void continueSavingDataInSP(JSONObject response) {
        // Here We are parsing data based on it's categories like session,data,cookie
        // and saving them to SharedPreferences as model classes objects

        extractDataFromResponse(response);
        // Runs after data extraction, so the callback gets `grabEmail` before
        // `grabCurrentStatus(true)`.
        extractSessionFromResponse(response);
    }

    // extract session data from response
    private void extractSessionFromResponse(JSONObject response) {
        // Rebuilt on every successful reply, so each list holds exactly one element afterwards.
        cookieList = new ArrayList<>();
        sessionList = new ArrayList<>();

        int originalMaxAge;
        String expires;
        boolean httpOnly;
        String path;
        String userId;

        try {
            // Expects "session" to contain a "cookie" object; `userId` is read from "session"
            // itself, not from the cookie.
            JSONObject session = response.getJSONObject("session");
            JSONObject cookie = session.getJSONObject("cookie");

            originalMaxAge = cookie.getInt("originalMaxAge");
            expires = cookie.getString("expires");
            httpOnly = cookie.getBoolean("httpOnly");
            path = cookie.getString("path");
            userId = session.getString("userId");

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        checkLogs("originalMaxAge", String.valueOf(originalMaxAge));
        checkLogs("expires", String.valueOf(expires));
        checkLogs("httpOnly", String.valueOf(httpOnly));
        checkLogs("path", String.valueOf(path));
        checkLogs("userId", String.valueOf(userId));

        // The JSON locals named `session` and `cookie` were scoped to the try block, so these
        // assignments set the fields of the same names.
        cookie = new CookieRepeat(originalMaxAge, expires, path, httpOnly);
        cookieList.add(cookie);

        session = new SessionRepeat(cookie, userId);
        sessionList.add(session);

        sharedPref.saveSessionRepeat(session);
        sharedPref.saveCurrentLoginStatus(Boolean.TRUE);
        // Stores the login count as 1 on each successful verification rather than incrementing a
        // stored value.
        sharedPref.saveCountLogin(1);
        // Called only after the session and login state are in prefs, so the receiver can read
        // them immediately.
        callback.grabCurrentStatus(Boolean.TRUE);
    }

    // extract data from response
    private void extractDataFromResponse(JSONObject response) {
        // The local `email` shadows the field, so the email sent in the request is not overwritten
        // by the reply's value.
        dataList = new ArrayList<>();
        String id;
        String appsData;
        String email;
        int otpNo;
        String otpVerify;
        int loginCount;
        String phoneUid;
        int roleId;
        String createdAt;
        int __v;
        try {
            JSONObject data = response.getJSONObject("data");

            id = data.getString("_id");
            appsData = data.getString("apps_data");
            email = data.getString("email");
            otpNo = data.getInt("otp_no");
            otpVerify = data.getString("otp_verify");
            loginCount = data.getInt("login_count");
            phoneUid = data.getString("phone_uid");
            roleId = data.getInt("role_id");
            createdAt = data.getString("createdAt");
            __v = data.getInt("__v");

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        checkLogs("id", String.valueOf(id));
        checkLogs("appsData", String.valueOf(appsData));
        checkLogs("email", String.valueOf(email));
        checkLogs("otpVerify", String.valueOf(otpVerify));
        checkLogs("phoneUid", String.valueOf(phoneUid));
        checkLogs("createdAt", String.valueOf(createdAt));
        checkLogs("loginCount", String.valueOf(loginCount));
        checkLogs("roleId", String.valueOf(roleId));
        checkLogs("__v", String.valueOf(__v));

        callback.grabEmail(email);

        // Argument order differs from the parse order: the six strings come first, then `otpNo`,
        // `loginCount`, `roleId` and `__v`.
        userData = new DataRepeat(id, appsData, email, otpVerify, phoneUid, createdAt, otpNo, loginCount, roleId, __v);
        dataList.add(userData);

        sharedPref.saveDataRepeat(userData);
    }

    public void checkLogs(String tag, String message) {
        // Logs at verbose level under the given tag.
        Log.v(tag, message);
    }

    public boolean giveValidity() {
        return this.validity;
    }

    public void passValidity(boolean validity) {
        this.validity = validity;
    }

    public int passStatusCodeForAlertDialog() {
        checkLogs("WhatISt", String.valueOf(STATUS_CODE));
        return STATUS_CODE;
    }

}
