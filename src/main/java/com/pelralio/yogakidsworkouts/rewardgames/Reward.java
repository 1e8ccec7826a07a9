/*
 * Holds one reward slot's state: a name, a list position, day and reward positions, and flags for
 * whether it has been won, claimed and completed. RewardActivity keeps a saved list of these and
 * flips the won and claimed flags when a reward is claimed.
 */
package com.pelralio.yogakidsworkouts.rewardgames;

public class Reward {
    String name;
    int pos;
    int dayPos;
    int rewardPos;
    boolean rewardWon;
    boolean claimed;


    boolean completed;

    /**
     * Takes every field in one call; dayPos and rewardPos have getters but no setters, so they
     * keep their constructed values.
     */
    public Reward(String name, int pos, int dayPos, int rewardPos, boolean rewardWon, boolean claimed, boolean completed) {
        this.name = name;
        this.pos = pos;
        this.dayPos = dayPos;
        this.rewardPos = rewardPos;
        this.rewardWon = rewardWon;
        this.claimed = claimed;
        this.completed = completed;
    }

    public int getDayPos() {
        return dayPos;
    }

    public String getName() {
        return name;
    }

    public int getPos() {
        return pos;
    }

    public int getRewardPos() {
        return rewardPos;
    }

    public boolean isClaimed() {
        return claimed;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isRewardWon() {
        return rewardWon;
    }

    public void setClaimed(boolean claimed) {
        this.claimed = claimed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setRewardWon(boolean rewardWon) {
        this.rewardWon = rewardWon;
    }
}
