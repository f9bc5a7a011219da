/*
 * Opens the character-set diagnosis window through CharsetApplet.main, pointed at the test host's
 * web port, and presses its buttons on the AWT event thread. Each result is read from the applet's
 * text area. openWindow finds the visible frame by its title, takes the applet as the frame's
 * first component and finds the ActionPanel among the applet's children. closeWindow disposes the
 * frame after each test. The tests cover the page check, the port taken from an applet's code
 * base, field checks and an unreachable database.
 */
package m2soft.rdsystem.server.master.charset;

import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import m2soft.rdsystem.server.master.HostTestCase;

/** The RD server diagnosis window against the stand-in host (needs a display: Xvfb in CI). */
public class DiagnosisWindowTest extends HostTestCase {
	Frame frame;
	CharsetApplet app;
	ActionPanel actions;

	@Before
	public void openWindow() throws Exception {
		CharsetApplet.main(new String[] { "jsphost.ip=localhost", "jsphost.port=" + host.getWebPort() });
		for (Frame f : Frame.getFrames()) {
			// If no visible frame has this title, frame stays null and the next line fails with a
			// NullPointerException.
			if (f.isVisible() && f.getTitle().equals("RD server diagnosis")) frame = f;
		}
		app = (CharsetApplet) frame.getComponent(0);
		for (int i = 0; i < app.getComponentCount(); i++) {
			if (app.getComponent(i) instanceof ActionPanel) actions = (ActionPanel) app.getComponent(i);
		}
	}

	@After
	public void closeWindow() {
		frame.dispose();
	}

	/**
	 * Calls the panel's actionPerformed directly, with the button as source and its label as
	 * command. invokeAndWait blocks until the handler returns, so the text area is read only
	 * afterwards.
	 */
	String click(final java.awt.Button button) throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				actions.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
			}
		});
		return app.ta.getText();
	}

	@Test
	public void jspCheckShowsTheServersEncodings() throws Exception {
		// With the database check off, only the page check runs.
		app.control.dbms_check.setState(false);
		String shown = click(actions.startTest);
		// The shown text must name the page in Tester.FIND_ENCODING_JSP and the server, and
		// include the server's charset and this VM's default charset.
		assertTrue(shown, shown.startsWith("jsp check: " + Tester.FIND_ENCODING_JSP + " on jetty/9.4"));
		assertTrue(shown, shown.contains("new_string_charset=UTF-8"));
		assertTrue(shown, shown.contains("vm_charset=" + java.nio.charset.Charset.defaultCharset().name()));
		assertTrue(click(actions.viewLog).contains("UTF-8: gives the text back"));
		assertEquals("", click(actions.clear));
	}

	@Test
	public void appletTestsThePortItCameFrom() throws Exception {
		// An applet stub whose code base is the host's /rd/ URL; init is expected to take the page
		// port from that URL.
		final URL codeBase = new URL("http://localhost:" + host.getWebPort() + "/rd/");
		CharsetApplet applet = new CharsetApplet();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return codeBase; }
			public URL getCodeBase() { return codeBase; }
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		// applet is a static flag, so it is reset in finally even when init throws, leaving the
		// later tests in main-method mode.
		CharsetApplet.applet = true;
		try {
			applet.init();
		} finally {
			CharsetApplet.applet = false;
		}
		assertEquals(String.valueOf(host.getWebPort()), applet.control.jspport.getText());
	}

	@Test
	public void emptyFieldAndWrongPortAreReported() throws Exception {
		app.control.dbms_check.setState(false);
		// Each bad field is reported in the text area instead of a connection attempt. A free port
		// with nothing listening gives the socket's "Connection refused" text.
		app.control.jsphost.setText("");
		assertEquals("jsp server host ip field is empty.", click(actions.startTest).trim());
		app.control.jsphost.setText("localhost");
		app.control.jspport.setText("port");
		assertEquals("jsp server port number is not number format.", click(actions.startTest));
		app.control.jspport.setText(String.valueOf(freePort()));
		assertTrue(click(actions.startTest).contains("Connection refused"));
	}

	@Test
	public void unreachableDbmsShowsTheDriversError() throws Exception {
		// With the page check off, the database check targets a free port, so the driver cannot
		// connect and its error text is both shown and logged.
		app.control.jsp_check.setState(false);
		app.control.dbms_list.select("oracle");
		app.control.dbms_ip.setText("127.0.0.1");
		app.control.dbms_port.setText(String.valueOf(freePort()));
		app.control.dbms_user.setText("scott");
		app.control.dbms_password.setText("tiger");
		app.control.dbms_database.setText("orcl");
		String shown = click(actions.startTest);
		assertTrue(shown, shown.contains("ORA-12541: Cannot connect"));
		assertTrue(click(actions.viewLog).contains("dbms check failed"));
		// With dbms_with_jsp set, the same check is made through the server and reported under its
		// own prefix.
		app.control.dbms_with_jsp.setState(true);
		shown = click(actions.startTest);
		assertTrue(shown, shown.startsWith("dbms check on the server failed: ") && shown.contains("ORA-12541"));
		// An empty user field is rejected before any connection is tried.
		app.control.dbms_user.setText("");
		assertEquals("dbms user field is empty.", click(actions.startTest).trim());
	}
}
