/*
 * Fetches the latest saved weight and date from the backend, stores them through SharedPrefUtil
 * and hands them to a listener. The caller sets the listener through passInterfaceReference, then
 * calls prepareJsonForGet. That method reads the saved session and email, builds the JSON body and
 * calls sendGETRequestToWeightTracker. sendGETRequestToWeightTracker sends the body as a POST
 * through a queue that is created lazily and reused by later calls. On a reply with code 200, the
 * weight and date are saved, the fetched flag is set and the listener is called. Other codes and
 * transport errors are only logged.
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
import com.pelralio.yogakidsworkouts.ServerServices.CheckDataStored;
import com.pelralio.yogakidsworkouts.ServerServices.Models.CookieRepeat;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.weight_tracker.weight_list.Weight_Trckers;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WeightTrackerGETEndpoint {
    private static final String BASE_URL_GET_ENDPOINT = "https://api.fitness-backend.example/weightdataget";
    JSONObject requestBody;

    /**
     * Must be set through passInterfaceReference before a reply with code 200 arrives, because the
     * success path calls it with no null check.
     */
    CheckDataStored listener;

    public Context mContext;

    // Networking Volley Request
    RequestQueue requestQueue;
    JsonObjectRequest request;

    public SharedPrefUtil mUtil;
    /**
     * Holds the stored cookie while prepareJsonForGet copies its values into locals.
     */
    CookieRepeat cookie;



    // ArrayList
    public ArrayList<Weight_Trckers> weightList;

    public WeightTrackerGETEndpoint(Context mContext) {
        this.mContext = mContext;
        weightList = new ArrayList<>();
    }

    public void checkLogos(String name, String message){
        Log.v(name, message);
    }

    public void passInterfaceReference(CheckDataStored listener){
        this.listener = listener;
    }

    /**
     * Builds {session:{cookie:{originalMaxAge,expires,httpOnly,path},userId},email} and sends it
     * at once.
     */
    public void prepareJsonForGet(){
        mUtil = new SharedPrefUtil(mContext);
        //Cookie Data

        cookie = mUtil.getSessionRepeat().getCookie();
        int originalMaxAge = cookie.getOriginalMaxAge();
        String expires = cookie.getExpires();
        boolean isHttponly = cookie.isHttpOnly();
        String path = cookie.getPath();

        //Getting User ID
        String userId = mUtil.getSessionRepeat().getUserId();

        //Email
        String email = mUtil.getDataRepeat().getEmail();


        //Storing in the necessary JSON objects
        JSONObject cookie = new JSONObject();
        JSONObject  session = new JSONObject();
        requestBody = new JSONObject();

        try {
            // cookie here is the local JSONObject declared just above, which shadows the
            // CookieRepeat field.
            cookie.put("originalMaxAge", originalMaxAge);
            cookie.put("expires", expires);
            cookie.put("httpOnly", isHttponly);
            cookie.put("path", path);

            checkLogos("pathWEIGHTGET", path);
            checkLogos("originalWeightGET", String.valueOf(originalMaxAge));
            checkLogos("userIDWeight", userId);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        try {
            session.put("cookie", cookie);
            session.put("userId", userId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        try {
            requestBody.put("session", session);
            requestBody.put("email", email);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        sendGETRequestToWeightTracker();


    }

    public void sendGETRequestToWeightTracker(){

        // A null body means prepareJsonForGet has not run yet, so nothing is sent.
        if(requestBody == null){
            return;
        }

        // Created once per instance and reused by later sends.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(mContext);

        checkLogos("SessionWeight", String.valueOf(requestBody));


        request = new JsonObjectRequest(Request.Method.POST, BASE_URL_GET_ENDPOINT, requestBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                String date, weight, message;
                int status;

                // message and code must both be present; a missing key throws from the callback.
                try {
                    message = response.getString("message");
                    status = response.getInt("code");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }


                if (status == 200){

                    try {
                        //Nested data object
                        JSONObject dataObj = response.getJSONObject("data");
                        date  = dataObj.getString("date");
                        weight  = dataObj.getString("weight");

                        // weight arrives as a string and is parsed to a float, so "42.5" becomes
                        // 42.5f. A value that is not a number throws NumberFormatException, which
                        // is not caught here.
                        mUtil.saveWeight(Float.parseFloat(weight));
                        mUtil.saveDate(date);

                        // The weight and date are saved and the fetched flag is set before the
                        // listener is told.
                        mUtil.saveWeightFetchedStatus(true);
                        WeightTrackerGETEndpoint.this.listener.dataWeightStored(Float.parseFloat(weight), date);


                        checkLogos("weight%date", weight+" "+date);

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    checkLogos("email","");
                    checkLogos("weightString", weight);
                    checkLogos("date", date);

                }

                // This chain also runs after the 200 branch. A code of 200 is neither 401 nor 500,
                // so it reaches the final else and is logged as well.
                if (status == 401){

                    Log.d("ErrorIsWeightGET",message+" "+status+" ");

                }else if (status == 500){

                    Log.d("ErrorIsWeightGET",message+" "+status+" ");

                }else{
                    Log.d("ErrorIsWeightGET",message+" "+status+" ");
                }
            }
        }, new Response.ErrorListener() {
            // Transport errors are only logged; the listener is not called.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ErrorIsWeightGET", String.valueOf(error));
            }
        }) ;

        requestQueue.add(request);

    }


}
