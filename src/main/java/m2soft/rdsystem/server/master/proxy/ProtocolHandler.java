/*
 * Client-side base for a connection to the master server: commands are framed as an int type
 * (always 1), an int version, an int length and a Java-serialized object. The frames go one-way on
 * an async stream or on a sync stream, where a framed reply is then read back. run() loops on the
 * async input set by setAsyncDataInputStream, turns each incoming frame into an RDEvent by its
 * mode and hands it to MasterProxy.fireRDEvent, until stop is set or a read fails. All incoming
 * serialized bytes pass through readPacket and openObjectInput. Subclasses supply the
 * connection-level sendCommand/sendSyncCommand overloads and close().
 */
package m2soft.rdsystem.server.master.proxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

import m2soft.rdsystem.server.master.event.BytesEvent;
import m2soft.rdsystem.server.master.event.Command;
import m2soft.rdsystem.server.master.event.DummyEvent;
import m2soft.rdsystem.server.master.event.IntEvent;
import m2soft.rdsystem.server.master.event.LongEvent;
import m2soft.rdsystem.server.master.event.RDEvent;
import m2soft.rdsystem.server.master.event.StringEvent;
import m2soft.rdsystem.server.master.event.SyncCommand;

/*
 * Protocol Handler abstract class. 
 * 1. sendCommand(cmd, version, out)
 * 2. sendSyncCommand(cmd, version, in, out)
 * 3. close()
 * 4. run()
*/
public abstract class ProtocolHandler{
	/**
	 * Static, so one switch covers every handler; it gates most tracing, but error lines about bad
	 * modes and unknown objects print regardless.
	 */
	public static boolean debug = false;
	
	MasterProxy masterProxy = null;
	/**
	 * When set, it is told the last traffic time on each async send, async read and sync reply
	 * read.
	 */
	DummyPacketSender dummySender = null; //for dummycommand, dummyevent
	
	/**
	 * Ends the run() loop, and in its catch block tells an expected close (true) apart from a lost
	 * connection (false).
	 */
	boolean stop = false;
	/**
	 * Read only by run(), so it must be set before run() starts.
	 */
	DataInputStream event_in = null;
	long auth_long = 0;
	boolean masterDemon = true;
	/**
	 * hasLoginException() is true exactly when this is non-null.
	 */
	LoginException loginException = null;
	
	String name = null;
	String ip = null;
	/**
	 * In this class, ip and port appear only in trace messages.
	 */
	int port = 8089;
	
	String id;
	String password;
	/**
	 * Null means no stream id; hasStreamId() tests exactly that.
	 */
	String streamId = null;
	
	abstract void sendCommand(Command cmd)throws IOException;
	abstract void sendCommand(Command cmd,int version)throws IOException;
	abstract Object sendSyncCommand(SyncCommand cmd) throws IOException, ClassNotFoundException, Exception;
	abstract Object sendSyncCommand(SyncCommand cmd,int version) throws IOException, ClassNotFoundException, Exception;
	
	public ProtocolHandler(MasterProxy masterProxy){
		this.masterProxy = masterProxy;
	}
	
	public void setStreamId(String streamId){
	    if(debug){
	        System.out.println("ProtocolHandler: setStreamId: streamId="+streamId);
	    }
		this.streamId = streamId;
	}
	public String getStreamId(){
		return streamId;
	}
	public boolean hasStreamId(){
	    if(streamId==null){
	        return false;
	    }
	    return true;
	}
	
	public boolean hasLoginException(){
		if(loginException==null){
			return false;
		}
		return true;
	}
	public LoginException getLoginException(){
		return loginException;
	}
	
	long getAuthLong(){
		return auth_long;
	}
	
	public String getId(){
		return id;
	}
	
	public MasterProxy getMasterProxy(){
		return masterProxy;
	}
	
	public void setAsyncDataInputStream(DataInputStream event_in){
		this.event_in = event_in;
	}
	
