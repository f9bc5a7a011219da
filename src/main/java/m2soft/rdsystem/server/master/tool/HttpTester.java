/*
 * Sends a bare HTTP/1.0 GET to a host and returns the response header as text, which main prints
 * for a fixed host and path. getResponseHeader writes the request on a raw socket and buffers
 * bytes until a blank line ends the header. It then reads and discards the body until the server
 * closes the stream, and decodes the buffer last.
 */
package m2soft.rdsystem.server.master.tool;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class HttpTester {
    /**
     * Only gates the "body start" message; the header itself is never echoed here.
     */
    public static boolean debug = false;
    
    public static void main(String[] args) throws Exception {
        debug = true;
        
        String pathinfo = "delmedelme.jsp";
        String s = HttpTester.getResponseHeader("google.com", 80, pathinfo);
        System.out.println(s);
    }
    
    
    
    /**
     * The result holds the status line, the header fields and the terminating blank line, decoded
     * with the platform default charset. A read that hits end of stream before any blank line
     * returns whatever arrived.
     */
    public static String getResponseHeader(String host, int port, String pathinfo) throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        
        Socket soc = null;
        OutputStream out = null;
        InputStream in  = null;
        
        try {            
            soc = new Socket(host, port);
            out = soc.getOutputStream();
            in = soc.getInputStream();
            
            String first =  "GET "+pathinfo+" HTTP/1.0\r\n";
            out.write(first.getBytes());
            
            String content_type = "Content-Type: application/x-www-form-urlencoded\r\n";
            out.write(content_type.getBytes());
            
            out.write(new String("Host: "+host+":"+port+"\r\n").getBytes());
            out.write(("\r\n").getBytes());
            
            out.flush();            
            
            // read the http response header and body
            int last_byte = 0;
            int b = -1;            
            while(true) {
                try {
                    b = in.read();
                    if(b == -1)
                    {
                    	break;
                    }
                    buffer.write(b);
                    buffer.flush();
                    
                    //\n\n or \n\r\n
                    if((last_byte == 0x0a) && (b == 0x0a)) {
                        break;
                    }
                    if(b != 0x0d) {
                        last_byte = b;
                    }
                }
                catch(EOFException eof) {
                    break;
                }
            }
            if(debug) {
                System.out.println("body start");
            }
            
            // This drain keeps the call blocked until the server closes the connection; no socket
            // timeout is set, so a slow body delays the return.
            while(true) {
            	try
				{
            		b = in.read();
				}
				catch (EOFException eof)
				{
					break;
				}
                if(b == -1)
                {
                	break;
                }
            }
        }
        catch(Exception e) {
            throw e;
        }
        finally {
            if(in != null) {                
                try {
                	in.close();
 				}
 				catch(Exception e) {
 				}
            }
            if(out != null) {
                try {
                    out.close();
                } 
                catch(Exception e) {
                }
            }
            if(soc!= null) {
                try {
                    soc.close();
                }
                catch(Exception e) {
                }
            }
        }
        
        buffer.close();
        byte[] buf = buffer.toByteArray();
        return new String(buf);
    }
    
}
