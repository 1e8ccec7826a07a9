/*
 * Mutable record of one user profile: strings _id, apps_data, email, otp_verify, phone_uid and
 * createdAt, and ints otp_no, login_count and role_id. Every field is public, so code can bypass
 * the getters and setters, which only read and write the field of the same name. Its fields match
 * DataRepeat's minus version, with snake_case instead of camelCase names.
 */
package com.pelralio.yogakidsworkouts.ServerServices.Models;

public class UserProfileModel {
    public String _id;
    /**
     * apps_data is held as one string, and any structure inside it is left to the caller to parse.
     */
    public String apps_data;
    public String email;
    public String otp_verify;
    public String phone_uid;
    public String createdAt;
    public int otp_no;
    public int login_count;
    public int role_id;

    /**
     * The nine arguments follow the field order, six strings then three ints; nothing is
     * validated, so nulls and any int values are stored as given.
     */
    public UserProfileModel(String _id, String apps_data, String email, String otp_verify, String phone_uid, String createdAt, int otp_no, int login_count, int role_id) {
        this._id = _id;
        this.apps_data = apps_data;
        this.email = email;
        this.otp_verify = otp_verify;
        this.phone_uid = phone_uid;
        this.createdAt = createdAt;
        this.otp_no = otp_no;
        this.login_count = login_count;
        this.role_id = role_id;
    }

    public String getApps_data() {
        return apps_data;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public int getLogin_count() {
        return login_count;
    }

    public int getOtp_no() {
        return otp_no;
    }

    public String getOtp_verify() {
        return otp_verify;
    }

    public String getPhone_uid() {
        return phone_uid;
    }

    public int getRole_id() {
        return role_id;
    }

    public String get_id() {
        return _id;
    }

    public void setApps_data(String apps_data) {
        this.apps_data = apps_data;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLogin_count(int login_count) {
        this.login_count = login_count;
    }

    public void setOtp_no(int otp_no) {
        this.otp_no = otp_no;
    }

    public void setOtp_verify(String otp_verify) {
        this.otp_verify = otp_verify;
    }

    public void setPhone_uid(String phone_uid) {
        this.phone_uid = phone_uid;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
