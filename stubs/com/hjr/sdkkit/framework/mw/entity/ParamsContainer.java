// Stand-in for the channel SDK's parameter container: keyed values, kept in the order put.
package com.hjr.sdkkit.framework.mw.entity;

import java.util.LinkedHashMap;

public class ParamsContainer extends LinkedHashMap<String, Object> {
	public void putInt(String key, int value) {
		put(key, value);
	}

	public void putString(String key, String value) {
		put(key, value);
	}
}
