/*
 * Maps URLs to files in a dedicated directory under the app's cache dir. cacheFileName builds a
 * name the filesystem accepts from the URL and an extension. writeToCache streams a response into
 * the temp variant of that name, and findCachedFile looks only for the non-temp names. Every
 * method resolves the directory through getCacheDir, which needs holder.value to be a Context.
 */
package app.net;

import android.content.Context;
import com.airbnb.lottie.network.FileExtension;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.core.SelectionListener;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class FileCache {

  @NonNull
  public final SelectionListener holder;

  public FileCache(@NonNull SelectionListener holder) {
    this.holder = holder;
  }

  public static String cacheFileName(String url, final FileExtension type, boolean isTemp) {
    String extension = type.extension;
    if (isTemp) {
      extension = ".temp" + extension;
    }
    String filename = url.replaceAll("\\W+", "");
    // Caps the name so that prefix, name and extension stay within 250 characters. The temp flag
    // lengthens the extension by five characters, which lowers the cap by five.
    int maxLength = 250 - 8 - extension.length();
    // Names that are too long are replaced by their MD5 hex digest
    if (filename.length() > maxLength) {
      try {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] dataBytes = filename.getBytes();
        byte[] digested = digest.digest(dataBytes);
        StringBuilder sb = new StringBuilder();
        for (byte digestedByte : digested) {
          // Each digest byte becomes two lowercase hex digits, giving a fixed 32-character name.
          sb.append(String.format("%02x", digestedByte));
        }
        filename = sb.toString();
      } catch (NoSuchAlgorithmException e) {
        filename = filename.substring(0, maxLength);
      }
    }
    filename = "lottie_cache_" + filename + extension;
    return filename;
  }

  @Nullable
  public final File findCachedFile(String url) throws FileNotFoundException {
    File file = new File(getCacheDir(), cacheFileName(url, FileExtension.JSON, false));
    // Lookup order is JSON, ZIP, then GZIP, and the first existing file wins.
    if (file.exists()) {
      return file;
    }

    file = new File(getCacheDir(), cacheFileName(url, FileExtension.ZIP, false));
    if (file.exists()) {
      return file;
    }

    file = new File(getCacheDir(), cacheFileName(url, FileExtension.GZIP, false));
    if (file.exists()) {
      return file;
    }

    return null;
  }

  public final File getCacheDir() {
    Context context = (Context) this.holder.value;
    File cacheDir = new File(context.getCacheDir(), "lottie_network_cache");
    // A plain file occupying the directory's path is removed first, because mkdirs could not
    // create the directory over it.
    if (cacheDir.isFile()) {
      cacheDir.delete();
    }
    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }
    return cacheDir;
  }

  public final File writeToCache(String url, InputStream responseStream, final FileExtension extension) throws IOException {
    String filename = cacheFileName(url, extension, true);
    File file = new File(getCacheDir(), filename);
    try {
      OutputStream output = new FileOutputStream(file);
      try {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = responseStream.read(buffer)) != -1) {
          output.write(buffer, 0, read);
        }
        output.flush();
      } finally {
        output.close();
      }
    } finally {
      // The response stream is closed even when writing fails, after the output has been closed.
      responseStream.close();
    }
    return file;
  }

}
