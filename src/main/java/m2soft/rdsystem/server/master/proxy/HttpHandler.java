/*
 * Logs a master client into a server over HTTP/1.0, then sends commands to it. init connects a
 * long-lived event socket, posts a login body ('X','X', type 1, id, password), skips the response
 * headers and reads a status int. On status 0 it stores the admin flag and auth_long, passes the
 * socket's input stream to setAsyncDataInputStream, and starts a dummy packet sender, a life
 * notifier and a thread running this object. Other status values do not throw; they set
 * loginException. After a good login, each command goes out on its own short POST connection whose
 * body carries id and auth_long, so init must succeed before commands are accepted.
 */
package m2soft.rdsystem.server.master.proxy;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

import m2soft.rdsystem.server.master.event.Command;
import m2soft.rdsystem.server.master.event.SyncCommand;
import m2soft.rdsystem.server.master.properties.PropertiesException;

public class HttpHandler extends ProtocolHandler implements Runnable
{
    /**
     * Static, so one switch turns stdout tracing on or off for every handler at once.
     */
    public static boolean debug = false;

    /**
     * Request path placed in every POST line, for login and for each command alike.
     */
    String jsp = null;

    /**
     * Stays open after login; its input stream becomes the async event stream.
     */
    Socket event_soc = null;
    DataInputStream event_in = null;
    DataOutputStream event_out = null;

    HttpLifeNotifier http_life_notifier = null;

    /**
     * An IOException from init closes the socket and is rethrown, but a refused login does not
     * throw: callers must check loginException after construction.
     */
    public HttpHandler(String name, MasterProxy masterProxy, String ip, int port, String jsp, String id,
	    String password) throws UnknownHostException, IOException, ClassNotFoundException
    {
	super(masterProxy);

	try
	{
	    init(name, ip, port, jsp, id, password);
	} catch (IOException e)
	{
	    // a login that failed on its way closes the event socket
	    close();
	    throw e;
	}
    }

    /**
     * Resets the stop flag, so a handler closed earlier can run again.
     */
    void init(String name, String ip, int port, String jsp, String id, String password)
	    throws UnknownHostException, IOException, ClassNotFoundException
    {
	masterDemon = false;

	this.name = name;
	this.ip = ip;
	this.port = port;
	this.jsp = jsp;
	this.id = id;
	this.password = password;

	stop = false;

	if (debug)
	{
	    System.out.println("HttpHandler: init(): ip=" + ip + ",port=" + port + ",jsp=" + jsp + ",id=" + id);
	}

	event_soc = new Socket(ip, port);

	// The body is built before any header is written, because Content-Length needs its size.
	byte[] login_bytes = createAsyncStreamRequestBytes();

	BufferedOutputStream event_soc_out = new BufferedOutputStream(event_soc.getOutputStream());
	event_soc_out.write(new String("POST " + jsp + " HTTP/1.0" + "\r\n").getBytes());
	event_soc_out.write("User-Agent: RDMaster\r\n".getBytes());
	event_soc_out.write("Content-Type: application/octet-stream\r\n".getBytes());
	event_soc_out.write(new String("Content-Length: " + login_bytes.length + "\r\n").getBytes());
	event_soc_out.write("\r\n".getBytes());
	event_soc_out.write(login_bytes);
	event_soc_out.flush();

	event_in = new DataInputStream(event_soc.getInputStream());

	// Skips the response headers up to the first blank line. Because '\r' never updates last_byte,
	// "...OK\r\n\r\n" yields '\n' then '\n' and the loop ends. If the stream hits EOF first, the
	// loop also ends, and readInt then throws EOFException.
	int last_byte = 0;
	for (int b = -1;;)
	{
	    b = event_in.read();

	    if (b == -1)
	    {
		break;
	    } else
	    {
		if (debug)
		    System.out.print((char) b);

		if (last_byte == '\n' && b == '\n')
		    break;

		if (b == '\r')
		{
		    // dont update last_byte
		} else
		    last_byte = b;
	    }
	}

	// Status: 0 means logged in, 1 means refused with no further data, and any other value is
	// followed by a length-prefixed serialized exception.
	int rs = event_in.readInt();
	if (rs == 0)
	{
	    if (debug)
		System.out.println("HttpHandler: init: login ok " + "master : id " + id);

	    this.id = id;
	    this.password = password;

	    int admin_int = event_in.readInt();
	    auth_long = event_in.readLong();

	    // Only 1 grants admin; 0 and any other value leave the proxy non-admin.
	    if (admin_int == 0)
	    {
		masterProxy.admin = false;
		if (debug)
		    System.out.println("HttpHandler: init: from server: general master id for " + id);
	    } else if (admin_int == 1)
	    {
		masterProxy.admin = true;
		if (debug)
		    System.out.println("HttpHandler: init: from server: administrator master id for " + id);
	    } else
	    {
		masterProxy.admin = false;
	    }
	} else if (rs == 1)
	{
	    // login refused without an exception: nothing more comes
	    close();
	    this.loginException = new LoginException(ip, port, id, password);
	    return;
	} else
	{
	    if (debug)
		System.out.println("Httphandler: init: async client login error master : id " + id);

	    // The whole exception packet is read into buf before the streams are closed, so it can be
	    // deserialized from memory afterwards.
	    int buf_size = event_in.readInt();

	    byte[] buf = readPacket(event_in, buf_size);

	    if (event_in != null)
	    {
		try
		{
		    event_in.close();
		} catch (Exception e)
		{
		}
	    }
	    if (event_out != null)
	    {
		try
		{
		    event_out.close();
		} catch (Exception e)
		{
		}
	    }
	    if (event_soc != null)
	    {
		try
		{
		    event_soc.close();
		} catch (Exception e)
		{
		}
	    }

	    ObjectInputStream ex_in = openObjectInput(buf);
	    Object ex_obj = ex_in.readObject();

	    LoginException loginException = new LoginException(ip, port, id, password);
	    // The object read must be a PropertiesException, or this cast throws ClassCastException
	    // out of init.
	    loginException.setPropertiesException((PropertiesException) ex_obj);

	    this.loginException = loginException;
	    return;
	}

	// Reached only on status 0; the refusal and error branches have already returned.
	setAsyncDataInputStream(event_in);

	if (debug)
	    System.out.println("HttpHandler: init: async event master client ok");

	// The helpers start only after the async stream is set, and the thread running this handler
	// starts last.
	dummySender = new DummyPacketSender(this, false);
	dummySender.start();

	http_life_notifier = new HttpLifeNotifier(name, this);
	http_life_notifier.start();

	Thread t = new Thread(this);
	t.start();
    }

