/*
 * Signs the user out by posting the saved session back to the logout endpoint and showing the
 * result in a toast. setUpJsonForSession reads the stored session through SharedPrefUtil, builds
 * the nested JSON body and then calls setNetworkingRequest, which queues a Volley POST with that
 * body. Both requestBody and prefs are set only in setUpJsonForSession, so that method is the
 * entry point. Calling setNetworkingRequest on its own first would queue the request with a null
 * body and leave prefs unset for the success toast. The reply is judged by the code field inside
 * the JSON, not by the HTTP status.
 */
package com.pelralio.yogakidsworkouts.ServerServices.SignOutSettings;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelralio.yogakidsworkouts.ServerServices.CustomToast;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SignOutUserSettings {

    /**
     * Created lazily on the first send and then reused, so repeated sign-outs from one instance
     * share a queue.
     */
    RequestQueue requestQueue;
    JsonObjectRequest request;
    JSONObject requestBody;
    private static final String BASE_URL_SIGN_OUT = "https://api.fitness-backend.example/logout/";
    SharedPrefUtil prefs;

    public Context mContext;

    public SignOutUserSettings(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Thin wrapper over Log.v; name is used as the log tag.
     */
    public void checkLogos(String name, String message){
        Log.v(name, message);
    }

    // Setting the Networking Request
    public void setNetworkingRequest(){
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(mContext);
        // Volley delivers both listeners on the main thread, so the toasts can be shown directly
        // from them.
        request = new JsonObjectRequest(Request.Method.POST, BASE_URL_SIGN_OUT, requestBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String message;
                int status;

                // A body missing either message or code makes the getter throw, and the exception
                // is rethrown unchecked from the callback.
                try {
                    message = response.getString("message");
                    status = response.getInt("code");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                checkLogos("CheckStatusT", message +" "+String.valueOf(status));


                // Success is decided by the code value in the body. For example, a 2xx HTTP reply
                // whose body has code 401 still takes the error toast branch.
                if (status == 200){
                    CustomToast.showText(mContext, "Successfully Sign Out! \n"+prefs.getEmailSP(), Toast.LENGTH_SHORT );
                }else {
                    Toast.makeText(mContext, "Error!! "+message +" "+status, Toast.LENGTH_SHORT).show();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached for transport failures and for HTTP error statuses, which Volley reports
                // here instead of in onResponse.
                Toast.makeText(mContext, "Error during Sign Out!!"+error, Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(request);
    }

    /**
     * isFetchedFromServer is sent as remove_data_request, and the body takes the shape
     * {session:{cookie:{originalMaxAge,expires,httpOnly,path},userId},userId,remove_data_request}.
     */
    public void setUpJsonForSession(Boolean isFetchedFromServer){

        // A new SharedPrefUtil is made on each call and kept in prefs so the success toast can
        // read the email later.
        prefs = new SharedPrefUtil(mContext);
        JSONObject cookie = new JSONObject();
        JSONObject sessionInside = new JSONObject();
        requestBody = new JSONObject();
        //Cookie Data
        int originalMaxAge = prefs.getSessionRepeat().getCookie().getOriginalMaxAge();
        String expires = prefs.getSessionRepeat().getCookie().getExpires();
        String path = prefs.getSessionRepeat().getCookie().getPath();

        //Getting User ID
        String userId = prefs.getSessionRepeat().getUserId();

        boolean isHttponly = prefs.getSessionRepeat().getCookie().isHttpOnly();

        //Storing data in JSON objects
        try {
            cookie.put("originalMaxAge", originalMaxAge);
            cookie.put("expires", expires);
            cookie.put("httpOnly", isHttponly);
            cookie.put("path", path);

            sessionInside.put("cookie", cookie);
            sessionInside.put("userId", userId);

            requestBody.put("session", sessionInside);
            // userId is sent twice, once inside session and once at the top level.
            requestBody.put("userId", userId);
            requestBody.put("remove_data_request", isFetchedFromServer);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // The request is queued before the body is logged. Sending is asynchronous, so the log
        // line does not wait for the reply.
        setNetworkingRequest();
        checkLogos("MissionIs", String.valueOf(requestBody));

    }
}
