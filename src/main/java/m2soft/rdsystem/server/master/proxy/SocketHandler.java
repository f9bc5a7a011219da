/*
 * Connects a client to the master server over two TCP sockets to the same host and port. The event
 * channel is for asynchronous traffic and one-way commands, and the sync channel is for
 * request/reply commands. init logs in on each socket in turn, using the same handshake and
 * credentials and telling the channels apart by a mode number. Only after both logins succeed does
 * it start a thread on this handler and a DummyPacketSender. close tears everything down and copes
 * with a partly opened state, and the send methods choose a channel's streams and leave the
 * framing to ProtocolHandler.
 */
package m2soft.rdsystem.server.master.proxy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.net.UnknownHostException;

import m2soft.rdsystem.server.master.event.Command;
import m2soft.rdsystem.server.master.event.SyncCommand;
import m2soft.rdsystem.server.master.properties.PropertiesException;

public class SocketHandler extends ProtocolHandler implements Runnable
{
	/**
	 * Static, so this one switch turns the diagnostic prints on or off for every SocketHandler at
	 * once.
	 */
	public static boolean debug = false;

	/**
	 * Event channel, logged in with mode 1; its input is registered with the base class and its
	 * output carries one-way commands.
	 */
	Socket event_soc = null;
	DataInputStream event_in = null;
	DataOutputStream event_out = null;

	/**
	 * Sync channel, logged in with mode 2 and used for commands that wait for a reply on the same
	 * socket.
	 */
	Socket sync_soc = null;
	DataInputStream sync_in = null;
	DataOutputStream sync_out = null;

	/**
	 * Connects and logs in during construction. If init throws an IOException, close runs first to
	 * release any socket already opened, and then the exception is rethrown.
	 */
	public SocketHandler(String name, MasterProxy masterProxy, String ip, int port, String id, String password)
			throws LoginException, UnknownHostException, IOException, ClassNotFoundException {
		super(masterProxy);
		try {
			init(name, ip, port, id, password);
		} catch (IOException e) {
			// a connection that failed on its way closes what was opened
			close();
			throw e;
		}
	}

