/*
 * Routes an activity result to BaseMainActivity by kind: kind 0 goes to the history-result
 * handler, and the stored activity is handed on with the result.
 */
package com.sylano.tinylib;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ResultRouter implements ActivityResultCallback<ActivityResult> {
	
	public final int kind;
	
	public final BaseMainActivity activity;
	
	public ResultRouter(BaseMainActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final void onActivityResult(ActivityResult input) {
		switch (kind) {
			case 0:
				BaseMainActivity.handleHistoryResult(activity, input);
				break;
			// Every kind other than 0 lands here.
			default:
				BaseMainActivity.handleSpeechResult(activity, input);
				break;
		}
	}
}
