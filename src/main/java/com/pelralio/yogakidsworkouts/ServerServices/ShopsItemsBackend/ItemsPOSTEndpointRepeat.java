/*
 * Uploads the indexes of purchased shop items from the locally saved lists to the backend.
 * setUpJson reads the session and email from SharedPrefUtil, builds requestBody, and starts a
 * thread running setUpPostRequest. Each of the mats, plants, pets and backgrounds keys gets the
 * result of a separate getAllPurchasedItem call, which scans all four stored lists and replaces
 * purchasedIndexes. setUpPostRequest posts only a non-empty body with more than four collected
 * indexes. Responses are logged only for codes other than 200, 400 and 500.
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
import com.pelralio.yogakidsworkouts.purchaseitems.models.PurchaseItem;
import com.pelralio.yogakidsworkouts.util.SharedPrefUtil;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemsPOSTEndpointRepeat {

    private static final String BASE_URL_POST_ITEMS = "https://backend.example/gamedatastore";
    public Context mContext;

    /**
     * Replaced on every getAllPurchasedItem call; setUpPostRequest reads the size left by the last
     * call.
     */
    ArrayList<Integer> purchasedIndexes;

    SharedPrefUtil prefUtil;

    ArrayList<Integer> itemsList;

    ArrayList<Integer> pendingIndexes = new ArrayList<>();

    HashSet<Integer> uniqueIndexes = new HashSet<>();

    RequestQueue requestQueue;

    JsonObjectRequest request;

    JSONObject requestBody;
    //---Method to get purchased Index----
    private JSONArray getAllPurchasedItem(){

        // prefUtil must already be assigned, which setUpJson does before its first call here.
        ArrayList<PurchaseItem> mats = prefUtil.getItemArrayList("mat_list");
        ArrayList<PurchaseItem> pets = prefUtil.getItemArrayList("pet_list");
        ArrayList<PurchaseItem> backgrounds = prefUtil.getItemArrayList("bg_list");
        ArrayList<PurchaseItem> pots = prefUtil.getItemArrayList("pot_list");
        purchasedIndexes = new ArrayList<>();

        // A NullPointerException from a null list or item stops the scan at that point. Indexes
        // collected so far are kept and still returned.
        try {

            if (mats.size() > 0) {

                for (PurchaseItem item : mats) {
                    // Indexes are gathered in list order: mats, pets, backgrounds, pots. For
                    // example, purchased mat 1, unpurchased mat 2 and purchased pet 7 give [1, 7];
                    // duplicates are kept.
                    if (item.getPurchased()) {
                        purchasedIndexes.add(item.getIndex());
                    }
                }
            }

            //Now check the other three lists
            if (pets.size() > 0) {

                for (PurchaseItem item : pets) {
                    if (item.getPurchased()) {
                        purchasedIndexes.add(item.getIndex());

                    }
                }

            }

            if (backgrounds.size() > 0) {
                for (PurchaseItem item : backgrounds) {
                    if (item.getPurchased()) {
                        purchasedIndexes.add(item.getIndex());

                    }
                }

            }

            if (pots.size() > 0) {
                for (PurchaseItem item : pots) {
                    if (item.getPurchased()) {
                        purchasedIndexes.add(item.getIndex());

                    }
                }

            }

        } catch (NullPointerException ex){
            ex.printStackTrace();
        }

        //Convert the arrayListOf purchasedIndexes into Jsonarray
        JSONArray purchasedArray = new JSONArray();
        for (int i = 0; i < purchasedIndexes.size(); i++){

            purchasedArray.put(purchasedIndexes.get(i));

        }

        Log.d("ITEAM POST", "purchasedIndex Size" + purchasedIndexes.size());
        return purchasedArray;

    }

    //-----------------Check Logs----------------------------
    public void checkLogos(String stage, String message) {
        Log.v(stage, message);
    }


    //Constructor
    public ItemsPOSTEndpointRepeat(Context context) {

        this.mContext = context;

    }

    /**
     * Stores the caller's list reference as is.
     */
    public void getItemsList(ArrayList<Integer> itemsList){

        this.itemsList = itemsList;

    }



    //-----Set Up route path and Send backeend the request----
    public void setUpJson() {
        prefUtil = new SharedPrefUtil(mContext);
        // As in the GET endpoint, the stored session, its cookie and the stored data must be
        // non-null, or a NullPointerException stops setUpJson before any thread starts.
        int originalMaxAge = prefUtil.getSessionRepeat().getCookie().getOriginalMaxAge();
        String expires = prefUtil.getSessionRepeat().getCookie().getExpires();
        String path = prefUtil.getSessionRepeat().getCookie().getPath();
        boolean httpOnly = prefUtil.getSessionRepeat().getCookie().isHttpOnly();
        String userId = prefUtil.getSessionRepeat().getUserId();

        String email = prefUtil.getDataRepeat().getEmail();



        JSONObject sessionObject = new JSONObject();
        JSONObject cookieObject = new JSONObject();
        requestBody = new JSONObject();

        try {
            cookieObject.put("originalMaxAge", originalMaxAge);
            cookieObject.put("expires", expires);
            cookieObject.put("httpOnly", httpOnly);
            cookieObject.put("path", path);

            sessionObject.put("cookie", cookieObject);
            sessionObject.put("userId", userId);


            // Each put triggers a full rescan, so purchasedIndexes afterwards reflects the fourth
            // call.
            requestBody.put("mats", getAllPurchasedItem());
            requestBody.put("plants", getAllPurchasedItem());
            requestBody.put("pets", getAllPurchasedItem());
            requestBody.put("backgrounds", getAllPurchasedItem());
            requestBody.put("email", email);
            requestBody.put("session", sessionObject);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        //---Make Post request
        // Start network request process
        Thread sendData = new Thread(new Runnable() {
            @Override
            public void run() {
                setUpPostRequest();
            }
        });
        // setUpPostRequest reads requestBody and purchasedIndexes, both filled above before the
        // thread starts.
        sendData.start();

    }

    /**
     * Must run after setUpJson; before that requestBody and purchasedIndexes are null and the
     * checks below throw.
     */
    public void setUpPostRequest() {
        //---Request sending portion----
        checkLogos("SessionIs", String.valueOf(requestBody));

        //Stop if the body is empty
        if (requestBody.length() == 0){
            return;
        }

        //Stop unless more than four items are purchased
        if (purchasedIndexes.size() <= 4){
            // With exactly four purchased indexes nothing is sent; five or more go on to the
            // request.
            return;
        }
        Log.d("ITEAM POST", "" + requestBody);

        //---------Send backend as post----------
        requestQueue = Volley.newRequestQueue(mContext);

        request = new JsonObjectRequest(
                Request.Method.POST, BASE_URL_POST_ITEMS, requestBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        int code = 0;
                        String message = "";
                        try {

                            // A missing "code" or "message" key throws JSONException, which is
                            // rethrown as a RuntimeException.
                            code = response.getInt("code");
                            message = response.getString("message");

                        } catch (JSONException e) {

                            throw new RuntimeException(e);

                        }

                        //-Log only unexpected status codes
                        if (code == 200) {

                        } else if (code == 400 || code == 500) {

                        } else {
                            // Codes 200, 400 and 500 take the empty branches above. For example,
                            // code 403 with message "x" logs "x 403" under the tag "Error is:".
                            checkLogos("Error is:", message + " " + code);
                        }

                    }
                },
                new Response.ErrorListener() {
                    // Network and HTTP failures are dropped with no log or retry.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        requestQueue.add(request);


    }




}
