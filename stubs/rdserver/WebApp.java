/*
 * Stand-in of the RD report server: the part of its web application that
 * this project's clients call, on an embedded Jetty. Each servlet does what
 * the server's JSP at that path does; below /rd/ it serves the files under
 * the stand-in's folder, read-only, with Jetty's DefaultServlet.
 */
package rdserver;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import m2soft.rdsystem.server.master.charset.DatabaseInfo;
import m2soft.rdsystem.server.master.charset.FindEncodingResult;
import m2soft.rdsystem.server.master.charset.Tester;
import m2soft.rdsystem.server.master.manager.LoginManagerNotFoundException;
import m2soft.rdsystem.server.master.manager.MasterManager;
import m2soft.rdsystem.server.master.service.MasterHttpHandler;

public class WebApp {
	public static final String MASTER_JSP = "/rd/master.jsp";

	Server server = null;

	/** the master JSP: hands the request to MasterHttpHandler */
	static class MasterJsp extends HttpServlet {
		MasterManager masterManager = null;

		MasterJsp(MasterManager masterManager) {
			this.masterManager = masterManager;
		}

		protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
			try {
				new MasterHttpHandler(masterManager, request, response).process();
			} catch (LoginManagerNotFoundException e) {
				throw new ServletException(e);
			}
		}
	}

	static void answer(HttpServletResponse response, Object result) throws IOException {
		response.setContentType("application/octet-stream");
		ObjectOutputStream out = new ObjectOutputStream(response.getOutputStream());
		out.writeObject(result);
		out.close();
	}

	/**
	 * the diagnosis JSP: finds which charset gives back the posted test text
	 * ("expect" holds it as Java escapes) from the bytes the container decoded
	 */
	static class FindEncodingJsp extends HttpServlet {
		static final String[] CHARSETS = { "UTF-8", "EUC-KR", "MS949", "ISO-8859-1" };

		protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
			String paramCharset = request.getCharacterEncoding();
			String test = request.getParameter("test");
			Properties expect = new Properties();
			expect.load(new StringReader("expect=" + request.getParameter("expect")));
			String containerCharset = paramCharset != null ? paramCharset : "UTF-8";	// Jetty's default for parameters
			byte[] raw = test.getBytes(containerCharset);
			StringBuffer log = new StringBuffer("parameter bytes: " + raw.length + " decoded by the container as " + containerCharset);
			String found = null;
			for (int i = 0; i < CHARSETS.length && found == null; i++) {
				boolean same = new String(raw, CHARSETS[i]).equals(expect.getProperty("expect"));
				log.append("\r\n").append(CHARSETS[i]).append(same ? ": gives the text back" : ": does not");
				if (same) found = CHARSETS[i];
			}
			FindEncodingResult result = new FindEncodingResult(request.getRequestURI() + " on " + getServletContext().getServerInfo(),
					request.getLocale().toString(), paramCharset, response.getCharacterEncoding(), found, Charset.defaultCharset().name());
			result.setLog(log.toString());
			answer(response, result);
		}
	}

	/** the diagnosis JSP: tests the posted DBMS with the server's JDBC drivers */
	static class DbmsTestJsp extends HttpServlet {
		protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
			String result = null;
			try {
				DatabaseInfo info = (DatabaseInfo) new ObjectInputStream(request.getInputStream()).readObject();
				result = Tester.testDbms(info);
			} catch (Exception e) {
				result = "dbms check on the server failed: " + e;
			}
			answer(response, result);
		}
	}

	/** the test JSP: answers "s", keeps the request open for the posted max minutes, then "e" */
	static class TimeoutTestJsp extends HttpServlet {
		protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
			long max = Long.parseLong(request.getParameter("max")) * 60000L;
			OutputStream out = response.getOutputStream();
			out.write('s');
			out.flush();
			try {
				Thread.sleep(max);
			} catch (InterruptedException e) {
				return;
			}
			out.write('e');
			out.flush();
		}
	}

	public WebApp(int port, MasterManager masterManager, File folder) {
		server = new Server(port);
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(new ServletHolder(new MasterJsp(masterManager)), MASTER_JSP);
		context.addServlet(new ServletHolder(new FindEncodingJsp()), Tester.FIND_ENCODING_JSP);
		context.addServlet(new ServletHolder(new DbmsTestJsp()), Tester.DBMS_TEST_JSP);
		context.addServlet(new ServletHolder(new TimeoutTestJsp()), "/rd/test/timeouttest.jsp");
		ServletHolder files = new ServletHolder(DefaultServlet.class);
		files.setInitParameter("resourceBase", folder.getPath());
		files.setInitParameter("pathInfoOnly", "true");
		context.addServlet(files, "/rd/*");
		server.setHandler(context);
	}

	public void start() throws Exception {
		server.start();
	}

	public void stop() throws Exception {
		server.stop();
	}
}
