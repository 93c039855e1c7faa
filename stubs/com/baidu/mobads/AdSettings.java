// Stand-in for the Baidu mobile ads SDK's settings, which are not served by any registry: the
// keywords are accepted and not used.
package com.baidu.mobads;

public class AdSettings {

	public static void setKey(String[] keywords) {
	}
}
