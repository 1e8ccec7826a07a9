/*
 * Holds four lists of integer item indexes, one each for mats, plants, pets and backgrounds,
 * behind plain getters and setters.
 */
package com.pelralio.yogakidsworkouts.ServerServices.ShopsItemsBackend;

import java.util.ArrayList;

public class ItemsGETModel {

    ArrayList<Integer> matsList;
    ArrayList<Integer> plantsList;
    ArrayList<Integer> petsList;
    ArrayList<Integer> backgroundList;

    /**
     * Argument order differs from the field order: plants comes first, then mats, pets and
     * backgrounds. The lists are stored as passed, not copied, so later changes by the caller show
     * through the getters.
     */
    public ItemsGETModel(ArrayList<Integer> plantsList, ArrayList<Integer> matsList, ArrayList<Integer> petsList, ArrayList<Integer> backgroundList) {
        this.plantsList = plantsList;
        this.matsList = matsList;
        this.petsList = petsList;
        this.backgroundList = backgroundList;
    }

    public ArrayList<Integer> getBackgroundList() {
        return backgroundList;
    }

    public ArrayList<Integer> getMatsList() {
        return matsList;
    }

    public ArrayList<Integer> getPetsList() {
        return petsList;
    }

    public ArrayList<Integer> getPlantsList() {
        return plantsList;
    }

    public void setBackgroundList(ArrayList<Integer> backgroundList) {
        this.backgroundList = backgroundList;
    }

    public void setMatsList(ArrayList<Integer> matsList) {
        this.matsList = matsList;
    }

    public void setPetsList(ArrayList<Integer> petsList) {
        this.petsList = petsList;
    }

    public void setPlantsList(ArrayList<Integer> plantsList) {
        this.plantsList = plantsList;
    }

}
