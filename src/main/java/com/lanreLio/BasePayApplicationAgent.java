/*
 * Application-level hooks for one pay type, mirroring Application.attachBaseContext and onCreate.
 */
package com.lanreLio;

import android.app.Application;
import android.content.Context;

public abstract class BasePayApplicationAgent {
	public abstract void attachBaseContext(Application app, Context base);

	public abstract void onCreate(Application app);

	public abstract int getPayType();
}
