/*
 * Accepts TCP connections on a configurable port in a background thread. Each socket is handed to
 * a WebHandler together with the manager and the async-sender choice. The sockets are kept so that
 * stop can close them all. Static helpers switch a class's public static debug field by
 * reflection, either directly or from a key=value file, and format a timestamp for log lines.
 */
package m2soft.rdsystem.server.master.service;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Vector;

import m2soft.rdsystem.server.master.manager.MasterManager;

public class MasterServer implements Runnable {

	public static boolean debug = false;

	/**
	 * Static, so the most recently constructed server sets the value that getPort reports.
	 */
	static int port = 88;

	/**
	 * Shared by every instance; start clears it and stop sets it.
	 */
	static boolean stop = false;

	MasterManager masterManager = null;
	
	ServerSocket ss = null;
	
	boolean useAsyncSender = true;

	/**
	 * Accepted sockets, pruned of closed ones after each accept and closed together on shutdown.
	 */
	private Vector masterSockets = new Vector();

	public MasterServer(int masterServerPort, MasterManager masterManager,
			boolean useAsyncSender) {
		if (debug) System.out.println( "MasterServer: <init>: port is "+masterServerPort+", useAsyncSender is "+useAsyncSender);
		port = masterServerPort;
		this.masterManager = masterManager;
		this.useAsyncSender = useAsyncSender;
	}

	public MasterServer(int port, MasterManager masterManager) {
		this(port,masterManager,true);
	}

	public void  setUseAsyncSender( boolean useAsyncSender ) {
		this.useAsyncSender = useAsyncSender;
	}
	public boolean isUseAsyncSender() {
		return useAsyncSender ;
	}

	public MasterManager getMasterManager() {
		return masterManager;
	}


	/**
	 * Binds before the thread starts, so a port already in use reaches the caller as a
	 * BindException rather than failing inside run.
	 */
	public void start() throws BindException, IOException {
		stop = false;
		try {
			ss = new ServerSocket(port);
		} catch (BindException bindex) {
			throw bindex;
		}
		Thread t = new Thread(this,"RDServer MasterManager");
		t.start();
	}

	/**
	 * Master Serverを起動する
	 * この時Socketは待ち続ける
	 */
	public void run() {

		// Normally ends when stop closes the server socket and the blocked accept throws
		// SocketException; any other exception also ends the loop.
		while (!stop) {
			Socket soc = null;
			try {
				soc = ss.accept();
				if (debug) {
					System.out.println("MasterServer: run: client in");
				}
				masterSockets.add(soc);
				
				// Each connection gets its own WebHandler thread, so accept resumes at once.
				WebHandler wh = new WebHandler(soc, masterManager,useAsyncSender);
				wh.start();
				clearClosedMasterSockets();

			} catch (SocketException socex) {
				if (debug) {
					System.out.println("MasterServer: run: master server closed.");
				}
				break;
			}catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}

		if (ss!=null) {
			try {
				ss.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		closeAllMasterSockets();

		if (debug) System.out.println("MasterService: run: serverSocket accept method ending");

	}

	/**
	 * masterSocketを閉じるが要素は削除しない
	 */
	public synchronized void closeAllMasterSockets() {
		int size = masterSockets.size();
		for (int i=0; i< size; i++ ) {
			Socket soc = (Socket)masterSockets.elementAt(i);
			if (soc != null ) {
				try {
					soc.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * masterSocketを配列から削除して、Nullに回収される
	 */
	private synchronized void clearClosedMasterSockets() {
		int size = masterSockets.size();
		// Walks backward so that removing an element does not shift the indexes still to be
		// visited.
		for (int i = size - 1; i >= 0; i--) {
			Socket soc = (Socket) masterSockets.elementAt(i);
			if (soc == null || soc.isClosed()) {
				masterSockets.remove(i);
			}
		}
	}

	public static int getPort() {
		return port;
	}

	/**
	 * Closing the server socket unblocks accept in run, which then leaves its loop.
	 */
	public void stop() {
		stop = true;
		if (ss != null) {
			try {
				ss.close();
				ss =null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		closeAllMasterSockets();
	}

	/**
	 * Reads key=value lines, skipping blank lines, lines starting with // or #, and lines with no
	 * = or ending in =. Keys ignore case, so DEBUG.CLASS = a.B turns on a.B.debug. An exception
	 * stops the reading and prints the current line.
	 */
	static void config(File f) throws FileNotFoundException {

		if (!f.exists())
			return;
		BufferedReader in = new BufferedReader(new FileReader(f));
		String s = null;
		try {
			for(;;) {
				s = in.readLine();
				if (s == null)
					break;
				s = s.trim();
				if (s.equals("") || s.startsWith("//") || s.startsWith("#"))
					continue;
				int index = s.indexOf("=");

				if (index == -1 || s.endsWith("=")) {
					continue;
				}
				String key = s.substring(0, index).trim();
				key = key.toLowerCase();
				String value = s.substring(index+1).trim();

				if (key.equals("debug.class")) {
					debugClass(value);
				} else if (key.equals("undebug.class") ) {
					undebugClass(value);
				}
			} // end for
		} catch (Exception e) {
			System.out.println(s);
		} finally {
			try {
				in.close();
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * The class must be loadable here and have a public static boolean field named debug;
	 * otherwise the exception is printed and nothing changes.
	 */
	public static void undebugClass(String className) {
		try {
			Class c = Class.forName(className);
			Field f = c.getField("debug");
			f.setBoolean(null, false);
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	public static void debugClass(String className) {
		try {
			Class c = Class.forName(className);
			Field f = c.getField("debug");
			f.setBoolean(null, true);
			System.out.println("debug class : " + className);
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	/**
	 * Formats local time as [year-month-day  AM/PM hour:minute:second] with no zero padding. The
	 * month adds 1 because Calendar months start at 0, and HOUR runs 0 to 11, so 2:05:09 in the
	 * afternoon prints as PM 2:5:9 and noon as PM 0.
	 */
	public static String getCurTimeStr() {

		Calendar rightNow = Calendar.getInstance();
		StringBuffer datebuf = new StringBuffer();
		datebuf.append("[");
		datebuf.append(rightNow.get(Calendar.YEAR));
		datebuf.append("-");
		datebuf.append(rightNow.get(Calendar.MONTH) + 1);
		datebuf.append("-");
		datebuf.append(rightNow.get(Calendar.DATE));
		datebuf.append(" ");

		if (rightNow.get(Calendar.AM_PM) == Calendar.PM) {
			datebuf.append(" PM ");
		} else {
			datebuf.append(" AM ");
		}
		datebuf.append(rightNow.get(Calendar.HOUR));
		datebuf.append(":");
		datebuf.append(rightNow.get(Calendar.MINUTE));
		datebuf.append(":");
		datebuf.append(rightNow.get(Calendar.SECOND));
		datebuf.append("]");

		return datebuf.toString();
	}

	public void debugPrint(String msg) {
		System.out.println(getCurTimeStr() + " " + msg);
	}

}
