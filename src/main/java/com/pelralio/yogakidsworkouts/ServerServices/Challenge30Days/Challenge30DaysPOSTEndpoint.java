/*
 * Uploads the number of completed 30-day challenge days to the server. setUpJsonForBody creates
 * the SharedPreference if needed, loads the stored session and user models and passes them to
 * extractFeatureAndSetUpJson. That method reads the local day count, builds the JSON body and
 * starts a thread that calls sendPOSTRequest. The server's reply and any error are ignored, so
 * local state is never changed here.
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
import com.pelralio.yogakidsworkouts.ServerServices.Models.DataRepeat;
import com.pelralio.yogakidsworkouts.ServerServices.Models.SessionRepeat;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;

import org.json.JSONException;
import org.json.JSONObject;

public class Challenge30DaysPOSTEndpoint {

    private static final String BASE_URL_POST_CHALLENGE = "https://backend.example/dayschallengedatastore";
    public Context mContext;
    RequestQueue requestQueue;
    JSONObject json;
    JsonObjectRequest request;
    SessionRepeat sessionRepeat;
    DataRepeat dataRepeat;
    SharedPrefUtil prefUtil;
    SharedPreference sharedPreference;
    /**
     * Last day count read from sharedPreference; keeps its previous value when a read fails.
     */
    int day = 0;

    String text = "";


    public Challenge30DaysPOSTEndpoint(Context context) {
        mContext = context;
        prefUtil = new SharedPrefUtil(context);
    }


    public void extractFeatureAndSetUpJson(SessionRepeat sessionRepeat, DataRepeat dataRepeat) {
        long originalMaxAge = sessionRepeat.getCookie().getOriginalMaxAge();
        String expires = sessionRepeat.getCookie().getExpires();
        boolean httpOnly = sessionRepeat.getCookie().isHttpOnly();
        String path = sessionRepeat.getCookie().getPath();
        String userId = sessionRepeat.getUserId();
        String email = dataRepeat.getEmail();
        // Needs sharedPreference from setUpJsonForBody; when it is null the NullPointerException
        // is caught and day keeps its previous value, 0 on a fresh instance.
        try {
            /*Getting Number of Days Completed*/
            day = sharedPreference.getChallengeCompleted(mContext);
        }catch (NullPointerException e){

            e.printStackTrace();
        }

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
            json.put("day", day);

            // A negative count is sent raised by one, overwriting the key set above: -1 is sent as
            // 0, -3 as -2.
            if (day < 0){

                json.put("day", day + 1);
            }

            Log.d("DayIsHere",String.valueOf(day));

        } catch (JSONException e) {

            throw new RuntimeException(e);
        }


        /*Uploading Data to server*/
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                sendPOSTRequest();
            }
        });
        thread.start();
    }


    public void sendPOSTRequest() {

        // Nothing to send until extractFeatureAndSetUpJson has built a body.
        if (json == null){
            return;
        }

        // The queue is created once per instance and reused by later uploads.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(mContext);
        request = new JsonObjectRequest(Request.Method.POST, BASE_URL_POST_CHALLENGE ,json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        
                    }
                },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }
        );

        requestQueue.add(request);

    }

    public void setUpJsonForBody() {

        // Reuses an existing instance so repeated uploads from one object share it.
        if (sharedPreference == null){
            sharedPreference = new SharedPreference("pref_name",  "pref_key");
        }

        // If either stored model is null, dereferencing it throws NullPointerException, which is
        // printed, and no upload happens.
        try {

            /*Getting session data*/
            sessionRepeat = prefUtil.getSessionRepeat();
            dataRepeat = prefUtil.getDataRepeat();
            extractFeatureAndSetUpJson(sessionRepeat,dataRepeat);

        }catch (NullPointerException e){

            e.printStackTrace();
        }
    }


}
