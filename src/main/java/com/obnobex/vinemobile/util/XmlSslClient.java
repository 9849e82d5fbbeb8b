/*
 * Creates a fresh Apache HttpClient on each call, registering plain sockets on port 80 and the
 * library's default SSL factory on 443. The thread-safe connection manager lets several threads
 * share one client.
 */
package com.obnobex.vinemobile.util;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

/**
 * Builds the HTTP client of the web service calls: http and https, with the platform's
 * certificate checks.
 */
public class XmlSslClient {

	/**
	 * Gets a new HTTP client on a thread-safe connection manager.
	 *
	 * @return the client
	 */
	public DefaultHttpClient getNewHttpClient() {
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		// getSocketFactory is the library's default factory. No trust store or hostname verifier
		// is set here.
		registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		HttpParams params = new BasicHttpParams();
		return new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
	}
}
