/*
 * Holds only string constants and has no behaviour: key names and a set of uppercase mode values.
 * Matching is by exact string content, so two pieces of code agree only when they use the same
 * field or the same literal.
 */
package com.pelralio.yogakidsworkouts.constants;

public class Intent_Extras {
    public final static String KEY_LIST_NAME = "LIST_NAME";
    public final static String KEY_NAME = "IMAGE_NAME";
    public final static String KEY_BENEFITS = "IMAGE_BENEFITS";
    public final static String KEY_IMG = "IMAGE_ID";

    /**
     * The suffix-1 keys have their own distinct strings, so a second set of name, benefits and
     * image values can sit beside the first under separate keys without replacing it.
     */
    public final static String KEY_NAME1 = "IMAGE_NAME1";
    public final static String KEY_BENEFITS1 = "IMAGE_BENEFITS1";
    public final static String KEY_IMG1 = "IMAGE_ID1";

    public final static String KEY_ACTIVITY = "ACTIVITY_VALUE";
    public static final String ALL_ACTIVITY = "ALL";
    public static final String EASY_ACTIVITY = "EASY";
    public static final String CUSTOM_POSE_ACTIVITY = "CUSTOM_POSE";
    public static final String MEDIUM_ACTIVITY = "MEDIUM";
    public static final String HARD_ACTIVITY = "HARD";
    public static final String ANIMAL_ACTIVITY = "ANIMAL";
    public static final String DUAL_ACTIVITY = "DUAL";
    public static final String CHALLENGE_ACTIVITY = "CHALLENGE";
    public static final String MUSIC_ACTIVITY = "MUSIC_POSE";
    public static final String POSE_ACTIVITY = "POSE";
    public static final String POSE_ACTIVITY2 = "POSE2";

}
