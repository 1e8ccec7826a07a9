/*
 * Starts an email sign-in by posting the email, a fixed apps_data value and the device ANDROID_ID.
 * `getUserInput` supplies the email; `sendGETSignInRequest` validates it, resolves the phone uid,
 * builds the JSON and enqueues the Volley request, on the calling thread or a new thread depending
 * on a stored resend flag. The email and phone id are saved to prefs before sending, and every
 * outcome reaches the callback through `grabStatusCode`. A 200 reply also shows a toast, sets
 * `currentStatus` and clears the resend flag.
 */
package com.pelralio.yogakidsworkouts.ServerServices.SignInRepeat;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelralio.yogakidsworkouts.ServerServices.CustomToast;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInRequestEndpoint {

    private static final String BASE_URL_SIGN_IN = "https://api.example/signin";
    /**
     * Set to true only by a 200 reply and never reset, so on one instance it stays true after
     * later failures.
     */
    boolean currentStatus = false;
    boolean emailValid;

    private static final String EMAIL_KEY = "email";
    private static final String DATA_KEY = "apps_data";
    private static final String ID_KEY = "phone_uid";
    /**
     * Sent as the "apps_data" value in every request.
     */
    private static final String apps_data = "Kids Workout";

    JsonObjectRequest jsonRequest;
    RequestQueue requestQueue;
    public String mEmail = "";
    public String mUserId = "";

    public Context mContext;
    public JSONObject mObject;

    SignInCallback callback;

    SharedPrefUtil sharedPref;

    AlertDialog alertDialog;


    public SignInRequestEndpoint(Context context) {
        mContext = context;
        sharedPref = new SharedPrefUtil(mContext);
    }

    public void grabSignInCallbackReference(SignInCallback signInCallback) {
        callback = signInCallback; // pass reference to the variable
    }
    public void getAlertDialogReference(AlertDialog alt){
        alertDialog = alt;
    }
    public boolean getCurrentStatus() {
        return this.currentStatus;
    }

    /**
     * Copies `mEmail` and `mUserId` at call time, so it must follow `getUserInput` and
     * `getCorrectPhoneUid`.
     */
    public void createSignInJson() {
        mObject = new JSONObject();

        try {
            mObject.put(EMAIL_KEY, mEmail);
            mObject.put(DATA_KEY, apps_data);
            mObject.put(ID_KEY, mUserId);
        } catch (JSONException exe) {
            throw new RuntimeException(exe);
        }
    }

    /**
     * Returns only whether the email passed local validation; the server result arrives later
     * through the callback. An invalid email sends nothing and reports 400 synchronously, so the
     * callback must already be set.
     */
    public boolean sendGETSignInRequest() {

        emailValid = validateEmail();
        getCorrectPhoneUid();
        createSignInJson();

        //Testing
        Log.d("Check55", String.valueOf(emailValid));

        if (emailValid) {
            // With the stored resend flag true, the request is enqueued on the calling thread;
            // otherwise it is enqueued from a new thread. Volley performs the network work in both
            // cases.
            if (sharedPref.getCurrentResendStatus()) {
                setUpJsonRequest();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        setUpJsonRequest();
                    }
                }).start();
            }
        } else {
            callback.grabStatusCode(400);
        }

        return emailValid;
    }

    public void setUpJsonRequest() {

        // Saved before the request is sent, so prefs hold these values even when the request
        // fails; the OTP step reads them back from prefs.
        sharedPref.saveEmail(mEmail);
        sharedPref.savePhoneId(mUserId);

        // Initialize the request queue for sending requests
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(mContext);

        jsonRequest = new JsonObjectRequest(Request.Method.POST, BASE_URL_SIGN_IN, mObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                int statusCode;
                String message;
                try {
                    message = response.getString("message");
                    statusCode = response.getInt("code");

                } catch (JSONException jsonException) {
                    throw new RuntimeException(jsonException);
                }

                // A 200 reply must carry an "email" field, or the listener throws.
                if (statusCode == 200) {
                    String emailToast;
                    try {
                        emailToast = response.getString("email");
                    } catch (JSONException jsonException) {
                        throw new RuntimeException(jsonException);
                    }
                    CustomToast.showText(mContext, "Please Check Your Email:\n" + emailToast,Toast.LENGTH_LONG);
                    callback.grabStatusCode(statusCode);
                    currentStatus = true;
                    // Clearing the flag makes the next `sendGETSignInRequest` take the new-thread
                    // branch.
                    sharedPref.saveCurrentResendStatus(false);
                } else {
                    callback.grabStatusCode(statusCode);

                    //Testing
                    Log.d("Status Code is", String.valueOf(statusCode));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors show a toast and reach the callback as code 500.
                Toast.makeText(mContext, "Error!! Try After Some Time" + error, Toast.LENGTH_SHORT).show();
                Log.v("ErrorIs", error.toString());
                callback.grabStatusCode(500);
            }
        });

        requestQueue.add(jsonRequest);
    }

    public boolean validateEmail() {
        boolean validate = false;

        if (mEmail.isEmpty()) {
            CustomToast.showText(mContext, "Email is Empty",Toast.LENGTH_SHORT);
        } else if (!mEmail.isEmpty()) {
            Pattern pattern = Pattern.compile("^[A-Za-z0-9+_.-]+@(.+)$");
            Matcher matcher = pattern.matcher(mEmail);
            validate = matcher.matches();
            if (!validate) {
                CustomToast.showText(mContext, "Enter A Valid Email",Toast.LENGTH_SHORT);
            }
        }
        return validate;
    }

    /**
     * An empty or missing ANDROID_ID leaves mUserId unchanged, so the previous value, initially
     * empty, is sent as phone_uid.
     */
    public void getCorrectPhoneUid() {

        String androidIdUnique = "";
        try {
            androidIdUnique = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null ID makes `toString()` throw; the catch lets the null check below handle that
            // case.
            Log.v("AndroidIDUniq", androidIdUnique.toString());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (androidIdUnique == null || androidIdUnique.isEmpty()) {
            Toast.makeText(mContext, "Your Device Id is Not Valid,Try Restarting Device", Toast.LENGTH_SHORT).show();
        } else if (!androidIdUnique.isEmpty()) {
            mUserId = androidIdUnique;
        }
    }
    /**
     * Must be called before `sendGETSignInRequest`; otherwise `mEmail` stays empty and validation
     * fails.
     */
    public void getUserInput(String email){
        mEmail = email;
    }

}
