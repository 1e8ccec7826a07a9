/*
 * Fetches the user's coin total from the server and stores it locally. prepareJson reads the saved
 * session cookie fields and user id from SharedPrefUtil and nests them in requestBody as
 * session.cookie and session.userId. It then starts a new thread that calls startNetworking.
 * startNetworking posts requestBody with Volley, and on a response whose code is 200 it saves
 * data.total_count through SharedPrefUtil.saveCoin. requestBody is the state the two methods share
 * and is null until prepareJson has run, so prepareJson must be called first.
 */
package com.pelralio.yogakidsworkouts.ServerServices.coin;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinGetEndpoint {

    public Context mContext;
    private static final String BASE_URL = "https://api.fitness-server.example/coindataget";

    SharedPrefUtil prefUtil;
    /**
     * Built by prepareJson and read by startNetworking on another thread; each prepareJson call
     * replaces it with a new object.
     */
    JSONObject requestBody;

    public CoinGetEndpoint(Context context)
    {
        this.mContext = context;
        prefUtil = new SharedPrefUtil(mContext);
    }

    public void prepareJson(){
        // Create the request body
        requestBody = new JSONObject();

        // Session object
        JSONObject sessionObject = new JSONObject();
        JSONObject cookieObject = new JSONObject();

        // These reads sit outside the try, so an exception from them is not caught by the
        // NullPointerException handler below and leaves prepareJson before any thread starts.
        int originalMaxAge = prefUtil.getSessionRepeat().getCookie().getOriginalMaxAge();
        String expires = prefUtil.getSessionRepeat().getCookie().getExpires();
        boolean httpOnly = prefUtil.getSessionRepeat().getCookie().isHttpOnly();
        String path = prefUtil.getSessionRepeat().getCookie().getPath();
        String userId = prefUtil.getSessionRepeat().getUserId();

        try {
            cookieObject.put("originalMaxAge", originalMaxAge);
            cookieObject.put("expires", expires);
            cookieObject.put("httpOnly", httpOnly);
            cookieObject.put("path", path);

            sessionObject.put("cookie", cookieObject);
            sessionObject.put("userId", userId);

            // Add session object to request body
            requestBody.put("session", sessionObject);
        } catch (JSONException e) {
            // A JSONException ends prepareJson with an unchecked exception, so no request thread
            // is started.
            throw new RuntimeException(e);
        }catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Start networking
        new Thread(new Runnable() {
            @Override
            public void run() {
                startNetworking();
            }
        }).start();
        // This runs on the calling thread, so it may log before or after startNetworking has
        // begun.
        Log.d("FinalMusicJson",String.valueOf(requestBody));
    }
    // Method to start the network request
    public void startNetworking() {
        // Nothing is sent when the body is empty, as happens when the try block stopped before
        // session was added.
        if (requestBody.length() == 0) {
            return;
        }

        RequestQueue queue = Volley.newRequestQueue(mContext);

        // Create the request
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, BASE_URL, requestBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String message = response.getString("message");
                            int status = response.getInt("code");

                            // Example: a reply of
                            // {"code":200,"message":"ok","data":{"total_count":15}} stores 15,
                            // while any other code only logs the code and message.
                            if (status == 200) {
                                JSONObject data = response.getJSONObject("data");
                               int  serverCount = data.getInt("total_count");
                               prefUtil.saveCoin(serverCount);

                            }else {
                                Log.d("StatusIs", String.valueOf(status) +" "+message);
                            }
                        } catch (JSONException e) {
                            // A reply missing message, code, data or total_count becomes an
                            // unchecked exception on the thread that delivers the response.
                            throw new RuntimeException(e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error is", String.valueOf(error));
                    }
                });

        // Add the request to the queue
        queue.add(request);
    }
}
