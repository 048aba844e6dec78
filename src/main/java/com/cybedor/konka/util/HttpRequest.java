/*
 * Makes blocking HTTP GET and POST calls with HttpURLConnection and returns the response body as a
 * UTF-8 string; it also downloads plain files. Each request keeps its connection and streams in
 * instance fields that readResponse reads and closeStreams releases, so one instance should carry
 * one request at a time. Socket timeouts are rethrown as TimeoutException, and other I/O errors
 * propagate. buildQuery supplies the encoded parameter string for both form posts and query-string
 * GETs.
 */
package com.cybedor.konka.util;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeoutException;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

public class HttpRequest {
    private HttpURLConnection connection;
    private BufferedInputStream reader;
    private DataOutputStream output;
    private String responseBody;
    private HashMap<String, String> headers = new HashMap<>();

    /**
     * Only a 200 status reads the body, byte by byte into a growable buffer, decoded as UTF-8 once
     * the stream ends. Any other status returns the literal text error without reading.
     */
    private String readResponse() throws IOException {
        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            reader = new BufferedInputStream(connection.getInputStream());
            ByteArrayBuffer baf = new ByteArrayBuffer(1024);
            int current;
            Thread thread = Thread.currentThread();

            while ((current = reader.read()) != -1) {
                baf.append((byte) current);
            }

            responseBody = EncodingUtils.getString(baf.toByteArray(), "UTF-8");
            // Closes the reader and any output stream and disconnects, only after the body has
            // been fully read.
            closeStreams();
            return responseBody;
        } else {
            return "error";
        }
    }

    /**
     * The null checks cover requests that never opened one of the streams.
     */
    private void closeStreams() throws IOException {
        if (reader != null) {
            reader.close();
        }

        if (output != null) {
            output.close();
        }

        if (connection != null) {
            connection.disconnect();
        }
    }

    public String get(String url, int timeout) throws IOException, TimeoutException {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setUseCaches(false);
            // The timeout is in milliseconds and applies separately to connecting and to each
            // read.
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("GET");
            connection.connect();
            return readResponse();
        } catch (SocketTimeoutException e) {
            throw new TimeoutException(e.getMessage());
        }
    }

    public String postBody(String url, int timeout, String body) throws IOException, TimeoutException {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "text/html;charset=utf-8");
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            // Content-Length is the byte count of the UTF-8 encoded body, which is what is sent.
            byte[] bodyBytes = body.getBytes("UTF-8");
            connection.setRequestProperty("Content-Length", String.valueOf(bodyBytes.length));
            connection.connect();

            output = new DataOutputStream(connection.getOutputStream());
            output.write(bodyBytes);
            output.flush();
            // Closing the output finishes the body before readResponse asks for the status.
            output.close();

            return readResponse();
        } catch (SocketTimeoutException e) {
            throw new TimeoutException(e.getMessage());
        }
    }

    public String postForm(String url, int timeout, HashMap<String, String> keyValues) throws IOException, TimeoutException {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.connect();

            output = new DataOutputStream(connection.getOutputStream());
            // writeBytes sends only the low byte of each char; the values from buildQuery are
            // percent-encoded ASCII, while keys are written as given.
            output.writeBytes(buildQuery(keyValues));
            output.flush();

            return readResponse();
        } catch (SocketTimeoutException e) {
            throw new TimeoutException(e.getMessage());
        }
    }

    public String buildQuery(HashMap<String, String> params) {
        // HashMap iteration order is unspecified, so the order of pairs in the result can vary.
        Iterator<String> keys = params.keySet().iterator();
        StringBuffer sb = new StringBuffer();

        while (keys.hasNext()) {
            // A pair whose encoding throws, such as one with a null value, is dropped silently and
            // the loop goes on.
            try {
                String key = keys.next();
                // Example: {q=a b} appends q=a+b& because the space becomes a plus sign; the key
                // itself is not encoded.
                sb.append(key + "=" + URLEncoder.encode(params.get(key), "UTF-8") + "&");
            } catch (Exception e) {

            }
        }

        // strip the trailing '&' when there is one
        String query = sb.toString();
        // An empty map yields an empty string.
        return query.length() > 0 ? query.substring(0, query.length() - 1) : query;
    }

    /**
     * Writes the body to destFile and returns true only on status 200; any other status returns
     * false without creating the file. MalformedURLException and IOException propagate, and the
     * output file is closed either way.
     */
    public boolean downloadFile(String url, String destFile) throws IOException {
        boolean result;

        HttpURLConnection conn = null;
        InputStream inputStream;
        FileOutputStream outputStream = null;

        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();

            if (conn.getResponseCode() == 200) {
                inputStream = conn.getInputStream();
                File file = new File(destFile);
                // Creates the file if it is missing; FileOutputStream then truncates any existing
                // content.
                file.createNewFile();
                outputStream = new FileOutputStream(file);
                int size;
                byte[] temp = new byte[1024];

                while ((size = inputStream.read(temp)) != -1) {
                    outputStream.write(temp, 0, size);
                }

                outputStream.flush();
                result = true;
            } else {
                result = false;
                outputStream = null;
            }
        } catch (MalformedURLException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e ) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public String getWithQuery(String host, int timeout, HashMap<String, String> keyValues) throws IOException, TimeoutException {
        try {
            StringBuffer sb = new StringBuffer();
            // Example: host h and {a=1} give h?a=1; an empty map leaves a trailing question mark.
            sb.append(host).append("?").append(buildQuery(keyValues));
            connection = (HttpURLConnection) new URL(sb.toString()).openConnection();
            connection.setUseCaches(false);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("GET");
            connection.connect();
            return readResponse();
        } catch (SocketTimeoutException e) {
            throw new TimeoutException(e.getMessage());
        }
    }
}