	/**
	 * Login per socket is two 'X' bytes, then id and password as modified UTF-8, then an int mode.
	 * The server answers with an int: 0 is success, 2 means a serialized PropertiesException
	 * follows, and any other value is a rejection.
	 */
	void init(String name, String ip, int port, String id, String password) throws LoginException, UnknownHostException, IOException, ClassNotFoundException, ConnectException
	{
		// Cleared before connecting, because close sets it to true.
		this.stop = false;
		this.name = name;
		this.ip = ip;
		this.port = port;

		//open server command socket / login
		event_soc = new Socket(ip, port);
		OutputStream event_login_out = event_soc.getOutputStream();

		// handshake marker bytes "XX"
		event_login_out.write('X');
		event_login_out.write('X');

		event_login_out.flush();
		
		// Wraps the same OutputStream the marker bytes went to, so the markers always come before
		// the credentials.
		event_out = new DataOutputStream(event_login_out);
		event_in = new DataInputStream(event_soc.getInputStream());
		
		event_out.writeUTF(id);
		event_out.writeUTF(password);
		event_out.writeInt(1);
		event_out.flush();

		if (debug) {
			System.out.println("SocketHandler: init: name+"+name+", async event master client login 정보 보냈음");
		}

		int rs = event_in.readInt();
		
		if (debug) {
			System.out.println("SocketHandler: init: name="+name+", result value of the async login is "+rs);
		}

		// On success the server sends an int role flag and then a long, and they must be read in
		// that order to keep the stream aligned.
		if(rs == 0){
			if (debug) {
				System.out.println("SocketHandler: init: name="+name+", async login ok master : id "+id+", ip="+ip+", port="+port);
			}
			this.id = id;
			this.password = password;
			
			int admin_int = event_in.readInt();

			// Role flag 1 makes masterProxy.admin true; 0 and any other value leave it false.
			if (admin_int == 0) {
				masterProxy.admin = false;
				if (debug) {
					System.out.println("SocketHandler: init: name=" + name + ", from server: general master id for " + id);
				}
			}
			else if (admin_int == 1) {
				masterProxy.admin = true;
				if (debug) {
					System.out.println("SocketHandler: init: name=" + name + ", from server: administrator master id for " + id);
				}
			}
			else {
				masterProxy.admin = false;
			}

			// Only the event channel's value is kept in auth_long; the sync login's long further
			// down is read and dropped.
			auth_long = event_in.readLong();
			
			if (debug) {
				System.out.println("SocketHandler: name="+name+", async auth long is "+auth_long);
			}
		}
		else if(rs == 2){
			if (debug) {
				System.out.println("SocketHandler: init: name="+name+", async client login exception master : id "+id);
			}
			// On code 2 the server sends an int length and then that many bytes holding a
			// serialized PropertiesException. It is wrapped in a LoginException and stored rather
			// than thrown, so init returns normally and the constructor completes with both
			// channels closed.
			int buf_size = event_in.readInt();
			byte[] buf = readPacket(event_in, buf_size);
			ObjectInputStream ex_in = openObjectInput(buf);
			Object ex_obj = ex_in.readObject();
			
			LoginException loginException = new LoginException(ip,port,id,password);
			loginException.setPropertiesException((PropertiesException)ex_obj);

			this.loginException = loginException;
			// the server closes the connection after the exception
			this.close();
			return;
		}else{
			//login false!
			if (debug) {
				System.out.println("SocketHandler: init: name="+name+", async client login isLoginOK is false. master : id "+id);
			}
			if (debug) {
				System.out.println("SocketHandler: init: name="+name+", close socket. for async client login isLoginOK is false. master : id "+id);
			}
			// Any other code is a plain rejection: everything is closed and a LoginException is
			// thrown with no PropertiesException attached.
			this.close();
			throw new LoginException(ip,port,id,password);
		}
		
		// Registers the event input with the base class before the sync socket is opened, so it is
		// in place when the thread below starts.
		setAsyncDataInputStream(event_in);
		
		if (debug) {
			System.out.println("SocketHandler: init: name="+name+", async event master client login complete. ip="+ip+", port="+port);
		}
			
		//open getter command socket

		sync_soc = new Socket(ip, port);
		// The second connection repeats the same handshake with mode 2; a failure here also
		// releases the already logged-in event socket, because close shuts both channels.
		OutputStream sync_login_out = sync_soc.getOutputStream();

		// handshake marker bytes "XX"
		sync_login_out.write('X');
		sync_login_out.write('X');

		sync_login_out.flush();

		sync_out = new DataOutputStream(sync_login_out);

		sync_in = new DataInputStream(sync_soc.getInputStream());

		sync_out.writeUTF(id);
		sync_out.writeUTF(password);
		sync_out.writeInt(2);
		sync_out.flush();

		if (debug) {
			System.out.println("SocketHandler: init: name="+name+", sync master client login 정보 보냈음");
		}

		if (sync_in == null) {
			System.out.println("SocketHandler: init: name="+name+", sync_in is null");
		}
		
		// The sync login answers with the same three codes as the event login.
		rs = sync_in.readInt();
		if(rs == 0){

			if (debug) {
				System.out.println("SocketHandler: init: name="+name+", sync socket login ok. ip="+ip+", port="+port);
			}
			
			// This channel's role flag and long are read only to keep the stream aligned;
			// masterProxy.admin comes from the event login alone.
			int sync_admin_int = sync_in.readInt();
			
			if (debug) {
				System.out.println("SocketHandler: init: name="+name+", sync admin int is "+sync_admin_int);
			}
			
			long auth = sync_in.readLong();
			
			if (debug) {
				System.out.println("SocketHandler: init: name="+name+", sync socket auth long is "+auth);
			}
		}
		else if(rs == 2){
			if (debug) {
				System.out.println("SocketHandler: init: name="+name+", sync socket login exception. at isLoginOK");
			}
			int buf_size = sync_in.readInt();
			byte[] buf = readPacket(sync_in, buf_size);
			if (debug) {
				System.out.println("SocketHandler: init: sync exception bytes receiving ok");
			}
			ObjectInputStream ex_in = openObjectInput(buf);
			Object ex_obj = ex_in.readObject();

			LoginException loginException = new LoginException(ip,port,id,password);
			loginException.setPropertiesException((PropertiesException)ex_obj);

			this.loginException = loginException;
			this.close();
			return;
		}
		else{
			if (debug) {
				System.out.println("SocketHandler: init: name="+name+", sync client login isLoginOK is false. master : id "+id);
			}
			if (debug) {
				System.out.println("SocketHandler: init: name="+name+", close socket. for sync client login isLoginOK is false. master : id "+id);
			}
			this.close();
			throw new LoginException(ip,port,id,password);
		}		
		// Background work starts only here, so an early return or throw above leaves no thread
		// running.
		Thread t = new Thread(this);
		t.start();

		// close stops this sender through stopSender before it closes the streams.
		dummySender = new DummyPacketSender(this);
		dummySender.start();

		if (debug) {
			System.out.println("SocketHandler: init: name="+name+" async,sync complete. ip="+ip+", port="+port);
		}
	}

