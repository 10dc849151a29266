/*
 * Wraps an opened HTTP connection so a failed response can be turned into readable text and the
 * connection released afterwards. The reader owns the connection it is given: getErrorMessage
 * reads the status and, for any non-2xx code, drains the error stream, while close disconnects.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import app.color.Logger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ResponseReader implements Closeable {

  @NonNull
  public final HttpURLConnection connection;

  public ResponseReader(@NonNull HttpURLConnection connection) {
    this.connection = connection;
  }

  /**
   * Returns null for a 2xx response, otherwise a message with the URL, the status code and the error body.
   */
  @Nullable
  public final String getErrorMessage() {
    boolean success;
    try {
      // Integer division groups codes by their first digit: 204 / 100 is 2 and counts as success,
      // while 404 / 100 is 4 and does not. An IOException while reading the status also counts as
      // failure.
      success = connection.getResponseCode() / 100 == 2;
    } catch (IOException e) {
      success = false;
    }

    if (success) {
      return null;
    }

    try {
      StringBuilder error = new StringBuilder();
      error.append("Unable to fetch ")
           .append(connection.getURL())
           .append(". Failed with ")
           .append(connection.getResponseCode())
           .append("\n");

      if (connection.getErrorStream() == null) {
        return error.toString();
      }
      BufferedReader errorStream = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
      StringBuilder errorBuilder = new StringBuilder();
      try {
        String line;
        while ((line = errorStream.readLine()) != null) {
          errorBuilder.append(line).append('\n');
        }
      } finally {
        try {
          // A failure to close is ignored, so it cannot replace the text already read.
          errorStream.close();
        } catch (Exception ignored) {
        }
      }
      error.append(errorBuilder.toString());
      return error.toString();
    } catch (IOException e) {
      Logger.error("get error failed ", e);
      // If building the message fails, including the second status read, the exception's own
      // message is returned.
      return e.getMessage();
    }
  }

  @Override
  public final void close() {
    connection.disconnect();
  }
}
