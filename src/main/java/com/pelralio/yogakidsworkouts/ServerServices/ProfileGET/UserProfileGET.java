/*
 * Fetches the user's email from the backend and shows it in a TextView. Hand in the view through
 * getViewReference first, then call grabSessionFromSP. That reads the stored SessionRepeat,
 * rebuilds it as JSON in the shared requestBody field and starts a thread that runs sendRequest.
 * sendRequest posts the body with Volley. Its listener stores the returned email, writes it (or a
 * fixed greeting) into the view, and toasts the server's message and code.
 */
package com.pelralio.yogakidsworkouts.ServerServices.ProfileGET;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelralio.yogakidsworkouts.ServerServices.Models.SessionRepeat;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileGET {

    private static final String BASE_URL_PROFILE_GET_ENDPOINT = "https://backend.example/profile";

    /**
     * Used for SharedPrefUtil, the Volley queue and every Toast.
     */
    public Context mContext;

    /**
     * Must be assigned through getViewReference before a response with code 200, 400 or 500
     * arrives, since the listener calls setText on it.
     */
    TextView emailView;

   RequestQueue requestQueue;

    JsonObjectRequest request;

    /**
     * Written by createJsonObjectForBody and read by sendRequest. If building fails with a
     * NullPointerException before it is reassigned, it keeps its previous value, which is null on
     * a first call.
     */
    JSONObject requestBody;

    SessionRepeat sessionRepeat;
    String bodyText = "";

    SharedPrefUtil prefUtil;

    /**
     * Assigned only by a response with code 200, so getEmail returns null until then.
     */
    String email;

    //Constructor
    public UserProfileGET(Context context) {

        this.mContext = context;

    }


    /**
     * Builds {"session":{"cookie":{originalMaxAge, expires, httpOnly, path},"userId":...}} from
     * the cookie and user id. Any JSONException is rethrown unchecked. A NullPointerException from
     * a null session or cookie is only printed, and the request thread is started either way.
     */
    private void createJsonObjectForBody(SessionRepeat session) {

        try {
            int maxAge = session.getCookie().getOriginalMaxAge();
            String expires = session.getCookie().getExpires();
            boolean httpOnly = session.getCookie().isHttpOnly();
            String path = session.getCookie().getPath();
            String userId = session.getUserId();

            JSONObject cookieObject = new JSONObject();
            try {
                cookieObject.put("originalMaxAge", maxAge);
                cookieObject.put("expires", expires);
                cookieObject.put("httpOnly", httpOnly);
                cookieObject.put("path", path);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            JSONObject sessionObject = new JSONObject();
            try {
                sessionObject.put("cookie", cookieObject);
                sessionObject.put("userId", userId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            JSONObject sessionModelObject = new JSONObject();
            requestBody = new JSONObject();
            try {
                requestBody.put("session", sessionObject);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }


            bodyText = sessionModelObject.toString();

        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        // sendRequest only creates a queue and enqueues the request, so this thread ends once that
        // is done; the answer comes later through the Volley listeners.
        Thread sendData = new Thread(new Runnable() {
            @Override
            public void run() {

                // Start network request process
                    sendRequest();

            }
        });
        sendData.start();
    }


    //-----------------Check Logs----------------------------
    public void checkLogos(String stage, String message) {
        Log.v(stage, message);
    }


    //---Pass EmailView Reference---
    public void getViewReference(TextView textView) {
        this.emailView = textView;
    }


    //---Grab SessionRepeat From Shared Pref---
    public void grabSessionFromSP() {
        // A new SharedPrefUtil is created on every call, bound to the context given to the
        // constructor.
        prefUtil = new SharedPrefUtil(mContext);
        sessionRepeat = prefUtil.getSessionRepeat();
        createJsonObjectForBody(sessionRepeat);
    }

    public String getEmail(){
        return email;
    }

    //-------------Send Request----------------
    public void sendRequest() {
        // A fresh RequestQueue is created for each request rather than reused.
        requestQueue = Volley.newRequestQueue(mContext);
         request = new JsonObjectRequest(
                Request.Method.POST, BASE_URL_PROFILE_GET_ENDPOINT, requestBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        String message;
                        int statusCode;
                        try {

                            // Both "message" and "code" must be in the body. If either is missing,
                            // a JSONException is rethrown as a RuntimeException before any view
                            // update or Toast.
                            message = response.getString("message");
                            statusCode = response.getInt("code");


                            if (statusCode == 200) {
                                // Only a NullPointerException is caught here. A missing "data" or
                                // "email" key throws JSONException, which the outer catch turns
                                // into a RuntimeException.
                                try {
                                   JSONObject dataObj = response.getJSONObject("data");
                                   email = dataObj.getString("email");
                                } catch (NullPointerException ex){

                                    ex.printStackTrace();

                                }
                                emailView.setText(email);
                            } else if (statusCode == 400 || statusCode == 500){

                                // Codes 400 and 500 replace the text with a fixed greeting. Any
                                // other non-200 code leaves the view as it was but still toasts
                                // below.
                                emailView.setText("Hii,");
                                checkLogos("MessageAndStatus", message + statusCode);

                            }

                        } catch (JSONException e) {

                            throw new RuntimeException(e);

                        }

                        // The Toast prefix is "Welcome!!" only for 200 and "Error!!" otherwise.
                        // For example, message "ok" with code 200 shows "Welcome!!ok 200".
                        if (statusCode == 200) {

                            Toast.makeText(mContext, "Welcome!!" + message + " " + statusCode, Toast.LENGTH_SHORT).show();

                        } else if (statusCode == 400) {

                            Toast.makeText(mContext, "Error!!" + message + " " + statusCode, Toast.LENGTH_SHORT).show();

                        } else if (statusCode == 500) {

                            Toast.makeText(mContext, "Error!!" + message + " " + statusCode, Toast.LENGTH_SHORT).show();

                        } else {

                            Toast.makeText(mContext, "Error!!" + message + " " + statusCode, Toast.LENGTH_SHORT).show();

                        }


                        checkLogos("Message&Status", message + " " + statusCode );


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures only show a Toast; neither the view nor email
                        // is touched.
                        Toast.makeText(mContext, "Error sending GET Request " + error.toString(), Toast.LENGTH_SHORT).show();
                    }
                });

        requestQueue.add(request);
    }

}