	public String toString()
	{
		return "SocketHandler instance name=" + name + ",ip=" +ip+",port="+port+",id="+id;
	}

	/**
	 * Marks the handler stopped and stops the sender, then closes the event streams and socket,
	 * then the sync ones. Each close ignores its exception and each field is set to null
	 * afterwards. So calling close twice, or on a half-built handler, only prints already-null
	 * messages when debug is on.
	 */
	public void close()
	{
		if (debug) {
			System.out.println("SocketHandler: close(): name="+name+",ip="+ip+",port="+port+",id="+id+",stop=true");
		}
		this.stop = true;

		// stop the keep-alive sender thread
		if (dummySender != null) dummySender.stopSender();
		
		if(event_in!=null){
			try {
				event_in.close();
			} catch (Exception e) {
			}
			event_in = null;
		}else{
			if (debug) {
				System.out.println("SocketHandler: close: name="+name+", event_in async is already null.");
			}
		}
		
		if(event_out!=null){
			try {
				event_out.close();
			} catch (Exception e) {
			}
			event_out = null;
		}else{
			if (debug) {
				System.out.println("SocketHandler: close: name="+name+", event_out async is already null.");
			}
		}
		if(event_soc!=null){
			try {
				event_soc.close();
			} catch (Exception e) {
			}
			event_soc = null;
		}else{
			if (debug) {
				System.out.println("SocketHandler: close: name="+name+", event_socket async_socket is already null.");
			}
		}
		if(sync_in!=null){
			try {
				sync_in.close();
			} catch (Exception e) {
			}
			sync_in = null;
		}else{
			if (debug) {
				System.out.println("SocketHandler: close: name="+name+", sync_in stream is already null.");
			}
		}
		if(sync_out!=null){
			try {
				sync_out.close();
			} catch (Exception e) {
			}
			sync_out = null;
		}else{
			if (debug) {
				System.out.println("SocketHandler: close: name="+name+", sync_out stream is already null.");
			}
		}
		if(sync_soc!=null){
			try {
				sync_soc.close();
			} catch (Exception e) {
			}
			sync_soc = null;
		}else{
			if (debug) {
				System.out.println("SocketHandler: close: name="+name+", sync_socket is already null.");
			}
		}
	}

	/**
	 * One-way commands go out on the event channel with serial 0 unless a serial is given; no
	 * reply is read here.
	 */
	void sendCommand(Command command) throws IOException {
		sendCommand(command,0);
	}
	void sendCommand(Command command, int serial) throws IOException {
		super.sendCommand(command,serial,event_out);
	}

	/**
	 * Request/reply commands use the sync channel's input and output streams, with serial 0 by
	 * default, and ProtocolHandler does the writing and reading.
	 */
	Object sendSyncCommand(SyncCommand cmd) throws IOException,ClassNotFoundException,Exception{
		return sendSyncCommand(cmd,0);
	}
	Object sendSyncCommand(SyncCommand cmd,int serial) throws IOException,ClassNotFoundException,Exception{
		return super.sendSyncCommand(cmd,serial,sync_in,sync_out);
	}

}
