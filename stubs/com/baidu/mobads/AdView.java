// Stand-in for the Baidu mobile ads SDK's banner view, which is not served by any registry: an
// empty view that takes the slot the app gives it and never loads or shows an ad.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, String adPlaceId) {
		super(context);
	}

	public static void setAppSid(Context context, String appSid) {
	}

	public void setListener(AdViewListener listener) {
	}

	public void destroy() {
	}
}