	/**
	 * Synchronized on the handler so two callers cannot interleave their frames on the same
	 * stream; e.g. a command serializing to 200 bytes goes out as 12 header bytes plus 200.
	 */
	public synchronized void sendCommand(Command command,int version,DataOutputStream event_out)throws IOException{
	    if(debug){
	        System.out.println("ProtocolHandler: sendCommand : name="+name+" cmd="+command);
	    }
		if(event_out==null){
		    if(debug){
		        System.out.println("ProtocolHandler: sendCommand: name="+name+", event_out is null. ip="+ip+", port="+port+". cmd="+command);
		    }
		}
		event_out.writeInt(1);
		event_out.writeInt(version);
		
		// Serialized into memory first because the length prefix must be written before the object
		// bytes.
		ByteArrayOutputStream m = new ByteArrayOutputStream();
		ObjectOutputStream mout = new ObjectOutputStream(m);
		mout.writeObject(command);
		mout.flush();
		mout.close();
		m.flush();
		m.close();
		byte[] ser = m.toByteArray();
		event_out.writeInt(ser.length);
		event_out.write(ser);
		event_out.flush();
		
		if(debug){
		    System.out.println("ProtocolHandler: sendCommand ok: name="+name+", cmd="+command);
		}
		
		// Marks the async stream as just used.
		if(dummySender!=null){
		    dummySender.updateAsyncSocketLastTime();
		}
	}
	
	/**
	 * Sends with version 0.
	 */
	Object sendSyncCommand(SyncCommand cmd,DataInputStream syncIn, DataOutputStream syncOut) throws IOException, ClassNotFoundException, Exception{
		return sendSyncCommand(cmd,0,syncIn, syncOut);
	}
	/**
	 * The lock is held from the write until the reply is read, so a concurrent sync call on this
	 * handler cannot take this call's reply.
	 */
	synchronized Object sendSyncCommand(SyncCommand cmd,int version,DataInputStream sync_in, DataOutputStream sync_out) 
	throws IOException, ClassNotFoundException, Exception{
	    if(debug){
	        System.out.println("ProtocolHandler: sendSyncCommand: name="+name+",ip="+ip+",port="+port+",cmd="+cmd);
	    }
	    
		byte[] protocol_bytes = getProtocolBytes(cmd,version);
		// With no output stream, nothing is sent or read and an empty Object[] is returned.
		if(sync_out!=null && protocol_bytes!=null){
			sync_out.write(protocol_bytes);//type, version, command length, serialized object
			sync_out.flush();
			
			Object obj = readSyncCommandResult(sync_in);
			if(debug){
				System.out.println("ProtocolHandler: sendSyncCommand: name="+name
						+", receive from ip="+ip+",port="+port+", received_obj="+obj);
			}
			return obj;
		}
		else{
			return new Object[]{};
		}
	}

	/**
	 * Builds the same frame as the async sendCommand, but as one array so it is written with a
	 * single write.
	 */
	static byte[] getProtocolBytes(Command cmd,int version)throws IOException{
		ByteArrayOutputStream m = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream(m);
		dout.writeInt(1);
		dout.writeInt(version);
		byte[] cmd_bytes = convertToBytes(cmd);
		dout.writeInt(cmd_bytes.length);
		dout.write(cmd_bytes);
		
		dout.flush();
		dout.close();
		byte[] buf = m.toByteArray();
		return buf;
	}

	static byte[] convertToBytes(Command cmd)throws IOException{
		ByteArrayOutputStream m = new ByteArrayOutputStream();
		ObjectOutputStream mout = new ObjectOutputStream(m);
		mout.writeObject(cmd);
		mout.flush();
		// Closing the ObjectOutputStream first flushes its buffered block data, so toByteArray
		// sees the whole object.
		mout.close();
		m.close();
		byte[] buf = m.toByteArray();
		return buf;
	}
	
