/*
 * Mutable wrapper pairing a reply's message string and int code with one DataModels object, which
 * is kept by reference. The constructor takes message, models and code in that order, and each
 * part has a getter and setter.
 */
package com.pelralio.yogakidsworkouts.ServerServices.Models;

public class GETShoppingItemsModels {
    String message;
    DataModels models;
    int code;

    public GETShoppingItemsModels(String message, DataModels models, int code) {
        this.message = message;
        this.models = models;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataModels getModels() {
        return models;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setModels(DataModels models) {
        this.models = models;
    }
}
