/*
 * Makes blocking HTTP requests through HttpURLConnection and returns the outcome of execute2 as a
 * Response2 instead of throwing. Every public request method leads to execute2, which sets
 * timeouts, headers and an optional POST body, then reads a 2xx body as text in the charset named
 * by the Content-Type header. The post helpers differ only in the Content-type they add. The async
 * variants run execute2 inside an AsyncTask and report through ResponseCallback. The TLS socket
 * factory is the only state kept between calls.
 */
package com.zalviria.sdk;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

public class HttpClient
{
  /**
   * Built on the first execute2 call. It stays null if construction throws, and then HTTPS
   * connections keep the platform default factory.
   */
  TlsSocketFactory sslFactory;
  
  public static int backoffDelay(int paramInt)
  {
    // Fixed schedule with a 10000 base, 10000 per extra attempt and a 60000 cap. Attempt 1 gives
    // 10000, attempt 3 gives 30000, and attempt 6 or later gives 60000.
    return computeBackoff(10000, paramInt, 10000, 60000);
  }
  
  // Linear backoff: base + (attempt - 1) * step, capped at max
  public static int computeBackoff(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    // Attempts of 0 or below count as the first attempt because of Math.max. The sum is int
    // arithmetic, so with a 10000 step any attempt above 214748 passes Integer.MAX_VALUE, wraps to
    // a negative value and then wins the Math.min.
    return Math.min(paramInt4, paramInt1 + Math.max(0, paramInt2 - 1) * paramInt3);
  }
  
  public static byte[] gzip(String paramString)
  {
    try
    {
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream(paramString.length());
      OutputStream localGZIPOutputStream = new GZIPOutputStream(localByteArrayOutputStream);
      // getBytes encodes with the platform default charset.
      localGZIPOutputStream.write(paramString.getBytes());
      // Closing the gzip stream finishes compression and writes the trailer, so toByteArray below
      // returns a complete gzip stream.
      localGZIPOutputStream.close();
      byte[] arrayOfByte1 = localByteArrayOutputStream.toByteArray();
      localByteArrayOutputStream.flush();
      localByteArrayOutputStream.close();
      return arrayOfByte1;
    }
    catch (Exception localException)
    {
      // Even an empty input compresses to a non-empty header and trailer, so a zero-length result
      // only comes from this failure path.
      return new byte[0];
    }
  }
  
  private Response2 execute2(URI paramURI, String paramString, Map<String, String> paramMap, byte[] paramArrayOfByte, int paramInt)
  {
    // The response starts as an error with code -1. Only a fully read 2xx body clears the flag, so
    // any early exit keeps these defaults.
    Response2 localResponse = new Response2();
    localResponse.error = true;
    if (sslFactory == null) {
      try
      {
        sslFactory = new TlsSocketFactory();
      }
      catch (Exception localException1) {}
    }
    HttpURLConnection localHttpURLConnection = null;
    try
    {
      localHttpURLConnection = (HttpURLConnection)paramURI.toURL().openConnection();
      // A TlsSocketFactory is applied only to HTTPS connections, and only once the shared factory
      // above exists. Plain HTTP keeps its defaults.
      if ((sslFactory != null) && ((localHttpURLConnection instanceof HttpsURLConnection))) {
        ((HttpsURLConnection)localHttpURLConnection).setSSLSocketFactory(new TlsSocketFactory());
      }
      localHttpURLConnection.setRequestMethod(paramString);
      // The same value, in milliseconds, bounds both connecting and each wait for read data.
      localHttpURLConnection.setConnectTimeout(paramInt);
      localHttpURLConnection.setReadTimeout(paramInt);
      // This is set before the caller's headers, so a caller-supplied Accept-Encoding replaces it.
      localHttpURLConnection.setRequestProperty("Accept-Encoding", "identity");
      if (paramMap != null) {
        for (String str3 : paramMap.keySet()) {
          localHttpURLConnection.setRequestProperty(str3, paramMap.get(str3));
        }
      }
      // A body is sent only for POST (in any letter case) with non-null bytes. GET calls pass
      // null.
      if ((paramString.equalsIgnoreCase("POST")) && (paramArrayOfByte != null))
      {
        localHttpURLConnection.setDoOutput(true);
        DataOutputStream localDataOutputStream = new DataOutputStream(localHttpURLConnection.getOutputStream());
        localDataOutputStream.write(paramArrayOfByte, 0, paramArrayOfByte.length);
        localDataOutputStream.flush();
        localDataOutputStream.close();
      }
      // getResponseCode sends the request if it has not been sent. An IOException here goes to the
      // catch and leaves code at -1.
      localResponse.code = localHttpURLConnection.getResponseCode();
      // flags holds the Content-Length header value, or -1 when the server gives none.
      localResponse.flags = localHttpURLConnection.getContentLength();
      localResponse.headers = localHttpURLConnection.getHeaderFields();
      // Only a 2xx status reads the body. Other statuses keep error true but still have code and
      // headers filled in.
      if ((localResponse.code >= 200) && (localResponse.code < 300))
      {
        String str2 = localHttpURLConnection.getContentType() != null ? localHttpURLConnection.getContentType() : "";
        // charsetFor gets null as its first argument, so the Content-Type alone picks the charset,
        // with UTF-8 as the default.
        InputStreamReader localInputStreamReader = new InputStreamReader(localHttpURLConnection.getInputStream(), charsetFor(null, str2));
        StringBuffer localStringBuffer = new StringBuffer();
        char[] arrayOfChar = new char[1024];
        for (;;)
        {
          int j = localInputStreamReader.read(arrayOfChar);
          if (-1 == j) {
            break;
          }
          localStringBuffer.append(arrayOfChar, 0, j);
        }
        localInputStreamReader.close();
        localResponse.body = localStringBuffer.toString();
        localResponse.error = false;
      }
      else
      {
        localResponse.exception = new Exception("status code not valid");
      }
    }
    catch (Exception localException3)
    {
      // Any exception from opening, writing or reading is stored instead of thrown. code keeps
      // whatever value had been reached.
      localResponse.exception = localException3;
    }
    finally
    {
      // Runs on success and failure alike. It is skipped only when openConnection itself failed.
      if (localHttpURLConnection != null) {
        localHttpURLConnection.disconnect();
      }
    }
    return localResponse;
  }
  
