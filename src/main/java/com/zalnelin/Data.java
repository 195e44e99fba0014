/*
 * Opens the private "GIFPreference" store at application start and exposes the selected wallpaper
 * index through static helpers, which throw NullPointerException if called before onCreate has
 * run.
 */
package com.zalnelin;

import android.app.Application;
import android.content.SharedPreferences;

public class Data extends Application
{
	static SharedPreferences.Editor	editor;
	static SharedPreferences		prefs;

	@Override
	public void onCreate()
	{
		super.onCreate();
		prefs = getSharedPreferences("GIFPreference", MODE_PRIVATE);
		editor = prefs.edit();
	}

	public static void setCoin(int indx)
	{
		editor.putInt("Coin", indx).commit();
	}

	public static int getCoin()
	{
		// Returns 0 when nothing is stored, which WallService maps to the first GIF.
		return prefs.getInt("Coin", 0);
	}

}
