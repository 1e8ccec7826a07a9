/*
 * Asks the backend to delete the user's stored weight data by posting the saved session and email.
 * setUpJson pulls the session and user data from SharedPrefUtil and builds the JSON body. Only
 * when the saved login status is true does it start a background thread that calls
 * startNetworking. The reply body is ignored and failures are only logged, so callers get no
 * result back.
 */
package com.pelralio.yogakidsworkouts.ServerServices.WeightTracker;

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

import org.json.JSONException;
import org.json.JSONObject;

public class WeightDeleteEndpoint {
    private static final String BASE_URL_DELETE_WEIGHT = "https://api.fitness-backend.example/weightdatadelete";
    JSONObject requestBody;
    SessionRepeat session;
    DataRepeat data;
    SharedPrefUtil prefs;
    public Context context;

    /**
     * prefs is ready from construction, so setUpJson can be called right away.
     */
    public WeightDeleteEndpoint(Context context) {
        this.context = context;
        prefs = new SharedPrefUtil(context);
    }

    public void setUpJson(){
        session = prefs.getSessionRepeat();
        data = prefs.getDataRepeat();

        // originalMaxAge is read into a long here; JSONObject.put stores it as a number either
        // way.
        long originalMaxAge = session.getCookie().getOriginalMaxAge();
        String expires = session.getCookie().getExpires();
        boolean isHttpOnly = session.getCookie().isHttpOnly();
        String path = session.getCookie().getPath();


        String userId = session.getUserId();

        String email = data.getEmail();

        requestBody = new JSONObject();
        JSONObject cookie = new JSONObject();
        // This local JSONObject shadows the session field. From here on, session means the JSON
        // object, and the SessionRepeat values were already copied out above.
        JSONObject session = new JSONObject();

        try {
            cookie.put("originalMaxAge", originalMaxAge);
            cookie.put("expires", expires);
            cookie.put("httpOnly", isHttpOnly);
            cookie.put("path", path);

            session.put("cookie", cookie);
            session.put("userId", userId);

            requestBody.put("session", session);
            requestBody.put("email", email);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


        // When the user is logged out, the body is still built and kept in requestBody, but
        // nothing is sent.
        if (prefs.getCurrentLoginStatus()){
            // The thread only builds and queues the request; Volley does the network work on its
            // own threads.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    startNetworking(requestBody);
                }

            }).start();
        }

    }

    private void startNetworking(JSONObject requestBody) {
        // A new RequestQueue is created on every call rather than kept in a field.
        RequestQueue queue = Volley.newRequestQueue(context);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, BASE_URL_DELETE_WEIGHT, requestBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Logged under ErrorDeleteWeight; no retry or user message follows.
                Log.d("ErrorDeleteWeight", String.valueOf(error));

            }
        });


        queue.add(request);

    }
}
