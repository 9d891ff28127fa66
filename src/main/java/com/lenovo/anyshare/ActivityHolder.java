package com.lenovo.anyshare;

import android.app.Activity;

public class ActivityHolder
{
	private final Activity activity;

	/**
	 * Holds the Activity passed in, and the reference cannot be reassigned.
	 */
	public ActivityHolder(Activity activity)
	{
		this.activity = activity;
	}
}
