/*
 * Holds one weight entry, its date string and its weight, set in the constructor and read through
 * getters.
 */
package com.pelralio.yogakidsworkouts.weight_tracker.weight_list;

public class Weight_Trckers {
    String date;
    float weight;

    public Weight_Trckers(String date, float weight) {
        this.date = date;
        this.weight = weight;
    }

    public String getDate() {
        return date;
    }

    public float getWeight() {
        return weight;
    }
}
