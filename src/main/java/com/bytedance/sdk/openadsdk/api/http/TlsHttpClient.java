/*
 * Sends one HTTPS GET or POST and returns the response body as a string, or null on a non-2xx
 * status or any exception. Each call builds a TLS socket factory from the platform's default X509
 * trust manager and installs it as the default for every HttpsURLConnection opened afterwards in
 * the process. It then opens the connection, reads the whole body into memory with readStream, and
 * decodes it with the charset parseCharset finds in Content-Type.
 */
package com.bytedance.sdk.openadsdk.api.http;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TlsHttpClient{

    /**
     * The holder class is initialized only on the first getInstance call, so the one shared
     * instance is created lazily, exactly once, by JVM class initialization.
     */
    private static final class SingletonHolder{
        private static final TlsHttpClient INSTANCE = new TlsHttpClient();
    }
    public static TlsHttpClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private X509TrustManager loadDefaultTrustManager() throws IOException {
        // Using null here initialises the TMF with the default trust store.
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);

            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one trust manager, of the X509 kind, is accepted; anything else throws
            // IllegalStateException, which request's catch turns into a null result.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException(
                        "Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }

            return (X509TrustManager) trustManagers[0];
        } catch (GeneralSecurityException e) {
            throw new IOException("No System TLS", e);
        }
    }
    private TlsHttpClient() {
    }
    public String request(boolean isPost, String url , byte[] postData){
        // 创建URL连接
        HttpsURLConnection httpsURLConnection = null;
        try {
            URL connectUrl = new URL(url);
            // setDefaultSSLSocketFactory is static, so this replaces the factory for all later
            // HttpsURLConnections in the process, not just this one.
            HttpsURLConnection.setDefaultSSLSocketFactory(createSocketFactory(loadDefaultTrustManager()));
            httpsURLConnection = (HttpsURLConnection) connectUrl.openConnection();
            httpsURLConnection.setConnectTimeout(5000);
            httpsURLConnection.setHostnameVerifier(TlsHostnameVerifier.INSTANCE);
            // POST is used only when isPost is set and postData holds at least one byte; otherwise
            // the request falls back to GET, even when isPost is true.
            if (isPost && postData != null && postData.length != 0) {
                httpsURLConnection.setRequestMethod("POST");
                httpsURLConnection.setDoOutput(true);
                // Fixed-length mode sends a Content-Length equal to the payload size and streams
                // the body without buffering or chunking.
                httpsURLConnection.setFixedLengthStreamingMode(postData.length);
                BufferedOutputStream os = new BufferedOutputStream(httpsURLConnection.getOutputStream());
                os.write(postData);
                os.flush();
                os.close();
            } else {
                httpsURLConnection.setRequestMethod("GET");
            }
            int responseCode = httpsURLConnection.getResponseCode();
            // Only 2xx codes are read: 204 passes here, while 301 or 404 returns null without
            // reading the body.
            if (responseCode < 200 || responseCode >= 300) {
                return null;
            }
            // The value is a charset name, not a MIME type; for example "text/html; charset=gbk"
            // gives "gbk", and a missing header gives "utf-8".
            String mimeType = parseCharset(httpsURLConnection.getHeaderField("Content-Type"), "utf-8");
            return new String(readStream(httpsURLConnection.getInputStream(), 1024), mimeType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        finally {
            // disconnect runs on every path, including early returns; any error it throws is
            // swallowed so it cannot replace the result.
            try {
                if(httpsURLConnection!= null){
                    httpsURLConnection.disconnect();
                }
            }catch (Exception ignored){

            }
        }
    }
    /** Read Data by Stream */
    private static byte[] readStream(InputStream inputStream, int bufferSize) throws IOException {
        if (inputStream == null) {
            return null;
        }
        // A non-positive buffer size is raised to 1 so the read loop below still makes progress.
        if (bufferSize < 1) {
            bufferSize = 1;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] data = new byte[bufferSize];
        int count;
        // read returns -1 only at end of stream, so the loop copies every chunk, of whatever size,
        // until then.
        while (-1 != (count = inputStream.read(data))) {
            outputStream.write(data, 0, count);
        }

        outputStream.close();
        inputStream.close();
        return outputStream.toByteArray();
    }

    private static String parseCharset(String headerContentType, String defaultCharset) {
        if (headerContentType != null) {
            // The text before the first semicolon is the media type, so scanning starts at index
            // 1; matching is case-sensitive and keeps any quotes around the value.
            final String[] elements = headerContentType.split(";", 0);
            for (int i = 1; i < elements.length; i++) {
                final String[] pair = elements[i].trim().split("=", 0);
                if (pair.length == 2) {
                    if (pair[0].equals("charset")) {
                        return pair[1];
                    }
                }
            }
        }
        return defaultCharset;
    }
    private SSLSocketFactory createSocketFactory(X509TrustManager trustManager)
            throws IOException {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Passing null key managers means no client certificate is offered, and a null
            // SecureRandom makes the context use its default source.
            sslContext.init(null, new TrustManager[] { trustManager }, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException("No System TLS", e); // The system has no TLS. Just give up.
        }
    }
}
