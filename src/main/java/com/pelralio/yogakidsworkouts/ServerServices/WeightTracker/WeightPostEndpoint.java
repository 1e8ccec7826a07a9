/*
 * Posts one weight entry and its date to the backend, together with the saved session and email.
 * Calls must come in order. First, getWeightExtraData stores the date and weight in fields. Then
 * getSavedSession loads the session and user data and passes them to createJsonBody, which builds
 * the body from those fields and starts a thread that runs startNetworkingRequest. If
 * getWeightExtraData was not called first, date and weight go out as empty strings. A reply is
 * only logged, and only when its code is 200.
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

public class WeightPostEndpoint {
    private static final String BASE_URL_POST_WEIGHT = "https://api.fitness-backend.example/weightdatastore";

    public Context mContext;

    RequestQueue requestQueue;
    JsonObjectRequest request;
    JSONObject requestBody;

    SharedPrefUtil prefs;

    SessionRepeat session;
    DataRepeat data;
    /**
     * Both default to empty strings and are filled by getWeightExtraData; createJsonBody reads
     * them when it builds the body.
     */
    String date = "", weight = "";

    public WeightPostEndpoint(Context mContext) {
        this.mContext = mContext;
    }

    public void checkLogos(String name, String message){
        Log.v(name, message);
    }

    /**
     * Reads the session and data arguments rather than the fields. The body ends up as
     * {session:{cookie:{originalMaxAge,expires,httpOnly,path},userId},date,weight,email}.
     */
    public void createJsonBody(SessionRepeat session, DataRepeat data) {
        //Cookie Data
        int originalMaxAge = session.getCookie().getOriginalMaxAge();
        String expires = session.getCookie().getExpires();
        boolean isHttponly = session.getCookie().isHttpOnly();
        String path = session.getCookie().getPath();

        //Getting User ID
        String userId = session.getUserId();

        String email = data.getEmail();


        //Storing in the necessary JSON objects
        requestBody = new JSONObject();
        JSONObject cookie = new JSONObject();
        JSONObject  sessionJson = new JSONObject();

        // Each of the three try blocks turns a JSONException into an unchecked exception, so a
        // failed put stops the method before any request is started.
        try {
            cookie.put("originalMaxAge", originalMaxAge);
            cookie.put("expires", expires);
            cookie.put("httpOnly", isHttponly);
            cookie.put("path", path);

            checkLogos("WeightO", String.valueOf(originalMaxAge));
            checkLogos("expiresO", String.valueOf(expires));
            checkLogos("httpOnlyO", String.valueOf(isHttponly));


        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        try {
            sessionJson.put("cookie", cookie);
            sessionJson.put("userId", userId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        try {
            requestBody.put("session", sessionJson);
            requestBody.put("date", date);
            requestBody.put("weight", weight);
            requestBody.put("email", email);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Log.v("Weight123", weight);
        checkLogos("Date1234", date);


        // requestBody is complete before the thread starts, and Thread.start makes those writes
        // visible to it, so startNetworkingRequest sees the finished object.
        new Thread(new Runnable() {
            @Override
            public void run() {

                startNetworkingRequest();
            }
        }).start();

    }
    /**
     * Entry point after getWeightExtraData; it ends by calling createJsonBody, which sends the
     * request.
     */
    public void getSavedSession(){
        // Getting Saved Session Repeat and Data Repeat
        prefs = new SharedPrefUtil(mContext);
        // A NullPointerException thrown while reading the prefs is printed, and execution
        // continues with whatever session and data hold.
        try {
            session = prefs.getSessionRepeat();
            data = prefs.getDataRepeat();
        } catch (NullPointerException npe ){
            npe.printStackTrace();
        }

        checkLogos("SessionWT1", session.getUserId().toString());
        checkLogos("DataWT1", String.valueOf(data.getEmail()));

        createJsonBody(session, data);

    }

    /**
     * Only records the values; nothing is sent until getSavedSession runs.
     */
    public void getWeightExtraData(String date, String weight) {
        this.date = date;
        this.weight = weight;
        checkLogos("DateWT1", this.date);
        checkLogos("WeightWT1", this.weight);

        Log.d("WeightWithoutInternet1", this.date + " "+this.weight);

    }

    public void startNetworkingRequest() {

        checkLogos("SessionWeightPOST", String.valueOf(requestBody));

        // A fresh RequestQueue is built on every call, and the requestQueue and request fields are
        // overwritten each time.
        requestQueue = Volley.newRequestQueue(mContext);
        request = new JsonObjectRequest(Request.Method.POST, BASE_URL_POST_WEIGHT, requestBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // These locals shadow the date and weight fields, so inside this callback they
                // hold the values echoed back by the server.
                String message, _id, weight, email, date, createdAt;
                int _v, status;

                // Every key read here must be present, including data._id, createdAt and __v. Any
                // missing key throws from the callback before the code is checked.
                try {
                    message = response.getString("message");
                    JSONObject dataJson = response.getJSONObject("data");
                    _id = dataJson.getString("_id");
                    weight = dataJson.getString("weight");
                    email = dataJson.getString("email");
                    date = dataJson.getString("date");
                    createdAt = dataJson.getString("createdAt");
                    _v = dataJson.getInt("__v");


                    status = response.getInt("code");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }


                // Only code 200 is acted on, and then only by logging each field; other codes are
                // dropped without a log.
                if(status == 200){
                    checkLogos("messageWeight", message);
                    checkLogos("idWeight", _id);
                    checkLogos("weightWT", weight);
                    checkLogos("emailWeight", email);
                    checkLogos("dateWeighT", date);
                    checkLogos("createdAtWeight", createdAt);
                    checkLogos("vWeight", String.valueOf(_v));



                }


            }
        }, new Response.ErrorListener() {
            // Transport and HTTP errors are ignored without logging.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        requestQueue.add(request);

    }
}
