/*
 * Checks whether a server page keeps a request alive for a requested number of minutes. test posts
 * max=<minutes> to a fixed JSP path and skips the response header. It then scans the body until
 * the server closes, sets a flag on any 'e' byte, and converts the elapsed wall time into whole
 * minutes. main takes host, port and minutes from the command line and reports a normal ending or
 * the minute count.
 */
package m2soft.rdsystem.server.master.tool;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class TimeoutTester {
    public static boolean debug = false;
    
    String ip = null;
    int port = 80;
    
    public TimeoutTester(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }
    
    /**
     * Returns 0 when an 'e' byte arrived, whatever the duration; otherwise it returns the elapsed
     * whole minutes, at least 1. Without 'e', 90 seconds gives 1 and 150 seconds gives 2.
     */
    public int test(int maxMin) throws Exception {
        String jsp = "/rd/test/timeouttest.jsp";
        String q = "max="+maxMin;
        
        Socket soc = null;
        OutputStream out = null;
        InputStream in  = null;
        
        long start_time = System.currentTimeMillis();
        boolean max_ok = false;
        try {            
            soc = new Socket(ip, port);
            out = soc.getOutputStream();
            in = soc.getInputStream();
            
            String first =  "POST "+jsp+" HTTP/1.0\r\n";
            out.write(first.getBytes());
            
            String content_type = "Content-Type: application/x-www-form-urlencoded\r\n";
            out.write(content_type.getBytes());
            
            // The length counts the bytes of q in the default encoding; for maxMin 5, "max=5" is 5
            // bytes.
            out.write(new String("Content-Length: "+q.getBytes().length+"\r\n").getBytes());
            out.write(("\r\n").getBytes());
            
            out.write(q.getBytes());
            out.flush();
            
            // read the http response header and body
            int last_byte = 0;
            int b = -1;            
            while(true) {
                b = in.read();
                if(b == -1)
                {
                	break;
                }
                if(debug) {
                    System.out.print((char)b);
                }
                
                //\n\n or \n\r\n
                if((last_byte == 0x0a) && (b == 0x0a)) {
                    break;
                }
                if(b != 0x0d) {
                    last_byte = b;
                }
            }
            if(debug) {
                System.out.println("body start");
            }
            
            while(true) {
                b = in.read();
                if(b == -1)
                {
                	break;
                }
                if(debug) {
                    System.out.print((char)b);
                }
                
                // Bytes are checked one by one, so any 'e' in the body sets max_ok, even one
                // inside other text; 's' only triggers a debug message.
                if(b == 's') {
                    if(debug) {
                        System.out.println("server timeout loop start");
                    }
                }
                else if(b == 'e') {
                    if(debug) {
                        System.out.println("server timeout max min ok");
                    }
                    max_ok = true;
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
        long stop_time = System.currentTimeMillis();
        long interval = stop_time - start_time;
        // Integer division truncates, so 119999 ms counts as 1 minute.
        int min = (int) (interval / 60000L);
        
        if(max_ok) {
            return 0;
        }
        else {
            // Raising a short run to 1 keeps a failure under a minute from reading as the success
            // value 0.
            return Math.max(min, 1); // 0 is the normal ending
        }
    }
    
    public static void main(String[] args) throws Exception {
        if(args.length != 3) {
            System.out.println("arguments need: jsphostip, jspport, maxTimeMin");
            return;
        }
        
        TimeoutTester.debug = true;
        
        TimeoutTester t = new TimeoutTester(args[0], Integer.parseInt(args[1]));
        // Non-numeric port or minute arguments make parseInt throw before any connection is made.
        int min = t.test(Integer.parseInt(args[2]));
        if(min == 0) {
            System.out.println("normal ending for max time "+args[2]+" min.");
        }
        else {
            System.out.println("timeout : " + min+" min.");
        }
    }
}
