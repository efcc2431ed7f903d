/*
 * Lets one listener class stand in for many click handlers: each instance carries the activity and
 * an action number, and onClick forwards the clicked view to the matching static handler on
 * BaseMainActivity.
 */
package com.sylano.tinylib;

import android.view.View;

public final class MainClickRouter implements android.view.View.OnClickListener {
	
	public final int action;
	
	public final BaseMainActivity activity;
	
	public MainClickRouter(BaseMainActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// Actions 0 to 9 map one to one onto handleClick0 to handleClick9; any other value, such
		// as 10, 12 or -1, falls to handleClick10.
		switch (action) {
			case 0:
				BaseMainActivity.handleClick0(activity, view);
				break;
			case 1:
				BaseMainActivity.handleClick1(activity, view);
				break;
			case 2:
				BaseMainActivity.handleClick2(activity, view);
				break;
			case 3:
				BaseMainActivity.handleClick3(activity, view);
				break;
			case 4:
				BaseMainActivity.handleClick4(activity, view);
				break;
			case 5:
				BaseMainActivity.handleClick5(activity, view);
				break;
			case 6:
				BaseMainActivity.handleClick6(activity, view);
				break;
			case 7:
				BaseMainActivity.handleClick7(activity, view);
				break;
			case 8:
				BaseMainActivity.handleClick8(activity, view);
				break;
			case 9:
				BaseMainActivity.handleClick9(activity, view);
				break;
			default:
				BaseMainActivity.handleClick10(activity, view);
				break;
		}
	}
}