    /**
     * Stops the helper threads before closing the streams. Each field is nulled after closing, so
     * a second call skips the stream closes, and close errors are swallowed.
     */
    public void close()
    {
	if (dummySender != null)
	{
	    dummySender.stopSender();
	}

	if (http_life_notifier != null)
	{
	    http_life_notifier.stopNotification();
	}

	stop = true;

	if (event_in != null)
	{
	    try
	    {
		event_in.close();
	    } catch (Exception e)
	    {
	    }
	    event_in = null;
	}
	if (event_out != null)
	{
	    try
	    {
		event_out.close();
	    } catch (Exception e)
	    {
	    }
	    event_out = null;
	}
	if (event_soc != null)
	{
	    try
	    {
		event_soc.close();
	    } catch (Exception e)
	    {
	    }
	    event_soc = null;
	}
    }

    void sendCommand(Command command) throws IOException
    {
	sendCommand(command, 0);
    }

    /**
     * Synchronized so that the life notifier and other callers never build requests at the same
     * time. Each call opens a new socket to ip:port and closes it in the finally block, even when
     * a write fails.
     */
    synchronized void sendCommand(Command command, int serial) throws IOException
    {
	if (debug)
	    System.out.println("HttpHandler: sendCommand(): cmd=" + command);

	Socket soc = null;

	soc = new Socket(ip, port);

	try
	{
	    // Body layout: 'X','X', type 2, UTF id, auth_long, then the length-prefixed command bytes.
	    ByteArrayOutputStream m = new ByteArrayOutputStream();
	    DataOutputStream mout = new DataOutputStream(m);
	    mout.write('X');
	    mout.write('X');
	    mout.writeInt(2);
	    mout.writeUTF(id);
	    mout.writeLong(auth_long);

	    // If the stream id is not yet known, waits one second once, then goes on even if it is
	    // still null.
	    if (getStreamId() == null)
	    {
		try
		{
		    Thread.sleep(1000);
		} catch (Exception e)
		{
		}
	    }
	    command.setStreamId(getStreamId());

	    byte[] protocol_bytes = getProtocolBytes(command, serial);
	    mout.writeInt(protocol_bytes.length);
	    mout.write(protocol_bytes);
	    mout.flush();
	    mout.close();

	    byte[] req_data = m.toByteArray();

	    OutputStream event_soc_out = new BufferedOutputStream(soc.getOutputStream());
	    event_soc_out.write(new String("POST " + jsp + " HTTP/1.0" + "\r\n").getBytes());
	    event_soc_out.write("User-Agent: RDMaster\r\n".getBytes());
	    event_soc_out.write("Content-Type: application/octet-stream\r\n".getBytes());
	    // next line is last header.
	    event_soc_out.write(new String("Content-Length: " + req_data.length + "\r\n").getBytes());
	    event_soc_out.write("\r\n".getBytes());
	    event_soc_out.write(req_data);
	    event_soc_out.flush();

	    DataInputStream in = new DataInputStream(soc.getInputStream());

	    // Skips the response headers as init does.
	    int last_byte = 0;
	    int b = -1;
	    for (;;)
	    {
		b = in.read();

		if (b == -1 || (last_byte == '\n' && b == '\n'))
		{
		    break;
		} else
		{
		    if (b == '\r')
		    {
			// dont update last_byte
		    } else
			last_byte = b;
		}
	    }

	    // Reads on to the next blank line or EOF and discards the bytes; the reply content is
	    // never used. last_byte carries over from the header loop, so a body whose first byte is
	    // '\n' ends this loop at once. A read IOException here also just ends it.
	    for (b = -1;;)
	    {
		try
		{
		    b = in.read();

		    if (b == -1 || (last_byte == '\n' && b == '\n'))
		    {
			break;
		    } else
		    {
			if (b == '\r')
			{
			    // dont update last_byte
			} else
			    last_byte = b;
		    }
		} catch (IOException ioe)
		{
		    break;
		}
	    }
	} finally
	{
	    // finally close connection.
	    soc.close();
	}
    }

