/*
 * Detects the active network type and performs HTTP requests in two ways. getEntity uses the
 * Apache DefaultHttpClient, builds a GET query string or a POST form body from name/value pairs,
 * and returns the response entity for getStream and getLength to read. executeHttpPost uses
 * HttpURLConnection to read a response body as text. queryInfo and both doRequest overloads run
 * executeHttpPost on a new thread and report to a Handler through a Message whose what is 1 for
 * success and 0 otherwise.
 */
package com.welteren.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpOperate {

	/**
	 * Network type codes returned by getAPNType; -1 stands for no active network.
	 */
	public static final int WIFI = 1;
	public static final int CMWAP = 2;
	public static final int CMNET = 3;

	/**
	 * Request method codes. executeHttpPost sends GET for METHOD_GET and POST for any other value.
	 */
	public static final int METHOD_GET = 1;
	public static final int METHOD_POST = 2;

	/**
	 * Returns the type of the active network: WIFI, CMNET, CMWAP, or -1 when
	 * there is none.
	 * 
	 * @param context
	 */
	public static int getAPNType(Context context) {
		int netType = -1;
		ConnectivityManager connectMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
		if (networkInfo == null) {
			return netType;
		}
		int nType = networkInfo.getType();
		// A mobile network counts as CMNET only when its extra info equals "cmnet", ignoring case.
		// A null or any other extra info gives CMWAP, and network types other than mobile and
		// Wi-Fi give -1.
		if (nType == ConnectivityManager.TYPE_MOBILE) {
			Log.i("tag", "\u5f53\u524d\u7f51\u7edc\u662f" + networkInfo.getExtraInfo());
			if (networkInfo.getExtraInfo() != null
					&& networkInfo.getExtraInfo().toLowerCase().equals("cmnet")) {
				netType = CMNET;
			} else {
				netType = CMWAP;
			}
		} else if (nType == ConnectivityManager.TYPE_WIFI) {
			netType = WIFI;
		}
		return netType;
	}

	/**
	 * getHttpEntity
	 * 
	 * @param url
	 *            It should be AbsoulteUrl, eg: http://ip:port/xxx.do
	 * @param params
	 * @param method
	 * @return the entity of a 200 response, otherwise null
	 */
	public static HttpEntity getEntity(String url, List<NameValuePair> params,
			int method) {
		DefaultHttpClient client = new DefaultHttpClient();
		HttpRequestBase request = null;

		// Connection setup may take up to 3000 ms and each socket read up to 2000 ms; a timeout
		// raises an IOException, and the request then returns null.
		HttpConnectionParams.setConnectionTimeout(client.getParams(), 3000);
		HttpConnectionParams.setSoTimeout(client.getParams(), 2000);

		switch (method) {
		case METHOD_GET:
			StringBuilder url_s = new StringBuilder(url);
			if (params != null && !params.isEmpty()) {
				url_s.append('?');
				for (NameValuePair nvp : params) {
					// Values are URL-encoded (UTF-8), so a value holding a space, & or = stays one
					// value; a=1 and b=2 give url?a=1&b=2.
					url_s.append(nvp.getName()).append('=')
							.append(Uri.encode(nvp.getValue())).append('&');
				}
				// Removes the '&' left after the last pair.
				url_s.deleteCharAt(url_s.length() - 1);
			}
			try {
				request = new HttpGet(url_s.toString());
			} catch (Exception e) {
				e.getStackTrace();
				return null;
			}
			break;
		case METHOD_POST:
			request = new HttpPost(url);
			if (params != null && !params.isEmpty()) {
				// POST parameters go in the body as a UTF-8 url-encoded form, not in the URL.
				try {
					((HttpPost) request).setEntity(new UrlEncodedFormEntity(
							params, HTTP.UTF_8));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					return null;
				}
			}
			break;
		default:
			break;
		}

		HttpEntity entity = null;
		HttpResponse httpResponse = null;

		try {
			httpResponse = client.execute(request);

			int status = httpResponse.getStatusLine().getStatusCode();
			// Any status other than 200, including other 2xx codes, returns null just as an I/O
			// failure does.
			if (status == 200) {
				entity = httpResponse.getEntity();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		return entity;
	}

	public static void queryInfo(final Handler handler, final String url,
			final int method) {

		// Each call starts a new thread, so the request runs off the calling thread; sendToTarget
		// delivers the message on the Handler's own thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = handler.obtainMessage();
				String result = HttpOperate.executeHttpPost(url, method);
				// A null result means executeHttpPost caught an IOException, which includes
				// timeouts and error statuses; msg.obj is then left unset.
				if (result != null) {
					msg.what = 1;
					msg.obj = result;
				} else {
					msg.what = 0;
				}
				msg.sendToTarget();
			}
		}).start();
	}

	public static void doRequest(final Context context,
			final Handler handler, final String url, final int method) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = handler.obtainMessage();
				// what starts at 0 and becomes 1 only when the body parses, its code is the string
				// "0" and it has a data field, which obj then holds.
				msg.what = 0;
				String result = HttpOperate.executeHttpPost(url, method);
				if (result != null) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						if ("0".equals(jsonObject
								.getString("code"))) {
							msg.obj = jsonObject.getString("data");
							msg.what = 1;
						} 
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				msg.sendToTarget();
			}
		}).start();
	}

	public static void doRequest(final Context context,
			final Handler handler, final String strValueKey, final String url, final int method) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = handler.obtainMessage();
				msg.what = 0;
				String result = HttpOperate.executeHttpPost(url, method);
				if (result != null) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						if ("0".equals(jsonObject
								.getString("code"))) {
							// Follows the same protocol as the overload above, except that obj
							// takes the value stored under strValueKey. A missing key or code
							// throws JSONException, and what stays 0.
							msg.obj = jsonObject.getString(strValueKey);
							msg.what = 1;
						} 
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				msg.sendToTarget();
			}
		}).start();
	}

	// Sends a GET or POST request and returns the response body, or null on an I/O error
	public static String executeHttpPost(String url, int method) {
		HttpURLConnection conn = null;
		InputStreamReader in = null;
		try {
			URL mUrl = new URL(url);
			conn = (HttpURLConnection) mUrl.openConnection();

			if (method == METHOD_GET) {
				conn.setRequestMethod("GET");
			} else {
				conn.setDoInput(true);
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
			}
			// Connect and read each time out after 10 seconds, raising an IOException that makes
			// the method return null.
			conn.setReadTimeout(10 * 1000);
			conn.setConnectTimeout(10 * 1000);
			in = new InputStreamReader(conn.getInputStream());
			BufferedReader buffer = new BufferedReader(in);
			StringBuffer sb = new StringBuffer();
			String line = "";

			while ((line = buffer.readLine()) != null) {
				// readLine drops line breaks, so a body "a\nb" comes back as "ab".
				sb.append(line);
			}
			return sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The finally block also runs after the return above, so the connection is
			// disconnected on success as well as on failure.
			if (conn != null) {
				conn.disconnect();
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * Get InputStream from a HttpEntity, if entity is null, return null
	 * 
	 * @param entity
	 *            a HttpEntity
	 * @return stream
	 */
	public static InputStream getStream(HttpEntity entity) throws IOException {
		if (entity != null) {
			return entity.getContent();
		}
		return null;
	}

	/**
	 * Get length from a HttpEntity, if entity is null, return 0
	 * 
	 * @param entity
	 *            a HttpEntity
	 * @return content length
	 */
	public static long getLength(HttpEntity entity) {
		if (entity != null) {
			// getContentLength returns a negative number when the length is unknown, so callers
			// can receive -1 as well as 0.
			return entity.getContentLength();
		}
		return 0;
	}

}
