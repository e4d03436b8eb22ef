/*
 * Holds a social-call result; getHashMap writes retCode as text and openid into the caller's map.
 */
package com.libSocial;

import java.util.HashMap;

public class SocialResult {
    public int retCode;
    public String openid = "";

    public int getRetCode() {
        return retCode;
    }

    public void getHashMap(HashMap<String, String> map) {
        map.put("retCode", retCode + "");
        map.put("openid", openid);
    }
}