  private String normalizeCharset(String paramString)
  {
    // Example: "utf-16" uppercases to UTF-16 and becomes UTF-16LE. Any other name passes through
    // unchanged.
    if ((paramString != null) && (paramString.toUpperCase().equals("UTF-16"))) {
      paramString = "UTF-16LE";
    }
    // Null or empty, as from a bare "charset=", falls back to UTF-8.
    if ((paramString == null) || (paramString.equals(""))) {
      paramString = "UTF-8";
    }
    return paramString;
  }
  
  // Prefers the given encoding, then the charset parameter of the content type
  private String charsetFor(String paramString1, String paramString2)
  {
    // A non-empty explicit encoding wins, and the content type is then ignored.
    if ((paramString1 != null) && (!paramString1.equals(""))) {
      return normalizeCharset(paramString1);
    }
    // Example: "text/plain; charset=ISO-8859-1" splits into two parts. The trimmed second part
    // starts with charset= (matched case-insensitively) and yields ISO-8859-1.
    String[] arrayOfString = paramString2.split(";");
    for (String str : arrayOfString)
    {
      String str2 = str.trim();
      if (str2.toLowerCase().startsWith("charset=")) {
        return normalizeCharset(str2.substring("charset=".length()));
      }
    }
    // No charset parameter, including an empty content type, means UTF-8.
    return "UTF-8";
  }
  
  public Response2 get(URI paramURI)
  {
    return execute2(paramURI, "GET", null, null, 10000);
  }
  
  public void getAsync(URI paramURI, boolean paramBoolean, ResponseCallback paramResponseCallback)
  {
    getAsync(paramURI, paramBoolean, paramResponseCallback, 10000);
  }
  
  // When inBackground is set the callback runs on the worker thread, otherwise on the main thread
  public void getAsync(URI paramURI, final boolean inBackground, final ResponseCallback callback, final int timeout)
  {
    // The URI travels as the task argument. The callback, the inBackground flag and the timeout
    // are captured from the enclosing call.
    new AsyncTask()
    {
      protected Response2 doRequest(URI... paramAnonymousVarArgs)
      {
        Response2 localResponse = execute2(paramAnonymousVarArgs[0], "GET", null, null, timeout);
        // With inBackground set, the callback runs on the worker thread right after the request,
        // and deliver later does nothing.
        if (inBackground) {
          dispatch(localResponse);
        }
        return localResponse;
      }
      
      private void dispatch(HttpClient.Response2 paramAnonymousResponse2)
      {
        if (paramAnonymousResponse2.isError()) {
          callback.onError(paramAnonymousResponse2.getCode(), paramAnonymousResponse2.getException());
        } else {
          callback.onSuccess(paramAnonymousResponse2);
        }
      }
      
      protected void deliver(HttpClient.Response2 paramAnonymousResponse2)
      {
        // onPostExecute runs on the main thread, so when inBackground is false the callback runs
        // there.
        if (!inBackground) {
          dispatch(paramAnonymousResponse2);
        }
      }
      
      @Override
      protected Object doInBackground(Object[] paramAnonymousArrayOfObject)
      {
        return doRequest((URI[])paramAnonymousArrayOfObject);
      }
      
      @Override
      protected void onPostExecute(Object paramAnonymousObject)
      {
        deliver((HttpClient.Response2)paramAnonymousObject);
      }
    }.execute(new URI[] { paramURI });
  }
  
