/*
 * Callbacks the adapter uses to report cell taps and automatic reward popups.
 */
package com.pelralio.yogakidsworkouts.challenge30days.newchallenge;

public interface ChallengeNewClickListener {
    void onChallengeClick(ChallengeItemModel challengeItemModel, int position);
    void showAutoDialog(ChallengeItemModel challengeItemModel,int position);
}
