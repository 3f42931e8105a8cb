package org.cocos2dx.javascript.SwitchesNetWork;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

//开关网络请求工具
public class HttpUtil {
	/**
	 * Plain GET that returns the body as text. Any failure, an error status among them, is thrown.
	 */
	public static String getRequest(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
			StringBuilder body = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				body.append(line);
			}
			return body.toString();
		} finally {
			connection.disconnect();
		}
	}
}
