/*
 * Downloads the user's stored shop data and merges it into the item lists saved on the device.
 * Call setUpJson first: it reads the session and email from SharedPrefUtil, builds requestBody,
 * and starts a thread running startNetworkingProcess. That method resets the per-category arrays
 * and index lists, returns early on an empty body, and otherwise posts the body with Volley. On
 * code 200 the listener copies the "mats" array into matIndexes and passes it to
 * getAllPurchasedItem. That method looks each index up in the lists stored under mat_list,
 * pet_list, bg_list and pot_list and saves every non-empty list back.
 */
package com.pelralio.yogakidsworkouts.ServerServices.ShopsItemsBackend;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelralio.yogakidsworkouts.ServerServices.CheckDataStored;
import com.pelralio.yogakidsworkouts.purchaseitems.models.PurchaseItem;
import com.pelralio.yogakidsworkouts.purchaseitems.repo.Repository;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemsGETEndpoint {

    private static final String BASE_URL_GET_ITEMS = "https://backend.example/gamedataget";

    Context context;

    SharedPrefUtil prefUtil;

    JSONObject requestBody;

    String statusText = "";
    String messageText = "";
    String tagText = "";
    int responseCode = 0;

    /**
     * Hold the four arrays from the last 200 response; the entries of matsArray are what get
     * copied into matIndexes.
     */
    JSONArray matsArray, plantsArray, petsArray, backgroundsArray;

    ArrayList<Integer> matIndexes;
    ArrayList<Integer> plantIndexes;
    ArrayList<Integer> petIndexes;
    ArrayList<Integer> backgroundIndexes;



    CheckDataStored callback;

    //Constructor
    public ItemsGETEndpoint(Context context) {

        this.context = context;

    }
    //----Apply item indexes from the server to the stored lists---
    private void getAllPurchasedItem(ArrayList<Integer> indexes) {
        //Initialize all shared pref lists
        ArrayList<PurchaseItem> mats = Repository.getListByType("mat_list", context);
        // Each list is loaded once before the loop, so all index updates are applied to these
        // in-memory copies and written back together at the end.
        ArrayList<PurchaseItem> pets = Repository.getListByType("pet_list", context);
        ArrayList<PurchaseItem> backgrounds = Repository.getListByType("bg_list", context);
        ArrayList<PurchaseItem> pots = Repository.getListByType("pot_list", context);


        // Each server index is looked up in all four lists, so one index can update several lists.
        // A match replaces the element that indexOf finds, keeping list size and order. This needs
        // the returned item to be equal to an element already in that list; otherwise indexOf
        // gives -1 and set throws IndexOutOfBoundsException.
        for (Integer purchaseIndex : indexes){

            PurchaseItem item = Repository.getItemByIndex(context, purchaseIndex, "mat_list");
            if (item != null){
                int i = mats.indexOf(item);
                mats.set(i, item);
            }

            PurchaseItem petItem = Repository.getItemByIndex(context, purchaseIndex, "pet_list");
            if (petItem != null){
                int i = pets.indexOf(petItem);
                pets.set(i, petItem);
            }

            PurchaseItem bgItem = Repository.getItemByIndex(context, purchaseIndex, "bg_list");
            if (bgItem != null){
                int i = backgrounds.indexOf(bgItem);
                backgrounds.set(i, bgItem);
            }

            PurchaseItem potItem = Repository.getItemByIndex(context, purchaseIndex, "pot_list");
            if (potItem != null){
                int i = pots.indexOf(potItem);
                pots.set(i, potItem);

            }
        }

        Log.d("ItemGet", " list1 " + mats.size());
        Log.d("ItemGet", "list2" + mats.size());
        Log.d("ItemGet", "list3" + mats.size());
        Log.d("ItemGet", "list4" + mats.size());


        //Save each list that is not empty
        if (mats.size() > 0){

            // prefUtil is the instance created in setUpJson, which runs before this path. An empty
            // list is skipped, so whatever is already stored under that key stays.
            prefUtil.saveItemArrayList(mats, "mat_list");

        }

        if (pets.size() > 0){

            prefUtil.saveItemArrayList(pets, "pet_list");

        }

        if (backgrounds.size() > 0){

            prefUtil.saveItemArrayList(backgrounds, "bg_list");

        }

        if (pots.size() > 0){

            prefUtil.saveItemArrayList(pots, "pot_list");

        }

    }



    //---------Method To start Networking Process----------
    private void startNetworkingProcess() {

        // Reset on every run so a repeated call starts from empty lists instead of appending to
        // the previous indexes.
        matsArray = new JSONArray();
        petsArray = new JSONArray();
        plantsArray = new JSONArray();
        backgroundsArray = new JSONArray();

        matIndexes = new ArrayList<>();
        petIndexes = new ArrayList<>();
        plantIndexes = new ArrayList<>();
        backgroundIndexes = new ArrayList<>();

        // After a normal setUpJson the body has two keys (email and session). A length of 0 stops
        // here before any queue is created.
        if (requestBody.length() == 0) {
            return;
        }


        //------Volley Network request-------
        RequestQueue requestQueue = Volley.newRequestQueue(context);

        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST, BASE_URL_GET_ITEMS, requestBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // A missing "code" key throws JSONException, rethrown as a
                            // RuntimeException inside the listener.
                            responseCode = response.getInt("code");


                            // Any code other than 200 is ignored: nothing is parsed or saved.
                            if (responseCode == 200) {
                                JSONObject dataObject = response.getJSONObject("data");
                                matsArray = dataObject.getJSONArray("mats");
                                plantsArray = dataObject.getJSONArray("plants");
                                petsArray = dataObject.getJSONArray("pets");
                                backgroundsArray = dataObject.getJSONArray("backgrounds");

                                for (int i = 0; i < matsArray.length(); i++) {

                                    // The cast needs every entry to be an integer. For example
                                    // [2,5] gives matIndexes [2, 5]; a string entry would throw
                                    // ClassCastException.
                                    matIndexes.add((Integer) matsArray.get(i));

                                }

                                // Called only after the whole array is copied, so the stored lists
                                // are updated once per response.
                                getAllPurchasedItem(matIndexes);

                            }


                        } catch (JSONException e) {

                            throw new RuntimeException(e);

                        }

                    }
                },
                new Response.ErrorListener() {
                    // Failures are dropped: nothing is stored and nothing is retried.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        requestQueue.add(request);
    }

    public void passInterfaceReference(CheckDataStored call){
        this.callback = call;
    }

    //-----set Up Json-----
    public void setUpJson() {
        // Every getSessionRepeat and getDataRepeat result, and its cookie, must be non-null.
        // Otherwise a NullPointerException reaches the caller and no thread is started.
        prefUtil = new SharedPrefUtil(context);
        int originalMaxAge = prefUtil.getSessionRepeat().getCookie().getOriginalMaxAge();
        String expires = prefUtil.getSessionRepeat().getCookie().getExpires();
        String path = prefUtil.getSessionRepeat().getCookie().getPath();
        boolean httpOnly = prefUtil.getSessionRepeat().getCookie().isHttpOnly();
        String userId = prefUtil.getSessionRepeat().getUserId();

        String email = prefUtil.getDataRepeat().getEmail();

        JSONObject sessionObject = new JSONObject();
        JSONObject cookieObject = new JSONObject();
        // Final shape is {"email":...,"session":{"cookie":{originalMaxAge, expires, httpOnly,
        // path},"userId":...}}.
        requestBody = new JSONObject();

        try {
            cookieObject.put("originalMaxAge", originalMaxAge);
            cookieObject.put("expires", expires);
            cookieObject.put("httpOnly", httpOnly);
            cookieObject.put("path", path);

            sessionObject.put("cookie", cookieObject);
            sessionObject.put("userId", userId);

            requestBody.put("email", email);
            requestBody.put("session", sessionObject);

        } catch (JSONException e) {

            throw new RuntimeException(e);

        }

        //-------------------------------
        Thread startNetworking = new Thread(new Runnable() {
            @Override
            public void run() {
                startNetworkingProcess();
            }
        });
        // requestBody and prefUtil are both assigned above before this thread starts, and
        // startNetworkingProcess and getAllPurchasedItem depend on them.
        startNetworking.start();
    }
}
