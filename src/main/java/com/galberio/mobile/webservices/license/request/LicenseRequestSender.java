package com.galberio.mobile.webservices.license.request;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Posts request XML over HTTP and returns the response body, or "" when every attempt fails.
 */
public class LicenseRequestSender {
    /**
     * This method is used for sending a POST request to the specified URL with XML data.
     * 
     * @param xml String containing the XML data
     * @param url Destination URL to send the request to
     * @param closeConnection True if a "connection: close" header should be sent, false otherwise.
     * 
     * @return response String
     */
    public static String sendXMLRequest(String xml, String url, boolean closeConnection) {
        HttpURLConnection con = null;
        StringBuffer response = null;
        //number of attempts before giving up.
        int tryCount = 2;
        response = new StringBuffer("");
        
        while(tryCount != 0) {
            try {
                // A new connection is opened on every attempt. A bad URL is caught below and still
                // uses up an attempt.
                con = (HttpURLConnection) new URL(url).openConnection();
                
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "text/xml;charset=ISO-8859-1");
                con.setDoOutput(true);
                con.setUseCaches(false);
                // The length is counted with ISO-8859-1. The writer below also
                // encodes with ISO-8859-1, so both use the same byte count.
                con.setRequestProperty("Content-Length", "" + xml.getBytes("ISO-8859-1").length);
                // Only the connect timeout is set here, in milliseconds. Reads use the
                // connection's default.
                con.setConnectTimeout(30000); // Connect timeout of 30 seconds
                
                //set this http property if close connection sent as true.
                if(closeConnection) {
                    con.setRequestProperty("connection", "close");
                }
                
                //exception flag
                boolean exceptionOccured = false;
                
                OutputStream outStream = null;
                OutputStreamWriter writer = null;
                
                //filling the POST data into the connection
                try {
                    outStream = con.getOutputStream();
                    writer = new OutputStreamWriter(outStream, "ISO-8859-1");
                    writer.write(xml.toString());
                    writer.flush();
                }
                catch(SocketTimeoutException ste) {
                    ste.printStackTrace();
                    exceptionOccured = true;
                }
                catch(IOException ioe) {
                    ioe.printStackTrace();
                    exceptionOccured = true;
                }
                catch(Exception e) {
                    e.printStackTrace();
                    exceptionOccured = true;
                }
                finally {
                    // The writer and stream are closed even after a write failure. An IOException
                    // from close goes to the outer catch.
                    if(writer != null) {
                        writer.close();
                    }
                    if(outStream != null) {
                        outStream.close();
                    }
                }
                
                //read the response if available.
                if(con != null && con.getResponseCode() == 200 && !exceptionOccured) {
                    //parse the response
                    BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "ISO-8859-1"));
                    String line = null;
                    
                    while (true) {
                        line = reader.readLine();
                        if(line == null) {
                            break;
                        }
                        // Line breaks are dropped, so lines are concatenated directly. For
                        // example, "<a>" and "</a>" become "<a></a>".
                        response.append(line);
                    }
                    if (reader != null) {
                        reader.close();
                    }
                    
                    // Leaving here still runs the finally block, which disconnects only after the
                    // body has been fully read.
                    break;
                }
                else {
                    //disconnect if no response is got.
                    con.disconnect();
                    // Nulling the connection here keeps the finally block from disconnecting it a
                    // second time.
                    con = null;
                }                
            }
            catch(UnsupportedEncodingException uee) {
                uee.printStackTrace();
                if(con != null) {
                    con.disconnect();
                    con = null;
                }
            }
            catch (MalformedURLException murle) {
                murle.printStackTrace();
                if(con != null) {
                    con.disconnect();
                    con = null;
                }
            }
            catch (IOException ioe) {
                ioe.printStackTrace();
                if(con != null) {
                    con.disconnect();
                    con = null;
                }
            }
            finally {
                if(con != null) {
                    con.disconnect();
                }
            }
            
            // This point is reached only after a failed attempt. The buffer is reset so a retry
            // never appends to partial output.
            tryCount--;
            //discard any partial response from the failed attempt
            response = new StringBuffer("");
        }
        
        //will be empty if no response is found.
        return response.toString().trim();
    }
}
