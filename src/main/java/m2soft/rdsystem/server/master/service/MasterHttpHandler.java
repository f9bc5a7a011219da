/*
 * Serves one HTTP request from a master client that speaks a binary protocol inside the request
 * body. The body starts with two 'X' bytes, an int mode and a UTF id, followed by a password in
 * event mode (mode 1) or a long token in any other mode. An event-mode request logs in and
 * receives status ints and a random token. It then stays open in maintain as a push channel for
 * listener events. A command request succeeds only if the static tokens table maps its token to
 * the same id. Static tables and the manager field are shared by every handler in the JVM.
 */
package m2soft.rdsystem.server.master.service;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.security.SecureRandom;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import m2soft.rdsystem.server.master.event.BackupEvent;
import m2soft.rdsystem.server.master.event.ConnectionPoolEvent;
import m2soft.rdsystem.server.master.event.ErrorEvent;
import m2soft.rdsystem.server.master.event.MailerStatusEvent;
import m2soft.rdsystem.server.master.event.RDEvent;
import m2soft.rdsystem.server.master.event.ScheduleStatusEvent;
import m2soft.rdsystem.server.master.event.StreamIdEvent;
import m2soft.rdsystem.server.master.event.UpdateEvent;
import m2soft.rdsystem.server.master.event.UserStatusEvent;
import m2soft.rdsystem.server.master.manager.LoginManager;
import m2soft.rdsystem.server.master.manager.LoginManagerNotFoundException;
import m2soft.rdsystem.server.master.manager.MasterManager;
import m2soft.rdsystem.server.master.proxy.MasterProxy;

/**
 * Each instance lives for a single servlet request, while the static tables tie a later command
 * request to the login made by an earlier event stream.
 */
