package com.tree.admin.meriyatra;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Wraps the "CharDhamPref" preferences file. The single editor made in the constructor is shared
 * by every writer.
 */
public class SessionManager {
	
	// Shared Preferences
	SharedPreferences pref;
	
	// Editor for Shared preferences
	SharedPreferences.Editor editor;
	
	// Context
	Context _context;
	
	// Shared pref mode
	int PRIVATE_MODE = Context.MODE_PRIVATE;
	
	// Sharedpref file name
	private static final String PREF_NAME = "CharDhamPref";
	
	// All Shared Preferences Keys
	private static final String IS_LOGIN = "IsLoggedIn";

	public static final String KEY_DB_Status = "db_status";


	public static final String KEY_Phone = "phone";

	public static final String KEY_LONGITUDE = "longitude";
	/**
	 * Stored under "lat", not "latitude"; readers must use this key.
	 */
	public static final String KEY_LATITUDE = "lat";

	public static final String KEY_TIME = "time";
	
	// Constructor
	public SessionManager(Context context){
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		editor = pref.edit();
	}
	
	/**
	 * Create login session
	 * */
	public void createLoginSession(String phone,String longitude,String latitude,String status){
		// Storing login value as TRUE
		editor.putBoolean(IS_LOGIN, true);

		// Storing phone in pref
		editor.putString(KEY_Phone, phone);

		// Coordinates are stored as strings, not numbers.
		editor.putString(KEY_LONGITUDE, longitude);
		editor.putString(KEY_LATITUDE, latitude);

		editor.putString(KEY_DB_Status, status);

		// commit changes
		editor.commit();
	}

	/**
	 * Store time in session
	 * */
	public void createTimeSession(String time){
		// Storing time in pref
		editor.putString(KEY_TIME, time);

		// commit changes
		editor.commit();
	}

	/**
	 * Check login method wil check user login status
	 * If false it will redirect user to the dashboard
	 * Else won't do anything
	 * */
	public void checkLogin(){
		// Check login status
		if(!this.isLoggedIn()){
			// user is not logged in redirect him to DashBoard
			Intent i = new Intent(_context, DashBoard.class);
			// Closing all the Activities
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Add new Flag to start new Activity
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Starting DashBoard
			_context.startActivity(i);
		}
	}

	
	/**
	 * Get stored session data
	 * */
	public HashMap<String, String> getUserDetails(){
		HashMap<String, String> user = new HashMap<String, String>();

		// A missing value falls back to its own key name, such as "phone", never null. Only db
		// status falls back to "0".
		user.put(KEY_Phone, pref.getString(KEY_Phone, KEY_Phone));
		user.put(KEY_LONGITUDE, pref.getString(KEY_LONGITUDE, KEY_LONGITUDE));
		user.put( KEY_LATITUDE, pref.getString( KEY_LATITUDE, KEY_LATITUDE ) );
		user.put(KEY_DB_Status, pref.getString(KEY_DB_Status, "0"));
		user.put(KEY_TIME, pref.getString(KEY_TIME, KEY_TIME));

		// return user
		return user;
	}
	
	/**
	 * Clear session details
	 * */
	public void logoutUser(){
		// Clearing all data from Shared Preferences
		editor.clear();
		// clear() wipes the whole file, including time and db status, so isLoggedIn returns false
		// afterwards. commit() writes before returning.
		editor.commit();

	}
	
	/**
	 * Quick check for login
	 * **/
	// Get Login State
	public boolean isLoggedIn(){
		// False until createLoginSession has run, and again after logoutUser.
		return pref.getBoolean(IS_LOGIN, false);
	}

}
