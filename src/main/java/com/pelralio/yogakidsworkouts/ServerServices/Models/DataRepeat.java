/*
 * Mutable record of one account entry: strings id, appsData, email, otpVerify, phoneUid and
 * createdAt, and ints otpNo, loginCount, roleId and version. It only stores what its ten-argument
 * constructor or setters are given, with no checks. UserProfileModel holds the same fields except
 * version, under snake_case names and with public access.
 */
package com.pelralio.yogakidsworkouts.ServerServices.Models;

public class DataRepeat {

    String id;
    String appsData;
    String email;
    String otpVerify;
    String phoneUid;
    String createdAt;
    int otpNo;
    int loginCount;
    int roleId;
    int version;

    /**
     * Strings come first and ints last, in field declaration order; the ints have no range check,
     * so a negative login count is stored as given.
     */
    public DataRepeat(String id, String appsData, String email, String otpVerify, String phoneUid,
                      String createdAt, int otpNo, int loginCount, int roleId, int version) {
        this.id = id;
        this.appsData = appsData;
        this.email = email;
        this.otpVerify = otpVerify;
        this.phoneUid = phoneUid;
        this.createdAt = createdAt;
        this.otpNo = otpNo;
        this.loginCount = loginCount;
        this.roleId = roleId;
        this.version = version;
    }


    public String getAppsData() {
        return appsData;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public int getLoginCount() {
        return loginCount;
    }

    public int getOtpNo() {
        return otpNo;
    }

    public String getOtpVerify() {
        return otpVerify;
    }

    /**
     * The accessor pair is spelled getPhoneUID and setPhoneUID while the field is phoneUid, and
     * version is reached through getV and setV.
     */
    public String getPhoneUID() {
        return phoneUid;
    }

    public int getRoleId() {
        return roleId;
    }

    public int getV() {
        return version;
    }

    public void setAppsData(String appsData) {
        this.appsData = appsData;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public void setOtpNo(int otpNo) {
        this.otpNo = otpNo;
    }

    public void setOtpVerify(String otpVerify) {
        this.otpVerify = otpVerify;
    }

    public void setPhoneUID(String phoneUid) {
        this.phoneUid = phoneUid;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setV(int version) {
        this.version = version;
    }
}