	/**
	 * Reads one reply frame: mode, an unused int, then for modes 1 and 10 a length and a
	 * serialized object; any other mode is printed and null is returned without reading further.
	 */
	Object readSyncCommandResult(DataInputStream sync_in)throws Exception{
		if(debug){
		    System.out.println("ProtocolHandler: readSyncCommandResult()");
		}
		Object obj = null;
		int r_mode = sync_in.readInt();
		// Second header int; in frames this class sends, that slot holds the version.
		sync_in.readInt();
		
		if(dummySender!=null){
		    dummySender.updateSyncSocketLastTime();
		}

		// 1 = result, 10 = exception thrown on the server
		if(r_mode==1 || r_mode==10){
			int ser_size = sync_in.readInt();
			byte[] ser_buf = readPacket(sync_in, ser_size);
			ObjectInputStream min = openObjectInput(ser_buf);
			obj = min.readObject();
			min.close();
			if(r_mode==10){
				if(debug){
					System.out.println("ProtocolHandler: readSyncCommandResult: name="+name
							+",ip="+ip+",port="+port+", received exception instance : "+obj);
				}
				// The server's exception is rethrown here and reaches the caller of
				// sendSyncCommand.
				throw (Exception)obj;
			}
		}
		else{
		    System.out.println("ProtocolHandler: readSyncCommandResult: name="+name
		            +",ip="+ip+",port="+port+", incorrect r_mode : "+r_mode);
		}
		return obj;
	}
	
