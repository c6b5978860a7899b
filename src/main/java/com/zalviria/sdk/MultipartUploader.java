/*
 * Streams a multipart/form-data request. The constructor opens the connection and its output
 * stream; addTextField, addIntegerField and addFile each append one part; finish writes the
 * closing boundary, reads the reply and disconnects. Parts go out as they are added, so the order
 * must be construction, any number of adds, then one finish. Text goes through a PrintWriter in
 * the chosen charset, while file bytes go straight to the underlying stream, so each part header
 * is flushed before raw bytes follow.
 */
package com.zalviria.sdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MultipartUploader
{
  private String charset;
  /**
   * Built from the clock in milliseconds between === markers; it must not appear inside any part's
   * content.
   */
  private final String boundary;
  private HttpURLConnection connection;
  private OutputStream outputStream;
  private PrintWriter writer;
  private ProgressListener listener;
  
  public MultipartUploader(String paramString1, String paramString2)
    throws IOException
  {
    charset = paramString2;
    
    boundary = ("===" + System.currentTimeMillis() + "===");
    URL localURL = new URL(paramString1);
    HttpURLConnection localHttpURLConnection = (HttpURLConnection)localURL.openConnection();
    connection = localHttpURLConnection;
    connection.setUseCaches(false);
    connection.setDoOutput(true);
    connection.setDoInput(true);
    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
    // A chunk length of 0 selects the default chunk size, so the body streams without a known
    // total length.
    connection.setChunkedStreamingMode(0);
    // Getting the output stream connects, so all request properties must already be set.
    OutputStream localOutputStream = connection.getOutputStream();
    outputStream = localOutputStream;
    OutputStreamWriter localOutputStreamWriter = new OutputStreamWriter(outputStream, paramString2);
    // Autoflush acts only on println, printf and format, not on append, so each method flushes
    // explicitly.
    PrintWriter localPrintWriter = new PrintWriter(localOutputStreamWriter, true);
    writer = localPrintWriter;
  }
  
  public void addFile(String paramString, File paramFile)
    throws IOException
  {
    String str1 = paramFile.getName();
    writer.append("--" + boundary).append("\r\n");
    writer.append("Content-Disposition: form-data; name=\"" + paramString + "\"; filename=\"" + str1 + "\"").append("\r\n");
    writer.append("Content-Type: " + URLConnection.guessContentTypeFromName(str1)).append("\r\n");
    writer.append("Content-Transfer-Encoding: binary").append("\r\n");
    writer.append("\r\n");
    // Pushes the part header into outputStream before the file bytes bypass the writer.
    writer.flush();
    long l1 = paramFile.length();
    notifyProgress(0.0F);
    FileInputStream localFileInputStream = new FileInputStream(paramFile);
    try {
      byte[] arrayOfByte = new byte[4096];
      long l2 = 0L;
      for (;;)
      {
        int i = localFileInputStream.read(arrayOfByte);
        if (i == -1) {
          break;
        }
        outputStream.write(arrayOfByte, 0, i);
        l2 += (long)i;
        // Fraction of the file sent so far: 4096 of 10000 bytes gives 0.4096. An empty file skips
        // the loop and reports only 0, then 1.
        notifyProgress(l2 / (l1 * 1.0F));
      }
      outputStream.flush();
    } finally {
      // The stream is closed even if a read or write throws.
      localFileInputStream.close();
    }
    notifyProgress(1.0F);
    // The CRLF ends the file part before the next boundary.
    writer.append("\r\n");
    writer.flush();
  }
  
  public void addIntegerField(String paramString, Integer paramInteger)
  {
    // A null value adds no part at all.
    if (paramInteger != null)
    {
      String str = String.valueOf(paramInteger);
      addTextField(paramString, str);
    }
  }
  
  public void addTextField(String paramString1, String paramString2)
  {
    writer.append("--" + boundary).append("\r\n");
    writer.append("Content-Disposition: form-data; name=\"" + paramString1 + "\"").append("\r\n");
    // Declares the writer's charset so the value is decoded the same way it was encoded.
    writer.append("Content-Type: text/plain; charset=" + charset).append("\r\n");
    writer.append("\r\n");
    writer.append(paramString2).append("\r\n");
    writer.flush();
  }
  
  public List<String> finish()
    throws IOException
  {
    List<String> localArrayList = new ArrayList<>();
    writer.append("\r\n").flush();
    // The closing boundary carries a trailing -- that marks the end of the body.
    writer.append("--" + boundary + "--").append("\r\n");
    // Also closes the underlying output stream, which ends the chunked body.
    writer.close();
    try {
      int i = connection.getResponseCode();
      // Only exactly 200 is accepted; other 2xx codes also throw.
      if (i != 200) {
        throw new IOException("Server returned non-OK status: " + i);
      }
      // Decoded with the platform default charset, not the one given to the constructor.
      BufferedReader localBufferedReader1 = new BufferedReader(new InputStreamReader(connection.getInputStream()));
      try {
        for (;;)
        {
          String str1 = localBufferedReader1.readLine();
          if (str1 == null) {
            break;
          }
          localArrayList.add(str1);
        }
      } finally {
        localBufferedReader1.close();
      }
    } finally {
      // Runs even when the status check throws.
      connection.disconnect();
    }
    return localArrayList;
  }
  
  private void notifyProgress(float paramFloat)
  {
    // Copied to a local so the null check and the call see the same listener.
    ProgressListener localProgressListener = listener;
    if (localProgressListener != null) {
      localProgressListener.onProgress(paramFloat);
    }
  }
  
  public void setListener(ProgressListener paramProgressListener)
  {
    listener = paramProgressListener;
  }
  
  public static abstract interface ProgressListener
  {
    public abstract void onProgress(float paramFloat);
  }
}
