/*
 * Reads a whole input stream into one string, joining its lines without their line breaks. It
 * always closes the reader, its wrapper and the stream itself, whether or not reading fails.
 */
package com.dorrerel.base.utils.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class IOUtil {
    private IOUtil() {
    }

    public static String inputStream2String(InputStream inputStream) {
        StringBuffer sb = new StringBuffer();
        InputStreamReader isr=new InputStreamReader(inputStream);
        BufferedReader br=new BufferedReader(isr);
        String content;
        try {
            content = br.readLine();
            while(content!=null){
                sb.append(content);
                content = br.readLine();
            }
        } catch (IOException e) {
            // On a read error the stack trace is printed and the text read up to that point is
            // still returned.
            e.printStackTrace();
        }finally {
            CloseableUtil.close(br);
            CloseableUtil.close(isr);
            CloseableUtil.close(inputStream);
        }
        return sb.toString();
    }

}
