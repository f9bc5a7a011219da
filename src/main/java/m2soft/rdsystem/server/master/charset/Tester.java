package m2soft.rdsystem.server.master.charset;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.util.Locale;

/**
 * Does the tests of the RD server diagnosis window: asks the server's
 * diagnosis JSPs for their encodings and for a DBMS test, or tests the DBMS
 * directly with JDBC. Every step goes into the detail log.
 */
public class Tester {
	/**
	 * Only echoes each log line to standard output; the detail log is kept whether or not this is
	 * on.
	 */
	public static boolean debug = false;

	/** JSP that finds the encodings of the server for a posted test string */
	public static final String FIND_ENCODING_JSP = "/rd/charset/findencoding.jsp";
	/** JSP that tests a DBMS (a posted DatabaseInfo) with the server's JDBC drivers */
	public static final String DBMS_TEST_JSP = "/rd/charset/dbmstest.jsp";
	/** Korean text posted to the JSP: the encodings are right when it comes back the same */
	public static final String TEST_STRING = "\ud55c\uae00 \ud14c\uc2a4\ud2b8";

	CharsetApplet applet = null;
	ControlPanel control = null;
	ActionPanel actionPanel = null;
	String jspIp = null;
	int jspPort = 80;
	/**
	 * Grows for the whole life of the Tester. getLogs returns every line so far, each ending in
	 * CRLF.
	 */
	StringBuffer logs = new StringBuffer();

	public Tester(CharsetApplet applet, ControlPanel control, String jspIp, int jspPort) {
		this.applet = applet;
		this.control = control;
		this.jspIp = jspIp;
		this.jspPort = jspPort;
	}

	public void setActionPanel(ActionPanel actionPanel) {
		this.actionPanel = actionPanel;
	}

	public void setJspIp(String jspIp) {
		this.jspIp = jspIp;
	}

	public void setJspPort(int jspPort) {
		this.jspPort = jspPort;
	}

	public String getLogs() {
		return logs.toString();
	}

	void log(String s) {
		if (debug) System.out.println("Tester: " + s);
		logs.append(s).append("\r\n");
		// The status label shows only the latest line. Before setActionPanel is called, lines go
		// only to the buffer.
		if (actionPanel != null) actionPanel.status.setText(s);
	}

	/** posts to a JSP of the server and reads the object it answers */
	Object post(String jsp, String contentType, byte[] body) throws IOException, ClassNotFoundException {
		URL url = new URL("http", jspIp, jspPort, jsp);
		log("post " + body.length + " bytes to " + url);
		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		try {
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", contentType);
			// Sends the client's default locale as a language tag, such as "ko-KR".
			con.setRequestProperty("Accept-Language", Locale.getDefault().toLanguageTag());
			OutputStream out = con.getOutputStream();
			out.write(body);
			out.close();
			// HttpURLConnection throws here on an error status. A 404 comes as
			// FileNotFoundException, which testJsp reports as a missing JSP.
			InputStream in = con.getInputStream();
			log("response: " + con.getResponseCode() + " " + con.getContentType());
			// The body must be a Java serialization stream. Any other answer, such as an HTML
			// error page, fails here.
			ObjectInputStream oin = new ObjectInputStream(in);
			Object obj = oin.readObject();
			oin.close();
			return obj;
		} finally {
			con.disconnect(); // frees the connection on an error too
		}
	}

	/** the test string as Java escapes, which no encoding changes */
	static String escape(String s) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) sb.append(String.format("\\u%04x", (int) s.charAt(i)));
		return sb.toString();
	}

	/** the window shows the connection errors; any other failure is in the detail log and the answer is empty */
	public String testJsp() throws SocketException, FileNotFoundException {
		log("jsp check: " + jspIp + ":" + jspPort);
		try {
			// Both values are percent-encoded as UTF-8 and posted as UTF-8 bytes.
			String form = "test=" + URLEncoder.encode(TEST_STRING, "UTF-8") + "&expect=" + URLEncoder.encode(escape(TEST_STRING), "UTF-8");
			FindEncodingResult result = (FindEncodingResult) post(FIND_ENCODING_JSP, "application/x-www-form-urlencoded", form.getBytes("UTF-8"));
			if (result.getLog() != null) log(result.getLog());
			log("jsp check done");
			return "jsp check: " + result.getJsp() + "\r\n" + result.toString();
		} catch (SocketException e) {
			log("jsp check failed: " + e);
			throw e;
		} catch (FileNotFoundException e) {
			log("jsp check failed: no such jsp: " + e.getMessage());
			throw e;
		} catch (Exception e) {
			log("jsp check failed: " + e);
			return "";
		}
	}

	/**
	 * Failures are not caught here. Only the lines logged by post reach the detail log, and the
	 * JSP's answer must be a String.
	 */
	public String testJspDbms() throws IOException, ClassNotFoundException {
		DatabaseInfo info = control.getDatabaseInfo();
		log("dbms check with jsp: " + info.getDbms() + " " + info.getIp() + ":" + info.getPort());
		ByteArrayOutputStream m = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(m);
		out.writeObject(info);
		// The stream is closed before toByteArray so that all of the serialized object has been
		// flushed into the buffer.
		out.close();
		String result = (String) post(DBMS_TEST_JSP, "application/octet-stream", m.toByteArray());
		log(result);
		return result;
	}

	public String testJdbcDbms() throws Exception {
		DatabaseInfo info = control.getDatabaseInfo();
		log("dbms check with jdbc: " + info.getDbms() + " " + info.getIp() + ":" + info.getPort());
		try {
			String result = testDbms(info);
			log(result);
			return result;
		} catch (Exception e) {
			log("dbms check failed: " + e);
			throw e;
		}
	}

	/** connects to the DBMS with its JDBC driver and reports the product and the driver */
	public static String testDbms(DatabaseInfo info) throws Exception {
		// Only the exact lower-case names "oracle", "mssql" and "odbc" are accepted. A null name
		// falls to the exception below.
		String url = null, driver = null;
		if ("oracle".equals(info.getDbms())) {
			driver = "oracle.jdbc.OracleDriver";
			url = "jdbc:oracle:thin:@" + info.getIp() + ":" + info.getPort() + ":" + info.getDatabase();
		} else if ("mssql".equals(info.getDbms())) {
			driver = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
			url = "jdbc:sqlserver://" + info.getIp() + ":" + info.getPort() + ";databaseName=" + info.getDatabase() + ";encrypt=false";
		} else if ("odbc".equals(info.getDbms())) {
			driver = "sun.jdbc.odbc.JdbcOdbcDriver";
			// ODBC takes only the data source name; ip and port are not used.
			url = "jdbc:odbc:" + info.getDatabase();
		} else {
			throw new Exception("select a dbms: " + info.getDbms());
		}
		// Loading the class lets the driver register with DriverManager; a missing driver jar
		// throws ClassNotFoundException here.
		Class.forName(driver);
		// The login timeout is static in DriverManager, so it also holds for later connections
		// made in this JVM.
		DriverManager.setLoginTimeout(10);
		Connection con = DriverManager.getConnection(url, info.getUser(), info.getPassword());
		try {
			DatabaseMetaData meta = con.getMetaData();
			return "dbms check: connected to " + url + "\r\n" + meta.getDatabaseProductName() + " " + meta.getDatabaseProductVersion()
					+ "\r\n driver=" + meta.getDriverName() + " " + meta.getDriverVersion();
		} finally {
			// Closed even when reading the metadata throws.
			con.close();
		}
	}
}
