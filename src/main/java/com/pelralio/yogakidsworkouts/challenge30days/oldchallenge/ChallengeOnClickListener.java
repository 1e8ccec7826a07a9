/*
 * Callback the grid adapter uses to report a tapped open cell's position.
 */
package com.pelralio.yogakidsworkouts.challenge30days.oldchallenge;

public interface ChallengeOnClickListener {
    public void onChallengeClick(int position);
}
