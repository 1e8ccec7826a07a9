/*
 * Stores the app's persistent state in one private SharedPreferences file: coins, daily and reward
 * progress, purchase items, alarms and flags. Lists are written as Gson JSON strings and read back
 * with TypeToken types, and each save ends with apply, which writes asynchronously. Alarm day
 * edits load the whole alarm list, change one alarm and save the whole list back.
 */
package com.pelralio.yogakidsworkouts.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.pelralio.yogakidsworkouts.R;
import com.pelralio.yogakidsworkouts.model.Alarm;
import com.pelralio.yogakidsworkouts.purchaseitems.models.PurchaseItem;
import com.pelralio.yogakidsworkouts.purchaseitems.repo.Repository;
import com.pelralio.yogakidsworkouts.rewardgames.Reward;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedPrefUtil {
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    public static final String PREF_KEY_DAILY_COIN_DAY = "daily_coin_day";
    public static final String PREF_KEY_COIN = "key_coin";
    public static final String PREF_KEY_REWARD_LIST = "reward_key";
    public static final String PREF_KEY_STORAGE_PERMISSION_NEVER = "key_storage_permission_never";
    public static final String PREF_KEY_APPOPENDATE = "appopen_key";
    public static final String PREF_KEY_CHALLENGE_COMPLETED = "challenge_completed_key";
    public static final String PREF_CURRENT_COMPLETED_DATE = "challenge_date_key";
    public static final String PREF_KEY_SET_SAVED_REWARD = "setSavedItems";
    public static final String PREF_SPECIAL_KEY_ADFREE = "special_item";
    Context context;
    Gson gson;

    /**
     * One editor is created here and reused by every save, so each apply also commits anything
     * else pending on it.
     */
    public SharedPrefUtil(Context context) {
        this.context=context;
        preferences = context.getSharedPreferences("YogaApp", Context.MODE_PRIVATE);
        editor = preferences.edit();
        gson = new Gson();
    }

    public void saveArrayList(ArrayList<Reward> list) {
        String json = gson.toJson(list);
        editor.putString(PREF_KEY_REWARD_LIST, json);
        editor.apply();
    }

    public void saveItemArrayList(ArrayList<PurchaseItem> list, String key) {
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Returns null when no reward list was saved, since Gson gives null for a null JSON string.
     */
    public ArrayList<Reward> getArrayList() {
        String json = preferences.getString(PREF_KEY_REWARD_LIST, null);
        Type type = new TypeToken<ArrayList<Reward>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public void saveAlarmArrayList(ArrayList<Alarm> list) {
        String json = gson.toJson(list);
        editor.putString("alarm_list", json);
        editor.apply();
    }

    public ArrayList<Alarm> getAlarmArrayList() {
        String json = preferences.getString("alarm_list", null);
        Type type = new TypeToken<ArrayList<Alarm>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * When nothing is stored under the key, defaults come from Repository and are not saved, so
     * later calls rebuild them until saveItemArrayList runs.
     */
    public ArrayList<PurchaseItem> getItemArrayList(String key) {
        String json = preferences.getString(key, null);
        Type type = new TypeToken<ArrayList<PurchaseItem>>() {
        }.getType();
        if (json == null) {
            return Repository.getListByType(key, context);
        }
        return gson.fromJson(json, type);
    }

    /**
     * Finds the alarm through indexOf with an Alarm built from the id, so it relies on Alarm
     * equality; an absent id gives index -1 and get throws IndexOutOfBoundsException.
     */
    public Alarm getAlarm(int id) {
        return getAlarmArrayList().get(getAlarmArrayList().indexOf(new Alarm(id)));
    }

    /**
     * Adds a day to the alarm with this id, skipping duplicates, then sets the repeat icon when it
     * has more than one day and the single icon otherwise.
     */
    public void addDay(String date, int id) {
        // The alarm list must already be saved; a null list throws here.
        ArrayList<Alarm> alarms = getAlarmArrayList();
        for (int i = 0; i < alarms.size(); i++) {
            if (alarms.get(i).getId() == id) {
                if (alarms.get(i).getDays().contains(date)) {
                    Log.d("SharedPref", "date" + date + " already exists");
                } else {
                    alarms.get(i).getDays().add(date);
                    Days.toDay(date);

                    if (alarms.get(i).getDays().size() > 1) {
                        alarms.get(i).setImage(R.drawable.ic_repeat_black_24dp);
                    } else {
                        alarms.get(i).setImage(R.drawable.ic_looks_one_black_24dp);
                    }

                }
            }
        }

        // The list is saved even when no alarm matched the id.
        saveAlarmArrayList(alarms);


    }

    /**
     * Removes a day from the matching alarm and resets its icon; for example, removing "Tuesday"
     * from [Monday, Tuesday] leaves one day and the single icon.
     */
    public void removeDay(String date, int id) {
        ArrayList<Alarm> alarms = getAlarmArrayList();
        for (int i = 0; i < alarms.size(); i++) {
            if (alarms.get(i).getId() == id) {
                if (alarms.get(i).getDays().contains(date)) {
                    alarms.get(i).getDays().remove(date);
                    Days.toDay(date);
                    if (alarms.get(i).getDays().size() > 1) {
                        alarms.get(i).setImage(R.drawable.ic_repeat_black_24dp);
                    } else {
                        alarms.get(i).setImage(R.drawable.ic_looks_one_black_24dp);
                    }
                    Log.d("SharedPref", "days" + alarms.get(i).getDays().toString());
                } else {
                    Log.d("SharedPref", "date" + date + " not exists");
                }
            }


        }

        saveAlarmArrayList(alarms);
    }

    public void saveYogaModel(PurchaseItem yogaModel, String key) {
        editor.putString(key, Utils.convertObjectToString(yogaModel));
        editor.apply();
    }

    /**
     * Returns null when the key is unset, since the stored default is an empty string.
     */
    public PurchaseItem getYogaModel(String key) {
        String s = preferences.getString(key, "");
        if (!s.equals("")) {
            return (PurchaseItem) Utils.convertStringToObject(s, PurchaseItem.class);
        }
        return null;
    }

    public void saveCoin(int coin) {
        editor.putInt(PREF_KEY_COIN, coin);
        Log.d("context", "saveCoin: "+coin);
        editor.apply();
    }

    /**
     * A fresh install starts with 0 coins.
     */
    public int getCoin() {
        return preferences.getInt(PREF_KEY_COIN, 0);
    }


    public void saveDay(int day) {
        editor.putInt(PREF_KEY_DAILY_COIN_DAY, day);
        editor.apply();
    }

    public int getDay() {
        return preferences.getInt(PREF_KEY_DAILY_COIN_DAY, 0);
    }



    public boolean getStoragePermissionNever(Context context) {

        return preferences.getBoolean(PREF_KEY_STORAGE_PERMISSION_NEVER, false);
    }

    public void saveStoragePermissionNever(boolean never) {
        editor.putBoolean(PREF_KEY_STORAGE_PERMISSION_NEVER, never);
        editor.apply();
    }


    public void saveAppOpenDate(String s) {
        editor.putString(PREF_KEY_APPOPENDATE, s);
        editor.apply();
    }

    public String getAppOpenDate() {
        return preferences.getString(PREF_KEY_APPOPENDATE, null);
    }


    public String get_COMPLETED_DATE() {
        return preferences.getString(PREF_CURRENT_COMPLETED_DATE, "");
    }

    public void save_COMPLETED_DATE(String date) {
        editor.putString(PREF_CURRENT_COMPLETED_DATE, date);
        editor.apply();
    }



    /**
     * Appends a reward position by read, add and rewrite; duplicates are kept, so [2] plus 5 gives
     * [2, 5].
     */
    public void setCollectedReward(int rewardPos) {
        Gson gson = new Gson();
        ArrayList<Integer> rewards = getCollectedReward();
        rewards.add(rewardPos);
        List<Integer> intRewards = new ArrayList<>(rewards);
        String json = gson.toJson(intRewards);
        editor.putString(PREF_KEY_SET_SAVED_REWARD, json);

        editor.apply();
    }

    /**
     * Parses the stored JSON and returns a new empty list when nothing is stored.
     */
    public ArrayList<Integer> getCollectedReward() {
        Gson mGson = new Gson();

        String json = preferences.getString(PREF_KEY_SET_SAVED_REWARD, null);
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();

        if (mGson.fromJson(json, type) == null) {
            return new ArrayList<>();
        } else {
            return mGson.fromJson(json, type);
        }

    }

    /**
     * Removing the key makes getCollectedReward return an empty list again.
     */
    public void deleteCollectedReward() {
        editor.remove(PREF_KEY_SET_SAVED_REWARD);
        editor.apply();
    }


    /**
     * The flag is stored as 1; getSpecialBuyChoice returns 0 until this is called.
     */
    public void setSpecialBuyChoice() {
        editor.putInt(PREF_SPECIAL_KEY_ADFREE, 1);
        editor.apply();
    }

    public int getSpecialBuyChoice() {
        return preferences.getInt(PREF_SPECIAL_KEY_ADFREE, 0);
    }

}
