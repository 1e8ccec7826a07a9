/*
 * Fetches the user's 30-day challenge progress from the server and merges it into local
 * preferences. setUpJson loads the stored user and session models. extractFeatureAndSetUpJson
 * copies the session cookie fields, userId and email into the json field, then starts a thread
 * that calls startNetworkingRequest, which POSTs that body with Volley. On a response whose code
 * is 200, the server's day count is compared with the locally saved count and the larger one is
 * written back through sharedPreference. Errors and non-200 codes leave local progress unchanged.
 */
package com.pelralio.yogakidsworkouts.ServerServices.Challenge30Days;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelralio.yogakidsworkouts.ServerServices.CheckDataStored;
import com.pelralio.yogakidsworkouts.ServerServices.Models.DataRepeat;
import com.pelralio.yogakidsworkouts.ServerServices.Models.SessionRepeat;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;

import org.json.JSONException;
import org.json.JSONObject;

public class Challenge30DaysGETEndpoint {

    private static final String BASE_URL_GET_30DaysChallenge = "https://backend.example/dayschallengeget";
    public Context mContext;
    JSONObject json;
    SessionRepeat sessionRepeat;
    DataRepeat dataRepeat;
    SharedPrefUtil prefUtil;
    SharedPreference sharedPreference;
    CheckDataStored listener;

    public Challenge30DaysGETEndpoint(Context context) {
        mContext = context;
        prefUtil = new SharedPrefUtil(context);
    }

    /**
     * Builds the body as {session:{cookie:{originalMaxAge, expires, httpOnly, path}, userId},
     * email}. A null cookie or model throws NullPointerException here, which setUpJson catches, so
     * no request is sent.
     */
    private void extractFeatureAndSetUpJson(SessionRepeat sessionRepeat, DataRepeat dataRepeat) {
        long originalMaxAge = sessionRepeat.getCookie().getOriginalMaxAge();
        String expires = sessionRepeat.getCookie().getExpires();
        boolean httpOnly = sessionRepeat.getCookie().isHttpOnly();
        String path = sessionRepeat.getCookie().getPath();
        String userId = sessionRepeat.getUserId();
        String email = dataRepeat.getEmail();

        json = new JSONObject();
        JSONObject cookieJson = new JSONObject();
        JSONObject sessionJson = new JSONObject();

            try {

                 /*Creating JSON Object*/
                cookieJson.put("originalMaxAge", originalMaxAge);
                cookieJson.put("expires", expires);
                cookieJson.put("httpOnly", httpOnly);
                cookieJson.put("path", path);

                sessionJson.put("cookie", cookieJson);
                sessionJson.put("userId", userId);

                json.put("session", sessionJson);
                json.put("email", email);

            } catch (JSONException e) {

                throw new RuntimeException(e);
            }


           /*Sending request to server*/
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    startNetworkingRequest();
                }
            });
                thread.start();
    }

    public void getReferenceOfInterface(CheckDataStored listener){

        this.listener = listener;
    }

    /**
     * Must be called before startNetworkingRequest runs; if either stored model is missing, the
     * stack trace is printed and nothing is sent.
     */
    public void setUpJson() {

            try {

                // Created before the request is sent because the response handler reads and writes
                // the challenge count through this field.
                sharedPreference = new SharedPreference("pref_name", "pref_key");

                /*Getting user data*/
                dataRepeat = prefUtil.getDataRepeat();

                /*Getting session data*/
                sessionRepeat = prefUtil.getSessionRepeat();

                extractFeatureAndSetUpJson(sessionRepeat,dataRepeat);
            }catch (NullPointerException e){

                e.printStackTrace();
            }

    }

    /**
     * Depends on json and sharedPreference having been set by setUpJson; each call creates a new
     * RequestQueue.
     */
    public void startNetworkingRequest() {

        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                BASE_URL_GET_30DaysChallenge,
                json,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {


                        int statusCode = 0;

                        String message = "";
                        String user_id = "";
                        String email = "";
                        String dayString = "";

                            // A response without message or code throws a RuntimeException out of
                            // the listener.
                            try {
                                message = response.getString("message");
                                statusCode = response.getInt("code");
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }


                            if (statusCode == 200){
                                try {

                                    // A missing field or a non-numeric day is caught below and
                                    // leaves the local count untouched.
                                    JSONObject dataObject = response.getJSONObject("data");
                                    user_id = dataObject.getString("_id");
                                    dayString = dataObject.getString("day");
                                    email = dataObject.getString("email");

                                    Log.d("DayAfterGET",dayString);

                                    /*Comparing day count with server*/

                                    int day_local = sharedPreference.getChallengeCompleted(mContext);

                                    // Keeps the larger of the two counts: local 5 and server 3
                                    // saves 5, local 2 and server 7 saves 7; equal values save the
                                    // server's, which is the same number.
                                    if (day_local <= Integer.parseInt(dayString)){

                                        sharedPreference.saveChallengeCompleted(mContext, Integer.parseInt(dayString));
                                    }else if (day_local >= Integer.parseInt(dayString)){

                                        sharedPreference.saveChallengeCompleted(mContext, day_local);
                                    }else {

                                        sharedPreference.saveChallengeCompleted(mContext, Integer.parseInt(dayString));
                                    }

                                }catch (Exception e){


                                }
                            }

                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );

        requestQueue.add(jsonObjectRequest);

    }
}
