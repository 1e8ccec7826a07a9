/*
 * Holds one grid cell: its type, picture, label, day number and whether its reward popup may open.
 * The activity fills in the label, picture and day number while building the list, and the adapter
 * and claim handler later change the picture and openable.
 */
package com.pelralio.yogakidsworkouts.challenge30days.newchallenge;

import com.pelralio.yogakidsworkouts.R;

public class ChallengeItemModel {

    public int item_image;
    public RewardGridItems item_type;
    public String item_type_label = "";
    /**
     * Stays -1 until setItemLabel gives a day cell its 1-based day number; reward and share cells
     * keep -1.
     */
    public int challengePosition = -1;
    /**
     * The adapter sets this true for uncollected completed rewards; the claim handler sets it
     * false.
     */
    boolean openable = true;

    public ChallengeItemModel(RewardGridItems type) {
        this.item_type = type;
        // Every cell starts with the locked picture until setItem_image replaces it.
        this.item_image = R.drawable.locked_day;
    }

    public boolean isRewardItem() {
        return item_type.equals(RewardGridItems.CompletedReward) ||
                item_type.equals(RewardGridItems.UpcomingReward);
    }

    public boolean isOpenable() {
        return openable;
    }

    public void setOpenable(boolean openable) {
        this.openable = openable;
    }

    public int getPosition() {
        return challengePosition;
    }

    public void setPosition(int position) {
        this.challengePosition = position;
    }

    public int getItem_image() {
        return item_image;
    }

    public RewardGridItems getItem_type() {
        return item_type;
    }

    public String getItem_type_label() {
        return item_type_label;
    }

    public void setItem_image(int item_image) {
        this.item_image = item_image;
    }

    public void setItem_type(RewardGridItems item_type) {
        this.item_type = item_type;
    }

    public void setItem_type_label(String item_type_label) {
        this.item_type_label = item_type_label;
    }
}
