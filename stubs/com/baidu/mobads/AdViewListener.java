// Stand-in for the Baidu mobile ads SDK's banner listener, which is not served by any registry:
// the callbacks the app implements. The AdView stand-in never calls them.
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {

	void onAdClick(JSONObject response);

	void onAdShow(JSONObject response);

	void onAdSwitch();

	void onAdFailed(String reason);

	void onAdReady(AdView adView);
}
