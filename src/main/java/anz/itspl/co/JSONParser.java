/*
 * Sends form parameters to a URL by GET or POST, reads the whole reply as text and parses it into
 * a JSONObject, with serverUrl letting a system property point every request at another server.
 * The last reply text and result sit in static fields shared by all instances.
 */
package anz.itspl.co;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

	static JSONObject jObj = null;
	static String json = "";

	public JSONParser() {
	}

	// The "server" system property (e.g. http://127.0.0.1:8080) replaces the scheme, host and port of the URL.
	static String serverUrl(String url) {
		String server = System.getProperty("server");
		if (server == null || server.length() == 0) {
			return url;
		}
		try {
			// getFile keeps path and query: a url with path /a/b.php and query q=1 becomes the
			// server followed by /a/b.php?q=1.
			return server + new URL(url).getFile();
		} catch (Exception e) {
			return url;
		}
	}

	// No reply, or one that is not JSON, gives an empty object: callers read its missing "success" as a failure.
	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		jObj = null;
		try {
			StringBuilder query = new StringBuilder();
			// Pairs with null values are skipped and the rest are UTF-8 encoded, so (a, "x y"),
			// (b, null), (c, "1") give a=x+y&c=1.
			for (NameValuePair pair : params) {
				if (pair.getValue() == null) {
					continue;
				}
				if (query.length() > 0) {
					query.append('&');
				}
				query.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
			HttpURLConnection conn;
			// Only the exact string POST sends a body; any other method string falls through to a
			// GET with the query appended.
			if (method.equals("POST")) {
				conn = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream os = conn.getOutputStream();
				os.write(query.toString().getBytes("UTF-8"));
				os.close();
			} else {
				String full = serverUrl(url);
				if (query.length() > 0) {
					// Uses & when the url already has a query, so ?id=2 plus a=1 becomes
					// ?id=2&a=1.
					full += (full.contains("?") ? "&" : "?") + query;
				}
				conn = (HttpURLConnection) new URL(full).openConnection();
			}
			InputStream is = conn.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append("\n");
			}
			is.close();
			json = sb.toString();
		} catch (Exception e) {
			Log.e("Buffer Error", "Error converting result " + e.toString());
			return new JSONObject();
		}
		try {
			jObj = new JSONObject(json);
		} catch (JSONException e) {
			Log.e("JSON Parser", "Error parsing data " + e.toString());
			jObj = new JSONObject();
		}
		return jObj;
	}
}
