/*
 * Plain holder for a user's identity, mobile number and VIP fields.
 */
package com.zenvatro.cajconvertmaster.entity;

public class UserInfo {

    public String id;
    public String mobile;
    public String username;
    public int vip;
    public String vipExpireDate;
    public String created;
}
