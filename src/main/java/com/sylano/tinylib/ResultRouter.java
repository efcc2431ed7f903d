package com.sylano.tinylib;

import c.a_2;

public final class ResultRouter implements c.b_2 {
	
	public final int kind;
	
	public final BaseMainActivity activity;
	
	public ResultRouter(BaseMainActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final void a(Object input) {
		switch (kind) {
			case 0:
				BaseMainActivity.handleResult0(activity, (a_2) input);
				break;
			// Every kind other than 0 lands here. The input must be an a_2, or the cast throws.
			default:
				BaseMainActivity.handleResult1(activity, (a_2) input);
				break;
		}
	}
}
