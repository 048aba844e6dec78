/*
 * Sends one multipart POST with UTF-8 text fields and file parts, each part named by its map key,
 * and returns the response body as a UTF-8 string when the status is 200.
 */
package com.cybedor.konka.util;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Multipart工具类，适合复杂的文件上传请求
 */

public class MultipartUploader {
	public static String upload(String destination, HashMap<String, String> textParams,
			HashMap<String, File> uploadFiles) {
		// Returned unchanged if a text part cannot be encoded, the status is not 200, or executing
		// the request throws.
		String r = "805";

		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(destination);
		MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

		if (textParams.size() > 0) {
			for (String key : textParams.keySet()) {
				try {
					multipartEntity.addPart(key, new StringBody(textParams.get(key),
							Charset.forName("UTF-8")));
				} catch (UnsupportedEncodingException e) {
					return r;
				}
			}
		}

		if (uploadFiles.size() > 0) {
			for (String path : uploadFiles.keySet()) {
				multipartEntity.addPart(path, new FileBody(uploadFiles.get(path)));
			}
		}

		post.setEntity(multipartEntity);

		try {
			HttpResponse res = client.execute(post);
			int responseCode = res.getStatusLine().getStatusCode();

			CrashLogger.debug("上传响应码" + responseCode);

			if (responseCode == 200) {
				r = EntityUtils.toString(res.getEntity(), "utf-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs after both success and failure; aborting the post releases its connection.
			try {
				multipartEntity.consumeContent();
				post.abort();
			} catch (UnsupportedOperationException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return r;
	}
}
