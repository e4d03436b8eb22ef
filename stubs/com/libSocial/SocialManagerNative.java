// Stands in for the game native library's social entry; keeps what it is handed.
package com.libSocial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocialManagerNative {
    public static final List<Object[]> loginResults = new ArrayList<>();

    public static void nativeOnLoginResult(int agentId, HashMap<String, String> map) {
        loginResults.add(new Object[]{agentId, map});
    }
}
