/*
 * Uploads a music list to the server together with the stored session and email. The caller passes
 * the list to getMusicList, then calls createJsonArrayForItems to turn it into quietArray, then
 * prepareJsonForBody, which builds requestBody and starts a thread running startNetworking to post
 * it through Volley. The reply is only parsed for a log line, so nothing on the device changes
 * whatever the server answers.
 */
package com.pelralio.yogakidsworkouts.ServerServices.MusicPlayer;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MusicPOSTEndpoint {
    private static final String BASE_URL_POST_MUSIC = "https://api.fitness-service.example/musicstore";
    public Context mContext;
    JSONObject requestBody;
    JsonObjectRequest request;
    RequestQueue requestQueue;
    SharedPrefUtil sharedPrefUtil;
    JSONArray quietArray;
    ArrayList<MusicModel> musicList;

    String tagOne = "";
    String tagTwo = "";

    public MusicPOSTEndpoint(Context mContext) {
        this.mContext = mContext;
    }

    public void checkLogos(String logos, String text) {
        Log.v(logos, text);
    }

    /**
     * Copies each model's musicName into a fresh array in list order; musicList must have been set
     * first, or the loop throws NullPointerException.
     */
    public void createJsonArrayForItems() {
        quietArray = new JSONArray();
        for (MusicModel musicModels : musicList) {
            quietArray.put(musicModels.musicName);
        }
    }

    /**
     * Stores the caller's list by reference, so edits the caller makes before
     * createJsonArrayForItems runs appear in the upload.
     */
    public void getMusicList(ArrayList<MusicModel> musicModels) {

        this.musicList = musicModels;
    }

    public void prepareJsonForBody() {
        sharedPrefUtil = new SharedPrefUtil(mContext);

        requestBody = new JSONObject();
        JSONObject sessionObject = new JSONObject();
        JSONObject cookiesObject = new JSONObject();

        // As in MusicGETEndpoint, a null session or cookie throws here, before the try, and
        // reaches the caller.
        int originalMaxAge = sharedPrefUtil.getSessionRepeat().getCookie().getOriginalMaxAge();
        String expires = sharedPrefUtil.getSessionRepeat().getCookie().getExpires();
        boolean httpOnly = sharedPrefUtil.getSessionRepeat().getCookie().isHttpOnly();
        String path = sharedPrefUtil.getSessionRepeat().getCookie().getPath();
        String userId = sharedPrefUtil.getSessionRepeat().getUserId();
        String emailSP = sharedPrefUtil.getEmailSP();


        try {
            cookiesObject.put("originalMaxAge", originalMaxAge);
            cookiesObject.put("expires", expires);
            cookiesObject.put("httpOnly", httpOnly);
            cookiesObject.put("path", path);
            sessionObject.put("cookie", cookiesObject);
            sessionObject.put("userId", userId);
            requestBody.put("session", sessionObject);
            // put drops a key whose value is null, so a null email is left out, and if
            // createJsonArrayForItems never ran, the body has no quiet key.
            requestBody.put("email", emailSP);
            requestBody.put("quiet", quietArray);


        } catch (JSONException e) {
            throw new RuntimeException(e);
        } catch (NullPointerException nullPointer) {
            nullPointer.printStackTrace();
        }

        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                startNetworking();
            }
        });

        th.start();


        checkLogos("FinalMusicJson", String.valueOf(requestBody));

    }

    public void startNetworking() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(mContext);
        // An empty list sends nothing, though the queue has already been created; a quietArray
        // that was never built throws here on the background thread.
        if (quietArray.length() == 0) {
            return;
        }
        if (requestBody.length() == 0) {
            return;
        }
        request = new JsonObjectRequest(Request.Method.POST, BASE_URL_POST_MUSIC, requestBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // A missing data, message, code or data field throws JSONException, which is only
                // printed. The values are read only for the log line.
                try {
                    JSONObject DataObjectData = response.getJSONObject("data");
                    String message = response.getString("message");
                    int code = response.getInt("code");

                    // These discarded reads make the log line depend on all six data keys being
                    // present.
                    DataObjectData.getString("_id");
                    DataObjectData.getString("quiet");
                    DataObjectData.getString("wind");
                    DataObjectData.getString("email");
                    DataObjectData.getString("createAt");
                    DataObjectData.getInt("__v");
                    checkLogos("MessageAndCodeMusicPost", message + " " + String.valueOf(code) + " DataObject" + DataObjectData);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Failures are dropped, so the caller gets no sign that the upload did not happen.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        requestQueue.add(request);

    }
}
