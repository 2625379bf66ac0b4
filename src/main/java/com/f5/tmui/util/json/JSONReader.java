package com.f5.tmui.util.json;

import com.f5.log.F5Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import net.sf.json.JSONObject;

/**
 * This class is responsible for accessing a URL to retrieve a JSON object.
 */
public class JSONReader
{

    private static F5Logger log = F5Logger.getLogger(JSONReader.class);

    /**
     * Reads a JSON object from a URL.
     *
     * @param url The URL of uniform resource locator from which to get the JSON object
     * @return JSON object that was retrieved
     * @throws IOException An exception thrown if an input/output operation fails
     */
    public static JSONObject fromUrl(String url) throws IOException
    {
        JSONObject object = null;
        URL loc = new URL(url);
        // The stream is opened before the try block. If the URL is malformed or cannot be opened,
        // nothing is left to close.
        InputStream input = loc.openStream();


        try
        {
            // The body is always decoded as UTF-8, whatever charset the server declares.
            BufferedReader reader = new BufferedReader(new InputStreamReader(input, Charset.forName("UTF-8")));
            // The whole body must be one JSON object; anything else makes fromObject throw.
            object = JSONObject.fromObject(slurp(reader));
        }
        finally
        {
            // The readers hold no other resource, so closing the raw stream is enough.
            input.close();
        }


        return object;
    }

    private static final HostnameVerifier localhostVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession sslSession) {
            // Only the literal loopback address passes. Any other host name, including
            // "localhost", is rejected.
            return "127.0.0.1".equals(hostname);
        }
    };

    private static SSLContext context;
    private static SSLSocketFactory socketFactory;

    /**
     * If setup fails, context is set to null and socketFactory is never assigned, so users must
     * check both for null.
     */
    static
    {
        try
        {
            context = SSLContext.getInstance("SSL");
            // null trust managers select the platform's default certificate validation
            context.init(null, null, new SecureRandom());
            socketFactory = context.getSocketFactory();
        }
        catch(Exception ex)
        {

            context = null;
        }
    }

    private static String slurp(Reader reader) throws IOException
    {
        StringBuilder accumulator = new StringBuilder();
        char[] readBuffer = new char[1024];
        int readLen;
        // read returns -1 at end of stream. A read may fill only part of the buffer, so only
        // readLen chars are appended.
        while((readLen= reader.read(readBuffer))!=-1)
            accumulator.append(readBuffer, 0, readLen);
        return accumulator.toString();
    }
}