	/** reads a packet of the size the peer gave as its bytes arrive, so a wrong size allocates no more than was sent */
	public static byte[] readPacket(DataInputStream in, int size) throws IOException {
		// Size 0 yields an empty array; a negative size fails before anything is read.
		if (size < 0) {
			throw new IOException("ProtocolHandler: readPacket: bad packet size : " + size);
		}
		ByteArrayOutputStream m = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; size > 0; size -= n) {
			// Reads at most 8192 bytes per pass; e.g. size 20000 with full reads takes 8192, 8192,
			// then 3616.
			n = in.read(buf, 0, Math.min(size, buf.length));
			if (n < 0) {
				// The stream ended before the promised size arrived.
				throw new EOFException();
			}
			m.write(buf, 0, n);
		}
		return m.toByteArray();
	}

	/** opens serialized bytes of the peer, taking only the classes that the master protocol carries */
	public static ObjectInputStream openObjectInput(byte[] buf) throws IOException
	{
		return new ObjectInputStream(new ByteArrayInputStream(buf)) {
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				String name = desc.getName();
				int i = 0;
				// Counts the leading '[' of an array class name, e.g. 1 for "[Ljava.lang.String;".
				while (i < name.length() && name.charAt(i) == '[') {
					i++;
				}
				if (i > 0) {
					// Primitive arrays such as "[I" have no element class to check and resolve
					// directly.
					if (i >= name.length() || name.charAt(i) != 'L') {
						return super.resolveClass(desc);
					}
					// Strips the brackets, the 'L' and the trailing ';', so "[Ljava.lang.String;"
					// is checked as java.lang.String.
					name = name.substring(i + 1, name.length() - 1);
				}
				int dot = name.lastIndexOf('.');
				// A class with no package gets "" and so is rejected.
				String pkg = dot < 0 ? "" : name.substring(0, dot);
				// values, their collections, the exceptions of the managers and the file trees
				if (!(pkg.equals("java.lang") || pkg.equals("java.util") || pkg.equals("java.io") || pkg.equals("java.sql")
						|| pkg.equals("javax.swing.tree") || pkg.startsWith("m2soft.rdsystem"))) {
					throw new InvalidClassException(desc.getName(), "class not accepted in the master protocol");
				}
				return super.resolveClass(desc);
			}
		};
	}
	
	/**
	 * Called by run() once its loop has ended.
	 */
	public abstract void close();
	
	public boolean isProxyStop(){
		return masterProxy.isProxyStop();
	}
	
	public void run(){
		if(debug){
			System.out.println("ProtocolHandler: run(): start master proxy thread. name="+name
					+",ip="+ip+",port="+port);
		}
		// Each pass reads one frame: mode, an unused int, then a payload whose shape depends on
		// the mode.
		int mode = 0;
		while(!stop){
			try{
				if(debug){
					System.out.println("ProtocolHandler: run: ready to read response from server. name="+name
							+",ip="+ip+",port="+port);
				}
				if(event_in==null){
				    System.out.println("ProtocolHandler: run(): ERROR : event_in is null. name="+name
				            +",ip="+ip+",port="+port);
				}
				// Blocks until the server sends the next frame.
				mode=event_in.readInt();
				// Marks the async stream as just used, before the payload is read.
				if(dummySender!=null){
				    dummySender.updateAsyncSocketLastTime();
				}
				event_in.readInt();
				// 1 = serialized object, 2 = string, 3 = int, 4 = long, 5 = bytes
				if(mode==1){
					int ser_length = event_in.readInt();
					byte[] ser_bytes = readPacket(event_in, ser_length);
					
					ObjectInputStream min = openObjectInput(ser_bytes);
					Object obj = min.readObject();
					min.close();
					
					if(debug){
						System.out.println("ProtocolHandler: run: event received. name="+name
								+",ip="+ip+",port="+port
								+". from server : "+obj);
					}
					if(obj instanceof RDEvent){
						// Dummy events are only traced, never passed to listeners.
						if(obj instanceof DummyEvent){
							if(debug){
								System.out.println("AsyncPacketSender: DummyEvent");
							}
						}
						else{
							masterProxy.fireRDEvent((RDEvent)obj);
						}
					}
					else if(obj!=null){
					    if(obj instanceof String){
					        if(obj.toString().equals("")){
					            // An empty string is dropped silently and the loop reads the next
					            // frame.
					            continue;
					        }
					        else{
					            System.out.println("ProtocolHandler: async result : name="+name+",ip="+ip+",port="+port+
					                    ". unknown instance : "+obj.getClass().getName()+" : "+obj.toString());
					        }
					    }
					    else{
					        System.out.println("ProtocolHandler: async result : name="+name+",ip="+ip+",port="+port+
					                ". unknown instance : "+obj.getClass().getName()+" : "+obj.toString());
					    }
					}
					else{
					    System.out.println("ProtocolHandler: async result obj is null. name="+name+",ip="+ip+",port="+port);
					}
				}
				else if(mode==2){
					// Mode 2 carries a DataInput modified-UTF string.
					String s = event_in.readUTF();
					StringEvent event = new StringEvent(this,s);
					masterProxy.fireRDEvent(event);
				}
				else if(mode==3){
					int i = event_in.readInt();
					IntEvent event = new IntEvent(this,i);
					masterProxy.fireRDEvent(event);
				}
				else if(mode==4){
					long num = event_in.readLong();
					LongEvent event = new LongEvent(this,num);
					masterProxy.fireRDEvent(event);
				}
				else if(mode==5){
					int size = event_in.readInt();
					// Mode 5 uses the same length-prefixed read as serialized objects.
					byte[] buf = readPacket(event_in, size);
					
					BytesEvent event = new BytesEvent(this,buf);
					masterProxy.fireRDEvent(event);
				}
				else{
				    // Unknown modes are only logged; the loop then reads the next int.
				    System.out.println("ProtocolHandler: run(): name="+name+",ip="+ip+",port="+port+". unknown mode : "+mode);
				}
			}
			catch(Exception e){
				// stop already true means close was requested, so the failed read is the expected
				// way out.
				if(stop){
				    if(debug){
				        System.out.println("ProtocolHandler: run: name="+name+",ip="+ip+",port="+port+". "
				                + "stop flag is true. async stream normal closing.");
				    }
				}
				else{
				    if(debug){
				        System.out.println("ProtocolHandler: run: name="+name+",ip="+ip+",port="+port+". "
				                +"async socket inputstream exception. "+e);
				        e.printStackTrace();
				    }
				    
					// Set before notifying, so the shutdown is reported once and the loop ends.
					stop = true;
					masterProxy.fireServerShutdown();
				}
				break;
			}
		}
		// Runs however the loop ended, after a requested stop or a failure.
		close();
		if(debug){
		    System.out.println("ProtocolHandler: run: ending");
		}
	}
}
