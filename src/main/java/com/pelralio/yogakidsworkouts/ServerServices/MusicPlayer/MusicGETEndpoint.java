/*
 * Fetches the music list kept on the server and saves it on the device when it is longer than the
 * saved one. prepareJsonForBody turns the stored session into requestBody and starts a thread
 * running startNetworking, which posts that body through a Volley queue. The response listener
 * turns the reply's quiet array into MusicModel objects and hands them to musicPrefs. Failed
 * requests and reply codes other than 200 change nothing on the device.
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
import com.pelralio.yogakidsworkouts.ServerServices.CheckDataStored;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;
import com.pelralio.yogakidsworkouts.util.SharedPreference;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MusicGETEndpoint {
    private static final String BASE_URL_ENDPOINT_GET_MUSIC = "https://api.fitness-service.example/musicget";
    public Context mContext;
    JSONObject requestBody;
    JsonObjectRequest request;
    RequestQueue requestQueue;
    JSONArray quietArray;
    JSONArray windArray;
    SharedPreference sharedPreference;
    SharedPrefUtil musicPrefs;
    CheckDataStored checkDataStored;
    SharedPrefUtil sharedPrefUtil;
    ArrayList<MusicModel> musicList;
    boolean ready = false;

    public MusicGETEndpoint(Context mContext) {
        this.mContext = mContext;
        // musicPrefs is made once per instance and is the store that the response listener
        // compares against and saves into.
        musicPrefs = new SharedPrefUtil(mContext);
    }

    private void checkLogos(String logos, String text) {
        Log.v(logos, text);
    }

    /**
     * Logs ready under the CHECKSTAT tag and returns true on every call, whatever ready holds.
     */
    public boolean checkStatus() {
        Log.v("CHECKSTAT",String.valueOf(ready));
        return true;
    }

    public void getInterfaceReference(CheckDataStored checkDataStored) {
        this.checkDataStored = checkDataStored;
    }

    public void prepareJsonForBody() {
        sharedPrefUtil = new SharedPrefUtil(mContext);
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("pref_name", "pref_key");
        }
        requestBody = new JSONObject();
        JSONObject sessionObject = new JSONObject();
        JSONObject cookiesObject = new JSONObject();

        // Each value calls getSessionRepeat() again; a null session or cookie throws
        // NullPointerException here, before the try, so it reaches the caller and not the catch
        // below.
        int originalMaxAge = sharedPrefUtil.getSessionRepeat().getCookie().getOriginalMaxAge();
        String expires = sharedPrefUtil.getSessionRepeat().getCookie().getExpires();
        boolean httpOnly = sharedPrefUtil.getSessionRepeat().getCookie().isHttpOnly();
        String path = sharedPrefUtil.getSessionRepeat().getCookie().getPath();
        String userId = sharedPrefUtil.getSessionRepeat().getUserId();


        try {
            // The body takes the form {"session":{"cookie":{four values},"userId":...}}; put with
            // a null value removes the key, so a null expires, path or userId is left out.
            cookiesObject.put("originalMaxAge", originalMaxAge);
            cookiesObject.put("expires", expires);
            cookiesObject.put("httpOnly", httpOnly);
            cookiesObject.put("path", path);
            sessionObject.put("cookie", cookiesObject);
            sessionObject.put("userId", userId);
            requestBody.put("session", sessionObject);


        } catch (JSONException e) {
            throw new RuntimeException(e);
        } catch (NullPointerException nullPointer) {
            nullPointer.printStackTrace();
        }

        // The network step runs on a new thread, but Volley by default still delivers the reply to
        // the listener on the main thread.
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                startNetworking();
            }
        });

        th.start();
        checkLogos("FinalMusicJsonGET", String.valueOf(requestBody));

    }

    /**
     * Resets both arrays and creates the Volley queue on the first call. Returns without sending
     * when requestBody has no keys.
     */
    public void startNetworking() {
        // Resetting both arrays first means a reply that fails before the quiet array is read
        // leaves them empty, not holding the previous reply's tracks.
        windArray = new JSONArray();
        quietArray = new JSONArray();

        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(mContext);
        // requestBody must already exist: on an instance whose prepareJsonForBody never ran, this
        // length() call is made on null.
        if (requestBody.length() == 0) {
            return;
        }
        request = new JsonObjectRequest(Request.Method.POST, BASE_URL_ENDPOINT_GET_MUSIC, requestBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                int code;
                try {
                    // message is read only to require the key; a reply missing message or code
                    // throws RuntimeException out of the listener, unlike the data block below,
                    // whose errors are only printed.
                    response.getString("message");
                    code = response.getInt("code");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Any other code is ignored without logging, so the saved list stays as it was.
                if (code == 200) {
                    try {
                        // The reads of _id, email, createAt and __v discard their values, so they
                        // only make the block fail when a key is missing. The catch then prints
                        // the error and drops the whole reply without saving.
                        JSONObject DataObjectData = response.getJSONObject("data");
                        DataObjectData.getString("_id");
                        DataObjectData.getString("email");
                        DataObjectData.getString("createAt");
                        DataObjectData.getInt("__v");
                        quietArray = DataObjectData.getJSONArray("quiet");
                        windArray = DataObjectData.getJSONArray("wind");
                        // The list is rebuilt for each reply; by the test after the loop, with 4
                        // tracks saved, a reply of 6 quiet names replaces them while one of 4 or
                        // fewer does not, and an empty reply is never saved.
                        musicList = new ArrayList<>();
                        // Each entry is cast to String, so a non-string element throws
                        // ClassCastException, which the catch prints, and nothing is saved.
                        for(int i=0; i<quietArray.length(); i++){
                            musicList.add(new MusicModel((String) quietArray.get(i)));
                        }
                        // Only store the server list when it holds more tracks than the saved one
                        if(!musicList.isEmpty())
                            if (musicList.size()>musicPrefs.getMusicList().size())
                                musicPrefs.saveMusicTotalList(musicList);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Network and HTTP errors are dropped here, leaving the saved list unchanged.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });


        requestQueue.add(request);
    }

}
