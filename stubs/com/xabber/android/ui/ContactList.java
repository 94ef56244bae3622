// Stand-in for the Xabber chat client's contact list, which the role menus' chat tile opens.
// The chat client is not rebuilt: this plain screen only says that it stands in for the chat.
package com.xabber.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ContactList extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("Chat (stand-in for the Xabber chat client)");
		setContentView(text);
	}
}
