/*
 * Mutable record held by GETShoppingItemsModels: an id, email, creation string and version, plus
 * four lists of integers for mats, plants, pets and backgrounds. Each field has a getter and
 * setter, and nothing is checked or converted on the way in or out.
 */
package com.pelralio.yogakidsworkouts.ServerServices.Models;

import java.util.ArrayList;

public class DataModels {
    String objectId;
    String email;
    String createdAt;
    String version;

    ArrayList<Integer> mats;
    ArrayList<Integer> plants;
    ArrayList<Integer> pets;
    ArrayList<Integer> backgrounds;


    /**
     * The four lists are kept by reference, not copied, so a caller that later edits a list it
     * passed in changes this object too; null is accepted for any argument.
     */
    public DataModels(String objectId, String email, String createdAt, String version, ArrayList<Integer> mats, ArrayList<Integer> plants, ArrayList<Integer> pets, ArrayList<Integer> backgrounds) {
        this.objectId = objectId;
        this.email = email;
        this.createdAt = createdAt;
        this.version = version;
        this.mats = mats;
        this.plants = plants;
        this.pets = pets;
        this.backgrounds = backgrounds;
    }

    public ArrayList<Integer> getBackgrounds() {
        return backgrounds;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public ArrayList<Integer> getMats() {
        return mats;
    }

    public ArrayList<Integer> getPets() {
        return pets;
    }

    public ArrayList<Integer> getPlants() {
        return plants;
    }

    /**
     * getV and setV read and write the version field; get_id and set_id below do the same for
     * objectId.
     */
    public String getV() {
        return version;
    }


    public String get_id() {
        return objectId;
    }

    public void setBackgrounds(ArrayList<Integer> backgrounds) {
        this.backgrounds = backgrounds;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMats(ArrayList<Integer> mats) {
        this.mats = mats;
    }

    public void setPets(ArrayList<Integer> pets) {
        this.pets = pets;
    }

    public void setPlants(ArrayList<Integer> plants) {
        this.plants = plants;
    }

    public void setV(String version) {
        this.version = version;
    }

    public void set_id(String objectId) {
        this.objectId = objectId;
    }
}
