// Stands in for the game native library's pay entry; keeps what it is handed.
package com.lanreLio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayManagerNative {
	public static final List<HashMap<String, String>> inventories = new ArrayList<>();

	public static void nativeOnGotInventoryFinish(HashMap<String, String> map) {
		inventories.add(map);
	}
}
