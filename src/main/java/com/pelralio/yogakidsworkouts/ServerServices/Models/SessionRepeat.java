/*
 * Mutable pair of a CookieRepeat and a user id string; the music endpoints read getCookie() and
 * getUserId() from the stored session to fill their request's session object.
 */
package com.pelralio.yogakidsworkouts.ServerServices.Models;

public class SessionRepeat {

    CookieRepeat cookie;
    String userId;

    public SessionRepeat(CookieRepeat cookie, String userId) {
        this.cookie = cookie;
        this.userId = userId;
    }

    public CookieRepeat getCookie() {
        return cookie;
    }

    public String getUserId() {
        return userId;
    }

    public void setCookie(CookieRepeat cookie) {
        this.cookie = cookie;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