  /**
   * Always delivers on the main thread through onPostExecute, and adds no Content-type header of
   * its own.
   */
  public void postAsync(final URI paramURI, final Map<String, String> headers, final String body, final ResponseCallback callback, final int timeout)
  {
    new AsyncTask()
    {
      protected Response2 doRequest(URI... paramAnonymousVarArgs)
      {
        // Uses the captured URI rather than the task argument, though both hold the same value.
        return execute2(paramURI, "POST", headers, body.getBytes(), timeout);
      }
      
      protected void deliver(HttpClient.Response2 paramAnonymousResponse2)
      {
        if (paramAnonymousResponse2.isError()) {
          callback.onError(paramAnonymousResponse2.getCode(), paramAnonymousResponse2.getException());
        } else {
          callback.onSuccess(paramAnonymousResponse2);
        }
      }
      
      @Override
      protected Object doInBackground(Object[] paramAnonymousArrayOfObject)
      {
        return doRequest((URI[])paramAnonymousArrayOfObject);
      }
      
      @Override
      protected void onPostExecute(Object paramAnonymousObject)
      {
        deliver((HttpClient.Response2)paramAnonymousObject);
      }
    }.execute(new URI[] { paramURI });
  }
  
  public Response2 post(URI paramURI, Map<String, String> paramMap, String paramString, int paramInt)
  {
    // A given map is changed in place, so the caller's own map gains the Content-type entry.
    paramMap = orEmpty(paramMap);
    String str = "application/x-www-form-urlencoded";
    paramMap.put("Content-type", str);
    byte[] bytes = paramString.getBytes();
    return execute2(paramURI, "POST", paramMap, bytes, paramInt);
  }
  
  public Response2 postBytes(URI paramURI, Map<String, String> paramMap, byte[] paramArrayOfByte, int paramInt)
  {
    paramMap = orEmpty(paramMap);
    String str = "application/json";
    paramMap.put("Content-type", str);
    return execute2(paramURI, "POST", paramMap, paramArrayOfByte, paramInt);
  }
  
  public Response2 postJson(URI paramURI, Map<String, String> paramMap, String paramString, int paramInt)
  {
    paramMap = orEmpty(paramMap);
    String str = "application/json";
    paramMap.put("Content-type", str);
    byte[] bytes = paramString.getBytes();
    return execute2(paramURI, "POST", paramMap, bytes, paramInt);
  }
  
  private Map<String, String> orEmpty(Map<String, String> paramMap)
  {
    return paramMap == null ? new HashMap<String, String>() : paramMap;
  }
  
  public Response2 request(URI paramURI, String paramString, int paramInt)
  {
    return post(paramURI, null, paramString, paramInt);
  }
  
  public static abstract interface ResponseCallback
  {
    /**
     * Receives the status code (-1 when none was read) and the stored exception.
     */
    public abstract void onError(int paramInt, Exception paramException);
    
    public abstract void onSuccess(Response2 paramResponse2);
  }
  
  /**
   * Result holder for execute2 and for synthetic responses. HttpClient sets its private fields
   * directly.
   */
  public static class Response2
  {
    private String body;
    private int code;
    private boolean error;
    private Exception exception;
    private int flags;
    private Map<String, List<String>> headers;
    
    public Response2()
    {
      code = -1;
    }
    
    /**
     * Builds a successful response without any connection, with headers left null. ResourceManager
     * uses it for cached bodies.
     */
    public Response2(String paramString, int paramInt)
    {
      body = paramString;
      error = false;
      code = paramInt;
    }
    
    public String describe()
    {
      // Example of an error result: "Code 404: java.lang.Exception: status code not valid".
      String str1 = error ? exception.toString() : body;
      return "Code " + code + ": " + str1;
    }
    
    public int getCode()
    {
      return code;
    }
    
    public Exception getException()
    {
      return exception;
    }
    
    public Map<String, List<String>> getHeaders()
    {
      return headers;
    }
    
    public String getBody()
    {
      return body;
    }
    
    public boolean isError()
    {
      return error;
    }
  }
}
