// Stand-in for the SDK's HTTP client: GET and POST over HttpURLConnection.
package app.storage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpClient {
  private static final HttpClient instance = new HttpClient();

  public static HttpClient getInstance() {
    return instance;
  }

  public HttpResponse getBody(String url) throws IOException {
    return send(url, null);
  }

  public HttpResponse post(String url, byte[] body) throws IOException {
    return send(url, body);
  }

  private static HttpResponse send(String url, byte[] body) throws IOException {
    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
    try {
      conn.setConnectTimeout(15000);
      conn.setReadTimeout(15000);
      if (body != null) {
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/octet-stream");
        conn.setFixedLengthStreamingMode(body.length);
        OutputStream out = conn.getOutputStream();
        try {
          out.write(body);
        } finally {
          out.close();
        }
      }
      int status = conn.getResponseCode();
      InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
      return new HttpResponse(status, in == null ? null : readAll(in));
    } finally {
      conn.disconnect();
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    try {
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      byte[] chunk = new byte[8192];
      for (int n; (n = in.read(chunk)) > 0; ) {
        buf.write(chunk, 0, n);
      }
      return buf.toByteArray();
    } finally {
      in.close();
    }
  }
}
