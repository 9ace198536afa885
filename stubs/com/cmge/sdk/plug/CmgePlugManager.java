// Stand-in for the customer-service SDK, whose panel talks to its own server: it keeps the project
// id and logs, under the tag "CmgePlug", what it receives and that the panel is shown or hidden.
package com.cmge.sdk.plug;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public class CmgePlugManager {
	private static final String TAG = "CmgePlug";
	private static final CmgePlugManager instance = new CmgePlugManager();
	private String projectId;

	public static CmgePlugManager getInstance() {
		return instance;
	}

	public void init(Application application, String projectId, CmgeInitResultIml result) {
		this.projectId = projectId;
		Log.d(TAG, "init " + projectId);
		result.initResult(1, 0);
	}

	public void showKf(Activity activity, String userId, String userAccount, String role,
			String parentId, String gameName, String channelName) {
		Log.d(TAG, "showKf " + projectId + " " + userId + " " + userAccount + " " + role + " "
				+ parentId + " " + gameName + " " + channelName + ": panel shown");
	}

	public void hideKf(Activity activity) {
		Log.d(TAG, "hideKf: panel hidden");
	}
}
