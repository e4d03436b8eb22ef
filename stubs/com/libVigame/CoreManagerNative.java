// Stands in for the game native library's core entry; keeps what it is handed.
package com.libVigame;

import java.util.ArrayList;
import java.util.List;

public class CoreManagerNative {
    public static final List<String> rewards = new ArrayList<>();
    public static final List<String> jumps = new ArrayList<>();

    public static void nativeRewardFunc(String value) {
        rewards.add(value);
    }

    public static void nativeJumpFunc(String value) {
        jumps.add(value);
    }
}
