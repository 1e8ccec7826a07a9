/*
 * Callback contract for reporting server results: stored flags, a weight with its unit, counts and
 * a 30-day status.
 */
package com.pelralio.yogakidsworkouts.ServerServices;

public interface CheckDataStored {

    void dataStored(boolean isStored);
    void dataStored2(boolean isStored);
    void dataWeightStored(Float weight, String unit);
    void getCount(int count);
    void getCount30Days(int count);
    void getStatusFor30Days(boolean check);
}
