/*
 * Holds app-wide constants and mutable static state shared between screens. These include ad unit
 * ids, age and on/off codes, analytics keys and values, index limits and timing values. It also
 * holds flags such as SOUND_SETTING, showNutrition and yoga_duration, which activities read and
 * overwrite at runtime. The mutable fields last only as long as the process, so the pose viewer
 * copies the sound choice in from SharedPreference each time it starts.
 */
package com.pelralio.yogakidsworkouts;

public class MyConstant {

    public static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    public static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String INTERSTITIAL_ID2 = "ca-app-pub-0000000000000000/0000000000";
    public static final String BANNER_AD_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String REWARDED_AD_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String NATIVE_AD_ID = "ca-app-pub-0000000000000000/0000000000";

    public static int val_age;

    public static boolean isfromChallenge = false;

    //AGES
    public static final int AGE_TODDLER = 1;
    public static final int AGE_KID = 2;
    public static final int AGE_ADULT = 3;

    // MUSIC AND SOUND STATE
    public static final boolean MUSIC_OFF = false;
    /**
     * The on/off codes are booleans, so comparing a setting with SOUND_ON is the same as testing
     * it for true.
     */
    public static final boolean MUSIC_ON = true;
    public static final boolean SOUND_OFF = false;
    public static final boolean SOUND_ON = true;
    public static boolean MUSIC_SETTING;
    /**
     * Copied from the stored preference when the pose viewer starts; every playsound checks it
     * before playing.
     */
    public static boolean SOUND_SETTING;
    public static boolean updateChecked;

    // Analytics Constant
    public static final String USER_TYPE_KID = "kid";
    public static final String USER_TYPE_TEEN = "teen";
    public static final String USER_TYPE_ADULT = "adult";
    public static final String USER_PROP_AGE_KEY = "My_UserType";
    public static final String USER_PROP_KEY = "My_UserSessionCounter";

    public static final String USER_PROP_FIVE = "five";
    public static final String USER_PROP_FIFTEEN = "fifteen";
    public static final String USER_PROP_FIFTEEN_PLUS = "fifteen_plus";

    public static final String EVENT_HARD = "Hard";
    public static final String EVENT_MEDIUM = "Medium";
    public static final String EVENT_EASY = "Easy";

    public static final String EVENT_KEY_YOGA_TYPE = "My_yoga_type";


    public static final String EVENT_KEY_MUSIC_PLAYER = "My_music_player";
    public static final String EVENT_KEY_MUSIC_PLAYER_STATUS = "music_player";
    public static final String EVENT_MUSIC_STARTED = "player_start";
    public static final String EVENT_MUSIC_PLAYER_BACKGROUND = "background_play";

    public static final String EVENT_KEY_ACTIVITY = "yoga";

    public static final String EVENT_KEY_CHALLENGE = "My_challenge30";

    public static final String EVENT_KEY_NUM_CHALLENGE = "challenge_day";

    public static final String EVENT_CHALLENGE30 = "Challenge30";

    public static final String EVENT_MY_LIST = "My_list";

    public static final String EVENT_ALL = "All";
    public static final String EVENT_ANIMAL = "Animal";



    //State Constants
    public static int clickedList = 1;

    public static int unlocked;

    public static int completed;

    public static final int rest_duration = 10000;

    /**
     * Picks the tip set in NutritionActivity: true loads nutrition tips and false loads immunity
     * tips. The toggle there flips it, and because it is static the choice carries over the next
     * time that screen opens.
     */
    public static boolean showNutrition = true;

    public static boolean showNewApp;

    public static boolean isAdmobInterstialLoadFailed;

    public static final int Easy_Max_Index = 16;
    public static final int Medium_Max_Index = 29;
    public static final int Hard_Max_Index = 50;
    public static final int Animals_Max_Index = 65;

    /**
     * Hold lengths in milliseconds, since the pose viewer passes yoga_duration straight to a
     * CountDownTimer: 20000 is 20 s and 90000 is 90 s.
     */
    public static final int yoga_duration1 = 20000;
    public static final int yoga_duration2 = 40000;
    public static final int yoga_duration3 = 60000;
    public static final int yoga_duration4 = 90000;

    /**
     * The current hold length, which starts at the 20 s option; any screen that changes it affects
     * every later pose.
     */
    public static int yoga_duration = yoga_duration1;
}
