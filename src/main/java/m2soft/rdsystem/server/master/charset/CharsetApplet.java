/*
 * Starts the diagnosis tool either as a browser applet or as a standalone window, and wires its
 * three parts together. init builds the ControlPanel first, then the Tester from it, then the
 * ActionPanel, which reads both. main clears the static applet flag before init, so the panels
 * take their standalone behaviour.
 */
package m2soft.rdsystem.server.master.charset;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class CharsetApplet extends Applet implements WindowListener {
	static final long serialVersionUID = 6858031771370762267L;
	public static boolean applet = true;
	TextArea ta = new TextArea();
	ControlPanel control = null;
	Tester tester = null;
	String port_param = null;
	String port_param_exception = null;

	static String jsphost = "localhost"; // arg
	static int jspport = 80;

	public Tester getTester() {
		return tester;
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowClosing(WindowEvent e) {
		// Closing the standalone frame ends the whole JVM.
		System.exit(0);
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowOpened(WindowEvent e) {
	}

	public void init() {
		setLayout(new BorderLayout());
		control = new ControlPanel(applet);
		add(control, "North");
		add(ta, "Center");

		if (applet == true) {	// in applet
			jsphost = getCodeBase().getHost();
			// getPort returns -1 when the code base URL has no explicit port, so the protocol's
			// default is used instead, for example 80 for an http code base.
			jspport = getCodeBase().getPort() != -1 ? getCodeBase().getPort() : getCodeBase().getDefaultPort();
			tester = new Tester(this, control, jsphost, jspport);
			control.setJspHost(jsphost);
			// The port field is filled here because ActionPanel reads the port from the field, not
			// from the tester's constructor argument.
			control.jspport.setText(String.valueOf(jspport)); // the action panel tests what the fields hold
			// In applet mode the host is fixed to the code base host, so its field is disabled.
			control.jsphost.setEnabled(false);
		} else {				// in Frame
			if (jsphost == null)
				jsphost = "";
			tester = new Tester(this, control, jsphost, jspport);
			control.setJspHost(jsphost); // the window tests what its fields hold
			control.jspport.setText(String.valueOf(jspport));
		}

		// action panel
		ActionPanel actionPanel = new ActionPanel(this);
		// The tester is given the action panel only after that panel exists, which completes the
		// two-way link between them.
		tester.setActionPanel(actionPanel);
		add(actionPanel, "South");
	}

	public void start() {
	}

	public static void main(String[] args) {
		applet = false;

		for (int i = 0; i < args.length; i++) {
			String s = args[i];
			if (s.startsWith("jsphost.ip=")) {
				int index = s.indexOf("=");
				if (index != -1)
					jsphost = s.substring(index + 1).trim();
			} else if (s.startsWith("jsphost.port=")) {
				int index = s.indexOf("=");
				// An argument like "jsphost.port= 8080" yields 8080 after trimming. Non-numeric
				// text throws NumberFormatException out of main before the window opens.
				if (index != -1)
					jspport = Integer.parseInt(s.substring(index + 1).trim());
			}
		}
		Frame f = new Frame("RD server diagnosis");
		f.setSize(700, 500);
		CharsetApplet app = new CharsetApplet();
		f.addWindowListener(app);
		app.init();
		app.start();
		f.setLayout(new BorderLayout());
		f.add(app, "Center");
		f.setVisible(true);
	}
}
