/*
 * Mutable holder for a session cookie's settings: a max-age number, an expiry string, a path and
 * an httpOnly flag, each with a plain getter and setter. The music endpoints read all four through
 * the stored session's getCookie() to rebuild the cookie JSON object.
 */
package com.pelralio.yogakidsworkouts.ServerServices.Models;

public class CookieRepeat {

    int originalMaxAge;
    String expires;
    boolean httpOnly;
    String path;

    /**
     * The argument order puts path before httpOnly, unlike the field order.
     */
    public CookieRepeat(int originalMaxAge, String expires, String path, boolean httpOnly) {
        this.originalMaxAge = originalMaxAge;
        this.expires = expires;
        this.path = path;
        this.httpOnly = httpOnly;
    }

    public String getExpires() {
        return expires;
    }

    public int getOriginalMaxAge() {
        return originalMaxAge;
    }

    public String getPath() {
        return path;
    }

    public boolean isHttpOnly() {
        return httpOnly;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setHttpOnly(boolean httpOnly) {
        this.httpOnly = httpOnly;
    }

    public void setOriginalMaxAge(int originalMaxAge) {
        this.originalMaxAge = originalMaxAge;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