public class MasterHttpHandler extends MasterProtocolHandler
		implements AsyncPacketSenderDataSource, AsyncSenderSwitch {

	/**
	 * Public and static so that MasterServer.debugClass can switch it by reflection through the
	 * field name debug.
	 */
	public static boolean debug = false;

	HttpServletRequest request = null;

	HttpServletResponse response = null;

	String password = null;

	/**
	 * Read from the request body, where 1 selects event mode and any other value a one-shot
	 * command request.
	 */
	int master_mode = 1;

	/**
	 * Token issued at login, zero until then; close removes this key from tokens.
	 */
	long auth_long = 0L;

	static SecureRandom random = new SecureRandom();

	static Hashtable tokens = new Hashtable(); // the id of each open event stream's one-time auth token

	/**
	 * Token presented by a command request, which process looks up in tokens.
	 */
	long in_auth_long = 0L;

	/**
	 * Set by stopSendingPacket or close, possibly from another thread, to end the polling loop in
	 * maintain; volatile so that loop sees the change.
	 */
	volatile boolean stop = false;

	DataInputStream din = null;

	/**
	 * Overwritten by every constructed handler, so it holds the manager passed most recently.
	 */
	static MasterManager staticMasterManager = null;

	/**
	 * Maps a stream id to its event-mode handler; maintain and addHandler fill it and
	 * removeHandler empties it.
	 */
	static Hashtable handlers = new Hashtable();

	static {
		// Runs once at class load: it prints the working directory, against which the relative
		// debug.conf is resolved, applies debug settings and starts one HttpLifeManager shared by
		// all handlers.
		System.out.println("MasterHttpHandler: static: user.dir="+System.getProperty("user.dir"));
		
		//=========　デバッグモード　===========
		try {
			// Any failure is only printed, so a missing or unreadable file does not stop the class
			// from loading.
			MasterProxy.config(new File("debug.conf"));
		} catch (Exception e) {
			System.out.println("MasterHttpHandler: static: "+e);
		}
		//==============================
		
		HttpLifeManager httpLifeManager = new HttpLifeManager();
		httpLifeManager.start();
	}

	public MasterHttpHandler(MasterManager manager, HttpServletRequest request,
							 HttpServletResponse response) throws IOException,
			IllegalArgumentException {
		// Defaults to the asynchronous packet sender.
		this(manager, request, response, true);
	}

	public MasterHttpHandler(MasterManager manager, HttpServletRequest request,
							 HttpServletResponse response, boolean useAsyncSender)

			throws IOException, IllegalArgumentException {

		if (debug) {
			System.out.println("\r\n");
		}

		if (manager == null) {
			System.out.println("MasterHttpHandler: <init>: manager is null.");
		}
		this.useAsyncSender = useAsyncSender;

		this.demonMaster = false;

		staticMasterManager = manager;

		this.request = request;

		this.response = response;

		// The header is checked on the raw servlet stream; a mismatch throws
		// IllegalArgumentException before any response stream is opened.
		InputStream in = request.getInputStream();

		int b = in.read();

		// protocol header: two 'X' bytes
		if (b != 88) {
			throw new IllegalArgumentException(
					"MasterHttpHandler: <init>: client rd species protocol exception");
		}

		b = in.read();

		if (b != 88) {
			throw new IllegalArgumentException(
					"MasterHttpHandler: <init>: rd master client protocol exception");

		}

		din =  new DataInputStream(in);

		// The read order must match the client: int mode, UTF id, then either a password (event
		// mode) or a long token (command).
		master_mode = din.readInt();
		eventMode = isEventMode(); // setMasterManager registers the listeners of an event stream
		super.setMasterManager(manager);

		id = din.readUTF();

		if ( isEventMode() ) {
			password = din.readUTF();

		} else {
			in_auth_long = din.readLong();
			if (debug) System.out.println("MasterHttpHandler <init>: in_auth_long="+in_auth_long);

		}

		// Opened only after the whole header is read; a command request may later swap it for the
		// event stream's output.
		out = new DataOutputStream(response.getOutputStream());

	}

	/**
	 * Call after construction; it writes every reply into the response. A command request returns
	 * without reaching the trailing close, an event stream closes after maintain ends, and a login
	 * failure or an exception falls through to close.
	 */
	public void process() throws LoginManagerNotFoundException, IOException {
		try {

			response.setContentType("application/octet-stream");
			// Without a manager, nothing is written beyond the content type.
			if ( staticMasterManager == null ) {
				System.out.println("MasterHttpHandler: process: masterManager is null. setMasterManager before process.");
				return;
			}
			LoginManager loginManager = staticMasterManager.getLoginManager();

			if ( !isEventMode() ) {
				// Proceeds only when the token was issued at login to this same id; an unknown
				// token gets no bytes back at all.
				if ( id.equals(tokens.get(new Long(in_auth_long))) ) {
					//２タイムインスタンス

					if (debug) System.out.println("MasterHttpHandler: process: auth-one-time http command. id="+id);
					//streamIdリソース開放
					din.readInt();

					// Looks up a handler stored under the client id. When one is found, both are
					// marked logged in and the reply goes through that handler's async sender or
					// output stream instead of this request's response.
					MasterHttpHandler handler = (MasterHttpHandler)handlers.get( id );

					if ( handler != null ) {
						handler.setLoginFinished(true);

						this.setLoginFinished(true);
						if ( handler.isUseAsyncSender() ) {
							useAsyncSender(true);
							this.asyncSender = handler.getAsyncPacketSender();

						} else {
							useAsyncSender(false);
							this.out = handler.getDataOutputStream();
						}

					}
					// The command is read from whatever remains of the body in din.
					processNetworkCommand(din);
				} else {
					if (debug) System.out.println("MasterHttpHandler: process: auth-one-time http command auth_long fail");

					return;
				}

				return;
			}
			if ( loginManager == null ) {
				throw new LoginManagerNotFoundException("MasterHttpHandler: process: loginManager is null at masterManager.");
			}
			// On success the reply is int 0, an admin flag (1 or 0) and the long token; on failure
			// it is just int 1.
			if ( loginManager.isLoginOK(id, password ) ) {

				out.writeInt(0); // login ok

				out.flush();

				boolean admin = loginManager.isAdminMaster(id);

				if (debug) {
					System.out.println("MasterHttpHandler: process: login ok. id="+id);
				}

				if (admin) {
					out.writeInt(1); // admin client
					out.flush();
					if (debug) {
						System.out.println("MasterHttpHandler: process: admin master id="+id);
					}

				} else {
					out.writeInt(0); // general client
					out.flush();
					if (debug) {
						System.out.println("MasterHttpHandler: process:  general master id="+id+". not admin master");
					}
				}
				auth_long = random.nextLong(); // one-time auth token handed to this logged-in client
				// Kept so that later command requests from this id can prove the login; close
				// removes it again.
				tokens.put(new Long(auth_long), id);
				out.writeLong(getAuthLong());
				out.flush();

				if (debug) System.out.println("MasterHttpHandler: process: id="+id+". auth long was sent: "+getAuthLong());

				setLoginFinished(true);
				if ( isEventMode() ) {
					// In async mode an AsyncPacketSender, given this handler as both data source
					// and switch, writes to out; otherwise events are written directly by
					// sendRDEvent.
					if ( useAsyncSender ) {
						if ( asyncSender == null ) {
							if (debug) {
								System.out.println("MasterHttpHandler: process : eventMode asyncSender(vector ready) creation. id="+id);}
							asyncSender = new AsyncPacketSender( this, this, out );
						}
					} else {
						if (debug) {System.out.println("MasterHttpHandler: process: using eventMode stream. use sync-sender(no use vector ready) thread. id="+id); }
					}
					if (debug) System.out.println("MasterHttpHandler: process: eventMode stream id="+id);
					// Blocks the request thread until stop is set, which keeps the HTTP response
					// open as the event channel.
					maintain();
					close();
					return;
				} else {
					if (debug) System.out.println("MasterHttpHandler: process: id-one-time http command. id="+id);
					processNetworkCommand(din);
					return;
				}
			} else {
				if (debug) {
					System.out.println("MasterHttpHandler: process: login fail for id="+id);
				}
				out.writeInt(1); // login fail
				out.flush();
			}
		} catch (Exception e) {

			if (debug) {System.out.print("MasterHttpHandler: process: isLoginOK() exception "+e+". id="+id);
				if ( master_mode == 1 ) {
					System.out.print("MasterHttpHandler: process: http async channel. id="+id);
				} else {
					System.out.print("MasterHttpHandler: process: http sync channel. id="+id);
				}
				e.printStackTrace();
			}
			// The error reply is int 2, followed by the length and bytes of the serialized
			// exception.
			out.writeInt(2); // error
			byte[] buf = null;
			try {
				ByteArrayOutputStream m = new ByteArrayOutputStream();
				ObjectOutputStream mout = new ObjectOutputStream(m);
				// Throws if the exception holds a non-serializable object, which sends control to
				// the catch below.
				mout.writeObject(e);
				mout.flush();
				mout.close();
				m.close();
				buf = m.toByteArray();

			} catch (Exception ee) {
				if (debug) {System.out.println("MasterHttpHandler: process: ex. sending exeption to MasterProxy. "+ee);}
				buf = new byte[0]; // an exception that cannot be sent: the client fails on the empty packet
			}
			out.writeInt(buf.length);
			out.write(buf);
			out.flush();

		}

		close();

		if (debug) {
			System.out.println("MasterHttpHandler: process: logged out master client. event mode is "+isEventMode());}
	}

	public void stopSendingPacket() {
		if (debug) System.out.println("MasterHttpHandler: stopSendingPacket(): instanceId="+instanceId);
		// Only raises the flag; maintain sees it within about one second.
		stop = true;
	}

	/**
	 * Listener callbacks pass serial 0, while maintain passes serial 1 for the stream id packet.
	 */
	public void sendPacket(int serial, RDEvent event) throws IOException {
		super.sendRDEvent(serial,event);
	}

	protected void sendResult(Object rs) throws IOException {
		sendResult( rs, true);
	}

	protected void  sendExceptionResult(Exception e) throws IOException {
		sendResult( e, false);
	}

	/**
	 * Synchronized so that replies from different threads do not interleave. The frame is int mode
	 * (1 for a result, 10 for an exception), int 0, int length, then the Java-serialized object;
	 * for example, a 120-byte result goes out as 1, 0, 120 and then the 120 bytes.
	 */
	protected synchronized void sendResult(Object rs, boolean normalInstance) throws IOException {
		if (debug) System.out.println("MasterHttpHandler: sendResult: "+rs.getClass().getName() +" "+ rs);
		int mode = 1;
		if (normalInstance) {
			mode = 1;
		} else {
			mode = 10;
		}
		out.writeInt(mode);
		out.writeInt(0);

		// Serialized into memory first so that its length can be written ahead of the bytes.
		ByteArrayOutputStream m = new ByteArrayOutputStream();

		ObjectOutputStream mout = new ObjectOutputStream(m);

		mout.writeObject(rs);

		mout.flush();
		mout.close();
		m.close();

		byte[] buf = m.toByteArray();

		out.writeInt(buf.length);

		out.write(buf);

		out.flush();

	}

	/**
	 * Each listener callback forwards its event unchanged with serial 0, and any send failure
	 * propagates to the caller.
	 */
	public void backedUp(BackupEvent event) throws Exception{
		if (debug) System.out.println("MasterHttpHandler: backedUp: "+event);

		sendPacket(0,event);
	}
	public void errorOccurred(ErrorEvent event) throws Exception{
		if (debug) System.out.println("MasterHttpHandler: errorOccurred: "+event);

		sendPacket(0,event);
	}
	public void released(ConnectionPoolEvent event) throws Exception{
		if (debug) System.out.println("MasterHttpHandler: released: "+event);

		sendPacket(0,event);
	}
	public void scheduleStopped(ScheduleStatusEvent event) throws Exception{
		if (debug) System.out.println("MasterHttpHandler: scheduleStopped: "+event);

		sendPacket(0,event);
	}
	public void scheduleStarted(ScheduleStatusEvent event) throws Exception{
		if (debug) System.out.println("MasterHttpHandler: scheduleStarted: "+event);

		sendPacket(0,event);
	}

	public void connected(UserStatusEvent event) throws Exception{
		if (debug) System.out.println("MasterHttpHandler: useAsyncSender="+useAsyncSender+": connected: "+event);

		sendPacket(0,event);
	}
	public void sent(MailerStatusEvent event) throws Exception{
		sendPacket(0,event);
	}
	public void fail(MailerStatusEvent event) throws Exception{
		sendPacket(0,event);
	}

	public void disconnected(UserStatusEvent event) throws Exception{
		if (debug) System.out.println("MasterHttpHandler: disconnected: "+event);
		sendPacket(0,event);
	}
	public void leased(ConnectionPoolEvent event) throws Exception{
		if (debug) System.out.println("MasterHttpHandler: leased: "+event);
		sendPacket(0,event);
	}
	public void updated(UpdateEvent event) throws Exception{
		if (debug) System.out.println("MasterHttpHandler: updated: "+event);
		sendPacket(0,event);
	}

	void maintain() {

		if (debug) System.out.println("MasterHttpHandler: maintain(): instanceId="+instanceId+". start maintain the http event output stream.");
		setLoginFinished(true);
		// The stream id is the current millisecond time, a dash and the instance id; a time of
		// 5000 and instance 7 give 5000-7.
		streamId = String.valueOf((System.currentTimeMillis()))+"-"+instanceId;
		// Registered here and in HttpLifeManager before the id is sent, so the id can already be
		// looked up when the client receives it.
		handlers.put(streamId,this);

		HttpLifeInfo lifeInfo = new HttpLifeInfo(streamId, id, this);

		HttpLifeManager.put(streamId, lifeInfo);

		try {
			 // If this first packet fails, maintain returns at once and process goes on to close.
			 sendPacket(1,new StreamIdEvent(streamId));
		} catch (Exception e) {
			if (debug) System.out.println("MasterHttpHandler: maintain: exception. maintain end. "+e);
			return;
		}
		// Checks the stop flag once a second; interrupts are ignored, and any other exception ends
		// the loop.
		while (!stop) {
			try {

				Thread.sleep(1000);
				if ( !stop ) {
					if ( debug ) {
					}
				} else {
					break;
				}
			} catch (InterruptedException inter) {
			} catch (Exception e) {
				if (debug) e.printStackTrace();
				break;
			}
		}

		if (debug) System.out.println("MasterHttpHandler: maintain: ending");
	}

	public void useAsyncSender(boolean use) {
		useAsyncSender = use;
	}

	/**
	 * Steps in order: stop maintain, detach listeners, withdraw the token, flush and close the
	 * output, then stop the async sender. Errors from flush or close are printed only in debug
	 * mode.
	 */
	public void close() {
		stop = true;
		if (debug) System.out.println("MasterHttpHandler: close(): instanceId="+instanceId);
		removeListeners();
		tokens.remove(new Long(auth_long));

		try {
			out.flush();
		} catch (Exception e) {
			if ( debug ) e.printStackTrace();
		}

		try {
			out.close();
		} catch (Exception e) {
			if ( debug ) e.printStackTrace();
		}

		if ( isUseAsyncSender() && asyncSender != null ) {
			asyncSender.stopSender();
		}

	}

	/**
	 * Forgets the async sender without stopping it.
	 */
	public void clear() {
		useAsyncSender = false;
		asyncSender = null;
	}

	/**
	 * Only mode 1 counts as event mode.
	 */
	public boolean isEventMode() {
		if ( this.master_mode == 1 ) {
			return true;
		}
		return false;
	}

	boolean isAuthLong(long test) {
		if (auth_long == test) return true;
		return false;
	}

	long getAuthLong() {
		return auth_long;
	}


	public static MasterManager getStaticMasterManager() {
		return staticMasterManager;
	}

	public static boolean hasStaticMasterManager() {
		if ( staticMasterManager == null ) return false;
		return true;
	}

	public static void addHandler(String newStreamId, MasterHttpHandler handler) {
		if (debug) System.out.println("MasterHttpHandler: addHandler: newStreamId="+newStreamId+",handler="+handler);
		handlers.put(newStreamId, handler);
	}

	public static MasterHttpHandler getMasterHttpHandler(String targetStreamId) {
		if (debug) System.out.println("MasterHttpHandler: getMasterHttpHandler: targetStreamId="+targetStreamId);
		return (MasterHttpHandler)handlers.get(targetStreamId);
	}

	/**
	 * Closes the handler before dropping its entry; any Throwable from close is swallowed, so the
	 * entry is still removed.
	 */
	public static void removeHandler(String targetStreamId) {
		if (debug) System.out.println("MasterHttpHandler: removeHandler: streamId="+targetStreamId);

		MasterHttpHandler handler = getMasterHttpHandler(targetStreamId);
		if ( handler != null ) {
			try {
			handler.close();
			} catch (Throwable th) {
				if ( debug ) th.printStackTrace();
			}
		}
		handlers.remove(targetStreamId);
	}

	/**
	 * Runs when the garbage collector reclaims this object, and removes and closes the entry under
	 * this handler's stream id.
	 */
	protected void finalize() {
		removeHandler( this );
	}

	public static void removeHandler(MasterHttpHandler targetHandler) {
		if ( targetHandler != null ) {
			String targetStreamId = targetHandler.getStreamId();
			removeHandler(targetStreamId);
		}
	}

	public static int getHandlerSize() {
		return handlers.size();
	}

	public long getInstanceId() {
		return instanceId;
	}

	public String toString() {
		return "instanceId="+instanceId;
	}
}
