/*
 * Runs a log sink on the port named by the first argument. It accepts one connection at a time and
 * copies each received byte to the console and to logserver.log until the sender closes. A second
 * client waits until the first disconnects, and the log file is truncated at every start.
 */
package m2soft.rdsystem.server.master.tool;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class LogServer {
    
    public static void main(String[] arg) throws Exception {
        if(arg.length == 0) {
            System.out.println("You must type the integer parameter for the log server socket port.");
            return;
        }
        
        FileOutputStream debug_log = new FileOutputStream("logserver.log");
        
        int port = Integer.parseInt(arg[0]);
        ServerSocket ss = new ServerSocket(port);
        while(true) {
            // Any error with one client is swallowed so the loop goes back to accepting the next.
            try {
                System.out.println("log server ready on "+port);
                Socket soc = ss.accept();
                
                System.out.println();
                
                InputStream in = soc.getInputStream();
                int i = -1;
                while(true) {
                    i = in.read();
                    if(i == -1) {
                        break;
                    }
                    System.out.print((char)i);
                    debug_log.write(i);
                    debug_log.flush();
                }
                soc.close();
            }
            catch(Exception e) {
            }
        }
    }
    
}
