/*
 * Opens a GET connection to a URL, connects it, and hands it to a ResponseReader, which the caller
 * must close to disconnect.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class HttpFetcher {

  @NonNull
  public final ResponseReader fetch(@NonNull String url) throws IOException {
    HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
    connection.setRequestMethod("GET");
    connection.connect();
    return new ResponseReader(connection);
  }

}
