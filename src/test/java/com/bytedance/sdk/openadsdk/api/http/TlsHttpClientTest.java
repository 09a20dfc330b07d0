package com.bytedance.sdk.openadsdk.api.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * TlsHttpClient sends a GET (body read in the header's charset) and a POST to a loopback
 * MockWebServer whose certificate the default trust store holds, and gives null for a host the
 * certificate does not name.
 */
@RunWith(RobolectricTestRunner.class)
public class TlsHttpClientTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void getAndPostOverTls() throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        File trustStore = folder.newFile("trust.p12");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // Loading with a null stream creates an empty store ready for entries.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("server", certificate.certificate());
        try (OutputStream out = new FileOutputStream(trustStore)) {
            keyStore.store(out, "secret".toCharArray());
        }
        // These must be set before the client's first TLS connection, because the default trust
        // manager reads them when it is created.
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        MockWebServer server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        // The body is encoded in UTF-16 and labelled so; a client decoding it as UTF-8 would not
        // return "got".
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-16").setBody(new Buffer().writeString("got", StandardCharsets.UTF_16)));
        server.enqueue(new MockResponse().setBody("posted"));
        server.start();
        try {
            String base = "https://localhost:" + server.getPort();
            TlsHttpClient client = TlsHttpClient.getInstance();
            assertEquals("got", client.request(false, base + "/get", null));
            assertEquals("posted", client.request(true, base + "/post", "a=1".getBytes(StandardCharsets.UTF_8)));
            // The certificate names only localhost, so the handshake to the IP fails before any
            // request is recorded, and the two takeRequest calls below see only the GET and the
            // POST.
            assertNull(client.request(false, "https://127.0.0.1:" + server.getPort() + "/ip", null));

            RecordedRequest get = server.takeRequest();
            assertEquals("GET /get HTTP/1.1", get.getRequestLine());
            RecordedRequest post = server.takeRequest();
            assertEquals("POST /post HTTP/1.1", post.getRequestLine());
            assertEquals("a=1", post.getBody().readUtf8());
        } finally {
            server.shutdown();
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            System.clearProperty("javax.net.ssl.trustStoreType");
        }
    }
}
