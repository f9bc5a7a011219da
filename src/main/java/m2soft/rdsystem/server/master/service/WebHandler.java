/*
 * Handles one accepted connection on its own thread and dispatches on the first byte. G or g gets
 * a fixed HTML reply, P or p is logged, and any other byte except X closes the socket. The bytes
 * XX open the binary master protocol: the client sends an id and password with readUTF framing and
 * a mode int (1 for event mode, 2 for sync mode). The handler builds a MasterService, attempts the
 * login and replies with status ints. It then serves commands until the session ends and closes
 * the service.
 */
package m2soft.rdsystem.server.master.service;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;

import m2soft.rdsystem.server.master.manager.MasterManager;

public class WebHandler extends Thread{
	public static boolean debug = false;
	Socket soc = null ;
	OutputStream out = null ;
	InputStream http_in = null ;
	static SimpleDateFormat format = null;
	static {
		format= new SimpleDateFormat("yyyyMMdd-HHmmss");
	}
	MasterManager masterManager = null ;
	/**
	 * Overwritten by the constructor; the value is passed to each MasterService this handler
	 * creates.
	 */
	boolean useAsyncSender = true ;
	public WebHandler( Socket soc , MasterManager masterManager , boolean useAsyncSender){
		// The peer address in the thread name identifies the connection among handler threads.
		super("RDServer MasterWebHandler"+soc.getInetAddress());
		this.soc  = soc ;
		this.masterManager = masterManager ;
		this.useAsyncSender = useAsyncSender ;
		if(debug)System.out.println("WebHandler: <init>: masterManager is "+ masterManager);
	}
	public void run(){
		try{
			String ip = soc.getInetAddress().getHostAddress();
			if(debug)System.out.println("WebHandler: run: client ip= "+ip);
			
			http_in = soc.getInputStream();
			out = soc.getOutputStream();

			// Only this single byte is consumed before replying; for example, "GET /" dispatches
			// on 'G'.
			int i = http_in.read();
			if(i=='G' || i == 'g'){
				out.write( ("HTTP/1.1 200 OK\r\n").getBytes() );
				out.write( ("Server: RDServer master/4.0\r\n").getBytes() );
				out.write( new String("Date: "+(new Date().toString())+"\r\n").getBytes() );
				out.write( ("Connection: close\r\n" ).getBytes() );
				out.write( ("Content-Type: text/html \r\n" ).getBytes() );
				out.write( ("\r\n" ).getBytes() );
				out.write( ("<html><body><table border=0 cellspacing=0 cellpadding=0 bgcolor=red>"
							+"<td><font color=#ffffff size=2>Please, try to connect by RDServer Manager...!!</font></td></table></body><html>").getBytes() );
				close();
			}else if(i== 'p' || i=='P'){
				// A POST receives no response; the connection is simply closed.
				System.out.println("POST \ubc29\uc2dd");
				close();
			}else if(i=='X'){
				try{
					// Both bytes must be 'X'; for example, "XA" falls through to close.
					int sw = http_in.read();
					if(sw == 'X'){
						if(debug)System.out.println("WebHandler: run: master event client connected");
						DataOutputStream oout = new DataOutputStream(out);
						DataInputStream in = new DataInputStream( http_in );
						String id = in.readUTF();
						if(debug)System.out.println("WebHandler: run: master client id is "+id);
						String password = in.readUTF();
						if(debug)System.out.println("WebHandler: run: master client password received");
						int master_mode = in.readInt();
						if(debug)System.out.println("WebHandler: run: master client master_mode int is "+master_mode);
						MasterService service = null ;
						// Mode 1 builds an event-mode service and mode 2 a sync one; any other
						// value is printed and the socket is closed without any reply.
						if(master_mode == 1 ){
							if(debug)System.out.println("WebHandler: run: socket master_mode is async channel.");
							service = new MasterService( true , this.useAsyncSender , soc , id , password , in , oout);
						}else if(master_mode == 2){
							if(debug)System.out.println("WebHandler: run: socket master_mode is sync channel.");
							service = new MasterService( false  , this.useAsyncSender , soc , id , password , in , oout);
						}else{
							System.out.println("WebHandler: run: unknown master_mode : "+master_mode);
							close();
							return ;
						}
						// The manager must be set before isLoginOK, otherwise the login throws and
						// the reply takes the code 2 path.
						service.setMasterManager(masterManager);
try{
	if(debug)System.out.println("WebHandler: run: isLoginOK before");
				if(service.isLoginOK()){
					// Reply code 0 means success; an admin int (1 admin, 0 not) and the auth long
					// follow.
					oout.writeInt(0);
					oout.flush();
					
					boolean admin = service.isAdminMaster();
					if(debug)System.out.println("WebHandler: run: isAdminMaster: adminMaster="+admin+". login ok. from MasterService. id="+id);
					if(admin){
						oout.writeInt(1);
						oout.flush();
						if(debug)System.out.println("WebHandler: admin general int was sent. admin master : 1");
					}else{
						oout.writeInt(0);
						oout.flush();
						if(debug)System.out.println("WebHandler: admin general int was sent. not admin master: 0");
					}
					
					oout.writeLong(service.getAuthLong());
					oout.flush();
					if(debug)System.out.println("WebHandler: auth long was sent: "+service.getAuthLong());
					
					
					service.setLoginFinished(true);
					// Blocks this thread until the client's command session ends.
					service.startService();
					if(debug)System.out.println("WebHandler: service.startService() after");
					
				}else{
					if(debug)System.out.println("WebHandler: run(): login fail for id "+id+" without exception.");
					// Reply code 1 means the login was refused, and no further data follows.
					oout.writeInt(1);
					oout.flush();
				}
			}catch(Exception e){
				if(debug){ System.out.print("WebHandler: run: isLoginOK throws exception. ");
				if(master_mode==1){ System.out.print( "async channel " );
				}else{ System.out.print( "sync channel "); }
				System.out.println("exception="+e);
				e.printStackTrace();
				}
				
				// 로그인 예외는 직렬화하여 클라이언트에 전달
				oout.writeInt(2);
				oout.flush();
				byte[] buf = null  ;
				try{
					ByteArrayOutputStream m = new ByteArrayOutputStream();
					ObjectOutputStream mout = new ObjectOutputStream( m );
					mout.writeObject( e );
					mout.flush();
					mout.close();
					m.close();
					// ByteArrayOutputStream.close has no effect, so the bytes can still be read
					// after it.
					buf = m.toByteArray();
				}catch(Exception ee){
if(debug)System.out.println("WebHandler: run: exception: login exception serialization: "+ee);
					buf = new byte[0]; // an exception that cannot be sent: the client fails on the empty packet
				}
				oout.writeInt(buf.length);
				oout.flush();
				oout.write(buf);
			}
			
			oout.flush();

							
							if(service.loginFinished){ // only a client whose login succeeded is served
							service.setLoginFinished(true);//로그인 성공 시에는 이미 설정 됨.
							
							
							// On the success path, run has already ended and set stop, so this
							// call returns at once.
							service.startService();
							}
							if(debug)System.out.println("WebHandler: run: logged out master client. event mode is "+service.isEventMode()
									+" for id="+id);
							// Closes the streams and the socket, and removes listeners for an
							// event-mode service.
							service.close();

						
						// Returns without WebHandler.close; service.close has already closed the
						// socket.
						return ;

					}else{
						close();
					}
				}catch(Exception e){//http_in 스트림에서..실제 입력을 기다리는 과정에서 exception 
					System.out.println("WebHandler: exception: "+e);
					close();
				}
						if(debug)System.out.println("gateagent register ok");
				
				return ;
			
			}else{
				close();
			}
						
			// Reached after the G, P and unrecognized branches, each of which has already closed
			// the connection; the X branch returns before this point.
			System.out.println("CAUTION . master server close. can not handle web client");
		}catch(Exception e){e.printStackTrace();}
	}
	/**
	 * Output is flushed before it is closed, and each step catches its own exception, so the
	 * socket is still closed when a stream close fails.
	 */
	void close(){
		if(debug)System.out.println("WebHandler: close()");
		if(http_in != null) try{http_in.close();}catch(Exception ee){}
		if(out != null) 
			try{
				out.flush();
				out.close();
				if(debug)System.out.println("out flushed");
			}catch(Exception ee){
				System.out.println("WebHandler out.close : "+ee);
			}
			if(soc != null){
				try{soc.close();}catch(Exception ee){
					System.out.println("WebHandler soc.close : "+ee);
				}
			}
		
	}
}
