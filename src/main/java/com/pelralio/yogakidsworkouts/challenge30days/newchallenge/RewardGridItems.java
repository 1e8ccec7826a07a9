/*
 * Cell kinds: day states, reward states and the trailing share cell.
 */
package com.pelralio.yogakidsworkouts.challenge30days.newchallenge;

public enum RewardGridItems {
    UpComingChallenge,
    CompleteChallenge,
    OngoingChallenge,
    CompletedReward,
    UpcomingReward,
    Share
}
