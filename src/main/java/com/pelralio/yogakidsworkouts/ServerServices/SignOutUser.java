/*
 * Logs the user out on the server and clears the stored user id. matchUserLoggedIn reads the
 * session JSON saved under PREF_KEY_FIRST_TIME_SIGNIN_DIALOG in the YogaApp preferences and POSTs
 * it to the logout endpoint. On a response code of 200 it shows a toast and calls
 * removeUserIdFromSession. Any Volley error shows an error toast and leaves the stored session as
 * it was.
 */
package com.pelralio.yogakidsworkouts.ServerServices;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelralio.yogakidsworkouts.ServerServices.Models.UserProfileModel;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignOutUser {

    public static final String PREF_KEY_FIRST_TIME_SIGNIN_DIALOG = "key_signin_dialog";

    private static final String BASE_URL_LOGOUT = "https://backend.example/logout/";
    SharedPrefUtil prefUtil;
    JSONObject json;
    String jsonString = "";
    Context context;
    boolean userIdRemoved = false;
    SharedPreferences sharedPreferences;

    /* For making the logout request*/
    RequestQueue requestQueue;
    public List<UserProfileModel> mList;
    public int status_Code;

    public SignOutUser(Context context) {

        this.context = context;
        prefUtil = new SharedPrefUtil(context);
        sharedPreferences = context.getSharedPreferences("YogaApp", Context.MODE_PRIVATE);
    }

    /**
     * Works on the string read when the request was built: {"userId":"u1","cookie":{...}} is saved
     * back as {"cookie":{...}}; apply writes to disk asynchronously.
     */
    private void removeUserIdFromSession() {

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            jsonObject.remove("userId");

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(PREF_KEY_FIRST_TIME_SIGNIN_DIALOG, jsonObject.toString());
            editor.apply();

            userIdRemoved = true;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    public boolean matchUserLoggedIn() {


        // Created once per instance from the application context and reused by later calls.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        mList = new ArrayList<>();
        // An absent entry gives "{}", so an empty object is posted; malformed stored text throws a
        // RuntimeException before any request is made.
        jsonString = sharedPreferences.getString(PREF_KEY_FIRST_TIME_SIGNIN_DIALOG, "{}");

        try {
            json = new JSONObject(jsonString);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST,
                BASE_URL_LOGOUT,
                json,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        int statusCode = 0;
                        try {
                            // A response without a numeric code field throws out of the listener,
                            // so the user id is kept.
                            statusCode = response.getInt("code");
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }


                        if (statusCode == 200) {
                            Toast.makeText(context.getApplicationContext(), "Logged Out Successfully...", Toast.LENGTH_SHORT).show();

                            removeUserIdFromSession();
                        }

                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                final String ERROR_MSG = "Error While Signing Out!";

                Toast.makeText(context.getApplicationContext(), ERROR_MSG, Toast.LENGTH_SHORT).show();

            }
        }
        );

        requestQueue.add(postRequest);

        // Read before this request's response arrives, so it reports whether an earlier call on
        // this instance removed the user id; a new instance returns false.
        return userIdRemoved;
    }

}
