/*
 * Fetches one resource over plain HTTP/1.0 on a raw socket and writes its body to a local file.
 * Either a URL string or an explicit host, port and path fills the three fields. download then
 * sends a minimal GET, reads the header byte by byte up to the blank line, rejects any status
 * other than 200, and copies the remaining bytes to the file. When no file name is given,
 * getDefaultName supplies one; the static debug flag, which main sets, echoes the parsed target
 * and the header.
 */
package m2soft.rdsystem.server.master.tool;

import java.io.EOFException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.Socket;

public class HttpDownloader { 
    
    /**
     * Static, so turning it on affects every instance and also the URL constructor's trace.
     */
    public static boolean debug = false;
    
    String host = null;
    int port = 80;
    String pathinfo = null;
    
    public HttpDownloader(String host, int port, String pathinfo) {
        this.host = host;
        this.port = port;
        this.pathinfo = pathinfo;
        // A null path becomes "/" so getDefaultName and the request line always have a path to
        // work with; host and port are taken as given.
        if(pathinfo == null) {
            this.pathinfo = "/";
        }
        
    }
    
    public HttpDownloader(String url) throws MalformedURLException {
        //Parse url
        if(!url.toLowerCase().startsWith("http://")) {
            throw new MalformedURLException("http:// need");
        }
        //http://ABC.DEF/FGH/IJK
        String s = url.substring(7); // ABC.DEF/FGH/IJK
        
        //ABC.DEF
        //FHK/IJK
        int i = s.indexOf("/");
        String host_port = null;        
        if(i == -1) {
            //ABC:PORT
            pathinfo = "/";
            host_port = s;
        }
        else {
            //ABC.DEF
            host_port = s.substring(0, i);
            
            //FHK/IJK
            pathinfo = s.substring(i);
        }
        
        // ABC.DEF:PORT
        i = host_port.indexOf(":");
        if(i == -1) {
            host = host_port;
            port = 80;
        }
        else {
            //ABC.DEF
            host = host_port.substring(0, i);            
            
            //PORT
            String port_str = host_port.substring(i+1);
            try {
                port = Integer.parseInt(port_str);
            } 
            catch(NumberFormatException nume) {
                throw new MalformedURLException("port is not a number format");
            }
        }
        
        if(debug) {
            System.out.println("HttpDownloader: parsed: " + host + ", " + port + ", " + pathinfo);            
        }
    }
    
    public void download() throws Exception {
        String defaultName = getDefaultName();
        download(defaultName);
    }
    
    /**
     * A path ending in a slash names no file, so a fixed name is used. Otherwise the text after
     * the last slash is taken, e.g. "/a/b.zip" gives "b.zip", and any query text after the name
     * stays part of it.
     */
    public String getDefaultName() {
        if(pathinfo.endsWith("/")) {
            return "down.down";
        }
        
        int i = pathinfo.lastIndexOf("/");
        return pathinfo.substring(i+1);
    }
    
    /**
     * The file is opened only after a 200 status, so a rejected request creates no file. The body
     * is copied until the server closes the stream, since no Content-Length is read; an existing
     * file of the same name is overwritten.
     */
    public void download(String saveName) throws Exception {
        Socket soc = null;
        OutputStream out = null;
        InputStream in  = null;
        FileOutputStream fout = null;
        
        try {            
            if(debug) {
                System.out.println("HttpDownloader: "+saveName+", "+host+", "+port+", "+pathinfo);
            } 
            
            soc = new Socket(host, port);
            out = soc.getOutputStream();
            in = soc.getInputStream();
            
            String first =  "GET "+pathinfo+" HTTP/1.0\r\n";
            out.write(first.getBytes());
            
            String content_type = "Content-Type: application/x-www-form-urlencoded\r\n";
            out.write(content_type.getBytes());
            
            // The Host header always carries the port, even the default 80.
            out.write(new String("Host: "+host+":"+port+"\r\n").getBytes());
            out.write(("\r\n").getBytes());
            
            out.flush();
            
            // read the http response header
            StringBuffer header = new StringBuffer();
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
                header.append((char)b);
                
                // last_byte holds the latest byte that was not a carriage return, so both "\n\n"
                // and "\r\n\r\n" end the header: in the latter the second \r is skipped and the
                // final \n meets the stored \n.
                if((last_byte == 0x0a) && (b == 0x0a)) {
                    break;
                }
                
                if (b != 0x0d)
                {
                    last_byte = b;
                }
            }
            if(debug) {
                System.out.println("body start");
            }
            // only a 200 answer carries the file
            String status = header.toString();
            // The status code is the text after the first space, so "HTTP/1.0 200 OK" passes and
            // "HTTP/1.0 404 Not Found" fails. An empty header has no space, so the whole empty
            // string is tested and the request also fails.
            if(!status.substring(status.indexOf(' ') + 1).startsWith("200")) {
                throw new IOException("HttpDownloader: not downloaded: " + status.split("\r?\n")[0]);
            }
            
            // read body among of http and save to file
            fout = new FileOutputStream(saveName);
            while(true) {
                try {
                    b = in.read();
                    if(b == -1) {
                        break;
                    }
                    fout.write(b);
                }
                catch(EOFException eof) {
                    break;
                }
            }
            
            fout.flush();
            fout.close();
        }
        catch(Exception e) {
            throw e;
        }
        finally {
            // Each resource is closed on its own and close errors are swallowed, so one failing
            // close neither skips the others nor replaces the exception already being thrown.
            if(fout != null) {
                try {
                    fout.close();
                }
                catch(Exception e) {
                }
            }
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
    }
    
    /**
     * Debug is switched on before the URL is parsed so the constructor prints the host, port and
     * path it found.
     */
    public static void main(String[] args) throws Exception {
        if(args.length != 1) {
            System.out.println("arguments need: url");
            return;
        }
        
        HttpDownloader.debug = true;
        
        //http://ABC.DEF/FGH/IJK
        String url = args[0];
        HttpDownloader down = new HttpDownloader(url);
        down.download();
    }
}
