/*
 * Uploads the locally stored coin total to the server. prepareJson puts the saved session cookie
 * fields and user id into a session object, adds the saved email and the coin count under
 * total_count, then starts a new thread that calls startNetworking. startNetworking posts that
 * body with Volley and only logs the outcome: a non-200 code or a transport error is written to
 * the log, and nothing is stored on success. requestBody is null until prepareJson runs, so that
 * call must come first.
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

public class CoinsPostEndpoint {

    public Context mContext;
    private static final String BASE_URL = "https://api.fitness-server.example/coindatastore";

    SharedPrefUtil prefUtil;
    JSONObject requestBody;

    public CoinsPostEndpoint(Context context)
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

        // These reads are outside the try, so an exception from them leaves prepareJson before the
        // body is filled or any thread starts.
        int originalMaxAge = prefUtil.getSessionRepeat().getCookie().getOriginalMaxAge();
        String expires = prefUtil.getSessionRepeat().getCookie().getExpires();
        boolean httpOnly = prefUtil.getSessionRepeat().getCookie().isHttpOnly();
        String path = prefUtil.getSessionRepeat().getCookie().getPath();
        String userId = prefUtil.getSessionRepeat().getUserId();
        String email = prefUtil.getEmailSP();
        int countInt = prefUtil.getCoin();
        // The count is sent as a JSON string rather than a number, so a stored 42 goes out as
        // "total_count":"42".
        String count = String.valueOf(countInt);

        try {
            cookieObject.put("originalMaxAge", originalMaxAge);
            cookieObject.put("expires", expires);
            cookieObject.put("httpOnly", httpOnly);
            cookieObject.put("path", path);


            sessionObject.put("cookie", cookieObject);
            sessionObject.put("userId", userId);

            // Add session object to request body
            requestBody.put("session", sessionObject);
            // email and total_count sit at the top level beside session, not inside it.
            requestBody.put("email", email);
            requestBody.put("total_count", count);
        } catch (JSONException e) {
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
        // This is logged on the calling thread, possibly before the request is built.
        Log.d("FinalMusicJson",String.valueOf(requestBody));
    }
    // Method to start the network request
    public void startNetworking() {
        // Nothing is posted if the try block stopped before session was added.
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

                            // A 200 response is accepted without reading any other field.
                            if (status != 200) {
                                Log.d("Error is", String.valueOf(status) +" "+message);
                            }
                        } catch (JSONException e) {
                            // A reply without message or code becomes an unchecked exception on
                            // the delivering thread.
                            throw new RuntimeException(e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("ErrorIs", String.valueOf(error));
                    }
                });

        // Add the request to the queue
        queue.add(request);
    }
}
