/*
 * Keeps the login state, name and email in a private preferences file, so they outlast the app
 * process, and sends the user to Login when no session is stored.
 */
package anz.itspl.co;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	Context _context;
	private static final String PREF_NAME = "AnzPref";
	private static final String IS_LOGIN = "IsLoggedIn";
	public static final String KEY_NAME = "name";
	public static final String KEY_EMAIL = "email";

	public SessionManager(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		editor = pref.edit();
	}

	public void createLoginSession(String name, String email) {
		editor.putBoolean(IS_LOGIN, true);
		editor.putString(KEY_NAME, name);
		editor.putString(KEY_EMAIL, email);
		// commit writes at once and blocks until it is stored.
		editor.commit();
	}

	public void checkLogin() {
		// A file with no stored flag counts as logged out.
		if (!pref.getBoolean(IS_LOGIN, false)) {
			Intent i = new Intent(_context, Login.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// FLAG_ACTIVITY_NEW_TASK lets startActivity work when _context is not an activity.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			_context.startActivity(i);
		}
	}

	public HashMap<String, String> getUserDetails() {
		HashMap<String, String> user = new HashMap<String, String>();
		// Both values are null until createLoginSession has run.
		user.put(KEY_NAME, pref.getString(KEY_NAME, null));
		user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));
		return user;
	}
}