    Object sendSyncCommand(SyncCommand cmd) throws IOException, ClassNotFoundException, Exception
    {
	return sendSyncCommand(cmd, 0);
    }

    /**
     * Not synchronized and does not set a stream id on the command. The body has the same layout
     * as sendCommand's. The reply after the headers is decoded by readSyncCommandResult.
     */
    Object sendSyncCommand(SyncCommand cmd, int serial) throws IOException, ClassNotFoundException, Exception
    {
	Object obj = null;

	Socket soc = null;

	soc = new Socket(ip, port);

	try
	{
	    byte[] protocol_bytes = getProtocolBytes(cmd, serial);

	    ByteArrayOutputStream m = new ByteArrayOutputStream();
	    DataOutputStream mout = new DataOutputStream(m);
	    mout.write('X');
	    mout.write('X');
	    mout.writeInt(2);
	    mout.writeUTF(id);
	    mout.writeLong(auth_long);
	    mout.writeInt(protocol_bytes.length);
	    mout.write(protocol_bytes);
	    mout.flush();
	    mout.close();

	    byte[] req_data = m.toByteArray();

	    OutputStream event_soc_out = new BufferedOutputStream(soc.getOutputStream());
	    event_soc_out.write(new String("POST " + jsp + " HTTP/1.0" + "\r\n").getBytes());
	    event_soc_out.write("User-Agent: RDMaster\r\n".getBytes());
	    event_soc_out.write("Content-Type: application/octet-stream\r\n".getBytes());
	    event_soc_out.write(new String("Content-Length: " + req_data.length + "\r\n").getBytes());
	    event_soc_out.write("\r\n".getBytes());
	    event_soc_out.write(req_data);
	    event_soc_out.flush();

	    if (debug)
		System.out.println("HttpHandler: sendSyncCommand: http req was sent");

	    DataInputStream in = new DataInputStream(soc.getInputStream());

	    int last_byte = 0;
	    for (int b = -1;;)
	    {
		b = in.read();

		if (b == -1 || (last_byte == '\n' && b == '\n'))
		{
		    break;
		} else
		{
		    if (b == '\r')
		    {
			// dont update last_byte
		    } else
			last_byte = b;
		}
	    }

	    if (debug)
		System.out.println("HttpHandler: sendSyncCommand: http res body start");

	    obj = readSyncCommandResult(in);
	} finally
	{
	    soc.close();
	}

	if (debug)
	    System.out.println("HttpHandler: sendSyncCommand: http res object is " + obj);
	return obj;
    }

    /**
     * Builds the type-1 login body. The 'X','X' marker is written raw and then wrapped; the
     * event_out field ends up pointing at this closed in-memory stream, not at the socket.
     */
    byte[] createAsyncStreamRequestBytes() throws IOException
    {
	ByteArrayOutputStream event_login_out = new ByteArrayOutputStream();
	event_login_out.write('X');
	event_login_out.write('X');
	event_login_out.flush();

	event_out = new DataOutputStream(event_login_out);
	event_out.writeInt(1);
	event_out.writeUTF(id);
	event_out.writeUTF(password);
	event_out.flush();
	event_out.close();

	byte[] login_bytes = event_login_out.toByteArray();
	return login_bytes;
    }

    /**
     * Same header as the command bodies (type 2, id, auth_long) with no payload. Like the login
     * builder, it replaces event_out.
     */
    byte[] createCommandRequestBytes() throws IOException
    {
	ByteArrayOutputStream event_login_out = new ByteArrayOutputStream();
	event_login_out.write('X');
	event_login_out.write('X');
	event_login_out.flush();

	event_out = new DataOutputStream(event_login_out);
	event_out.writeInt(2);
	event_out.writeUTF(id);
	event_out.writeLong(auth_long);
	event_out.flush();
	event_out.close();

	byte[] login_bytes = event_login_out.toByteArray();
	return login_bytes;
    }
}
