/*
 * Runs the command-line tools against the test host's web server or local sockets, and checks
 * their printed output or the files they save. LogServer and HttpDownloader run in separate JVMs
 * started by run(), with the test's folder as the working directory, because they write their
 * files there. TimeoutTester, HttpTester and SmartCalendar are called in this JVM, with System.out
 * swapped for a buffer where printed output is checked.
 */
package m2soft.rdsystem.server.master.tool;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;

import m2soft.rdsystem.server.master.HostTestCase;

/** The tools, each run as its main is meant to, against local servers. */
public class ToolsTest extends HostTestCase {

	/** runs a tool's main in its own JVM, in a folder of its own */
	static Process run(File dir, String... args) throws Exception {
		// Uses this JVM's java binary and class path, so the child sees the same classes; args are
		// the main class and its arguments. Error output is merged into standard output, so one
		// stream shows all the tool prints.
		List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path")));
		command.addAll(Arrays.asList(args));
		return new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
	}

	@Test
	public void logServerWritesWhatAClientSends() throws Exception {
		int port = freePort();
		// The tool is expected to print a ready line, then for each client a blank line, the text
		// received and the ready line again. It also writes the text to logserver.log in its
		// working folder.
		Process p = run(folder, LogServer.class.getName(), String.valueOf(port));
		try {
			Scanner screen = new Scanner(p.getInputStream());
			assertEquals("log server ready on " + port, screen.nextLine());
			Socket client = new Socket("localhost", port);
			OutputStream out = client.getOutputStream();
			out.write("error at line 3\n".getBytes());
			client.close();
			assertEquals("", screen.nextLine());
			assertEquals("error at line 3", screen.nextLine());
			assertEquals("log server ready on " + port, screen.nextLine());
			assertEquals("error at line 3\n", new String(Files.readAllBytes(new File(folder, "logserver.log").toPath())));
		} finally {
			// The child is destroyed even when an assertion fails, so no tool process outlives the
			// test.
			p.destroy();
		}
	}

	/** a file of the stand-in's log folder, which its web application serves below /rd/ */
	byte[] logFile() throws Exception {
		// The body itself holds a CRLF CRLF pair, so the saved file matches only if the body is
		// cut after the header's end, not at this inner blank line.
		byte[] body = "report body\r\n\r\nafter a blank line".getBytes();
		Files.write(new File(folder, "log/report.log").toPath(), body);
		return body;
	}

	@Test
	public void httpDownloaderSavesTheBody() throws Exception {
		byte[] body = logFile();
		String url = "http://localhost:" + host.getWebPort() + "/rd/log/report.log";
		// Expects exit code 0 and a file named after the URL's last segment in the working folder.
		assertEquals(0, run(folder, HttpDownloader.class.getName(), url).waitFor());
		assertArrayEquals(body, Files.readAllBytes(new File(folder, "report.log").toPath()));
	}

	@Test
	public void timeoutTesterReportsTheNormalEnding() throws Exception {
		// System.out is swapped for a buffer and restored in finally; the static debug flag is
		// cleared there too, so later tests start with it off.
		PrintStream out = System.out;
		ByteArrayOutputStream screen = new ByteArrayOutputStream();
		System.setOut(new PrintStream(screen, true));
		try {
			// With a maximum time of 0 minutes, the last line printed is expected to be the normal
			// ending.
			TimeoutTester.main(new String[] { "localhost", String.valueOf(host.getWebPort()), "0" });
		} finally {
			System.setOut(out);
			TimeoutTester.debug = false;
		}
		assertTrue(screen.toString(), screen.toString().endsWith("normal ending for max time 0 min." + System.lineSeparator()));
	}

	@Test
	public void timeoutTesterReportsAnAnswerWithoutItsEnd() throws Exception {
		// A one-shot server on a free port reads the request and answers with a 200 status line, a
		// blank line and one body byte, then closes. test(1) is expected to return 1 for this
		// answer.
		final ServerSocket server = new ServerSocket(0);
		new Thread() {
			public void run() {
				try {
					Socket s = server.accept();
					String request = "";
					byte[] buf = new byte[1024];
					// Reading stops once the text so far ends with max=1, or when read returns 0
					// or -1 at end of stream.
					for (int n; !request.endsWith("max=1") && (n = s.getInputStream().read(buf)) > 0;) request += new String(buf, 0, n);
					s.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\ns".getBytes());
					s.close();
				} catch (Exception e) {
				}
			}
		}.start();
		assertEquals(1, new TimeoutTester("localhost", server.getLocalPort()).test(1));
		server.close();
	}

	@Test
	public void httpTesterReturnsTheResponseHeader() throws Exception {
		int length = logFile().length;
		// The raw header of a GET for the log file: it must start with the 200 status line, carry
		// the body's Content-Length and end with the blank line before the body.
		String header = HttpTester.getResponseHeader("localhost", host.getWebPort(), "/rd/log/report.log");
		assertTrue(header, header.startsWith("HTTP/1.1 200 OK\r\n"));
		assertTrue(header, header.contains("Content-Length: " + length + "\r\n"));
		assertTrue(header, header.endsWith("\r\n\r\n"));
	}

	@Test
	public void smartCalendarPrintsItsCalendar() throws Exception {
		ByteArrayOutputStream screen = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Output is captured as UTF-8 and decoded the same way, since the calendar lines hold
		// non-ASCII text.
		System.setOut(new PrintStream(screen, true, "UTF-8"));
		try {
			SmartCalendar.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Split on the platform line separator, which println uses. Eighteen lines are expected,
		// and the last is "cal=" with the current year and month, the month being Calendar's
		// zero-based value plus one.
		String[] lines = screen.toString("UTF-8").split(System.lineSeparator());
		assertEquals("2004 1\uc6d4 : 5 \ubaa9", lines[0]);		// January 2004: Thursday the first
		assertEquals("2004 2\uc6d4 : 5 \uc77c", lines[1]);		// leap February: Sunday the first
		assertEquals("2004 5\uc6d4 : 6 \ud1a0", lines[4]);		// May: Saturday the first, six rows
		assertEquals("2000 \uc724\ub144", lines[12]);
		assertEquals("2004 \uc724\ub144", lines[13]);
		assertEquals(18, lines.length);
		java.util.Calendar now = java.util.Calendar.getInstance();
		assertEquals("cal=" + now.get(java.util.Calendar.YEAR) + " " + (now.get(java.util.Calendar.MONTH) + 1), lines[17]);
	}
}
