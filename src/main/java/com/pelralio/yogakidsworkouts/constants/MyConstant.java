/*
 * Global configuration and shared mutable state, kept in public static fields: ad unit
 * identifiers, analytics property and event keys, preference keys, pose and rest durations, index
 * bounds, and coin and reward amounts. Final fields are fixed values. The non-final ones are
 * shared state that any code in the process can read or overwrite, with no locking. Nothing here
 * saves them, so every non-final field goes back to the initial value shown whenever the class is
 * loaded in a new process.
 */
package com.pelralio.yogakidsworkouts.constants;

import com.pelralio.yogakidsworkouts.reminder.data.Reminder;

public class MyConstant {
    public static boolean showNewApp = false;
    public static String moreAppLink = "";
    public static boolean showNutrition = true;
    public static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    public static final String BANNER_AD_ID = "YOUR_BANNER_AD_ID";
    public static final String NATIVE_AD_ID = "YOUR_NATIVE_AD_ID";
    public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_ID";
    public static final String INTERSTITIAL_ID2 = "YOUR_INTERSTITIAL_AD_ID_2";
    public static final String REWARDED_AD_ID = "YOUR_REWARDED_AD_ID";
    public static final String REWARDED_AD_ID2 = "ca-app-pub-3940256099942544/5224354917";
    public static boolean SOUND_SETTING = false;
    /**
     * MUSIC_ON and SOUND_ON are true and MUSIC_OFF and SOUND_OFF are false, so they can be
     * assigned to or compared with SOUND_SETTING and MUSIC_SETTING, which both start off (false).
     */
    public static final boolean MUSIC_ON = true, MUSIC_OFF = false, SOUND_ON = true, SOUND_OFF = false;
    public static boolean MUSIC_SETTING = false;
    /**
     * val_age starts at 0, which equals none of AGE_TODDLER (1), AGE_KID (2) or AGE_ADULT (3); the
     * numbering puts AGE_KID between the other two.
     */
    public static int val_age = 0;
    public static final int AGE_TODDLER = 1, AGE_ADULT = 3, AGE_KID = 2;
    public final static String USER_PROP_KEY = "My_UserSessionCounter";
    public final static String USER_PROP_FIVE = "five";
    public final static String USER_PROP_FIFTEEN = "fifteen";
    public final static String USER_PROP_FIFTEEN_PLUS = "fifteen_plus";
    public static final String USER_PROP_AGE_KEY = "My_UserType";
    public static final String USER_TYPE_KID = "kid";
    public static final String USER_TYPE_ADULT = "adult";
    public static final String USER_TYPE_TEEN = "teen";
    public static final String EVENT_KEY_ACTIVITY = "yoga";
    public static final String EVENT_KEY_NUM_CHALLENGE = "challenge_day";
    public static final String EVENT_KEY_YOGA_TYPE = "My_yoga_type";
    public static final String EVENT_ALL = "All";
    public static final String EVENT_ANIMAL = "Animal";
    public static final String EVENT_KEY_CHALLENGE = "My_challenge30";
    public static final String EVENT_KEY_MUSIC_PLAYER = "My_music_player";
    public static final String EVENT_KEY_MUSIC_PLAYER_STATUS = "music_player";
    public static final String EVENT_MUSIC_PLAYER_BACKGROUND = "background_play";
    public static final String EVENT_MUSIC_STARTED = "player_start";
    public static final String EVENT_MY_LIST = "My_list";
    public static final String EVENT_EASY = "Easy";
    public static final String EVENT_HARD = "Hard";
    public static final String EVENT_MEDIUM = "Medium";
    public static final String EVENT_CHALLENGE30 = "Challenge30";
    public static final String PREF_KEY_MAT_LIST = "mat_list";
    public static final String PREF_KEY_BG_LIST = "bg_list";
    public static final String PREF_KEY_POT_LIST = "pot_list";
    public static final String PREF_KEY_PET_LIST = "pet_list";
    public static final String YOGA_BG = "bg";
    public static final String YOGA_MAT = "mat";
    public static final String YOGA_PET = "pet";
    public static final String YOGA_POT = "pot";
    public static final String YOGA_DETAIL_BG = "yoga_details_bg";
    public static final String YOGA_DETAIL_MAT = "yoga_details_mat";
    public static final String YOGA_DETAIL_PET = "yoga_details_pet";
    public static final String YOGA_DETAIL_POT = "yoga_details_pot";
    /**
     * These flags start with the values shown and change only when other code assigns them, so
     * their state at any moment depends on whichever code wrote them last.
     */
    public static boolean IS_FIRST = false;
    public static boolean IS_AD_FREE_DIALOG = true;
    public static boolean TO_UPDATE = false;
    public static boolean isfromChallenge = false;
    public static boolean updateChecked = false;
    public static boolean receivedReward = false;
    public static boolean isAdmobInterstialLoadFailed = false;
    public final static int yoga_duration1 = 40000;
    public final static int yoga_duration2 = 60000;
    public final static int yoga_duration3 = 90000;
    /**
     * yoga_duration and rest_duration are the current choices. They start equal to yoga_duration1
     * (40000) and rest_duration1 (5000), and each set of three final options rises, for example
     * 40000, 60000, 90000.
     */
    public static int yoga_duration = 40000;
    public final static int rest_duration1 = 5000;
    public final static int rest_duration2 = 10000;
    public final static int rest_duration3 = 15000;
    public static int rest_duration = 5000;
    public static boolean ChallengeComplete = false;
    public static int ChallengeDays = 30;
    /**
     * done_day starts at -1, which is below any zero-based day index, while ChallengeDays holds
     * 30.
     */
    public static int done_day = -1;
    public static int unlocked = 0;
    public static int completed = 0;
    public static int POSE_IMAGE = 0;
    public static String POSE_INFO = "";
    public static String POSE_NAME = "";
    /**
     * The bounds rise 19, 36, 60, 75, 85, so each one also marks where the next range begins; for
     * example, indices 20 through 36 are above Easy_Max_Index and within Medium_Max_Index.
     */
    public static final int Easy_Max_Index = 19;
    public static final int Medium_Max_Index = 36;
    public static final int Hard_Max_Index = 60;
    public static final int Animals_Max_Index = 75;
    public static final int Dual_Max_Index = 85;

    //Coin Values
    public static int potCount = 13;
    public static int bgCount = 26;
    public static int petCount = 37;
    public static int matCount = 0;
    /**
     * RewardCount is 6, the same as the number of fields reward1 to reward6, whose amounts climb
     * in steps of 5 from 5 to 30.
     */
    public static int RewardCount = 6;
    public static int coin_100 = 100;
    public static int coin_250 = 250;
    public static int coin_500 = 500;
    public static int special_coin = 1000;

    //The counter that keeps track of the clicked list item
    public static int clickedList = 1;

    //Duration Values********************************************************************
    public static int duration = 1000;

    //Reminder*****************************************
    public static Reminder REMINDER;

    //Reward Coin Values
    public static int reward1 = 5;
    public static int reward2 = 10;
    public static int reward3 = 15;
    public static int reward4 = 20;
    public static int reward5 = 25;
    public static int reward6 = 30;

    public static int savePosition = 0;
}
