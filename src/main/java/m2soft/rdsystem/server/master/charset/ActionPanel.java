/*
 * Builds the bottom strip of the diagnosis window, with an alert area above three buttons and a
 * status label, and runs the charset tests when a button is clicked. It reads the test choices and
 * connection fields from the shared ControlPanel, hands the JSP host and port to the shared
 * Tester, calls the Tester's test methods, and writes their results or its logs into the applet's
 * main text area. The applet, its text area, control panel and tester must all exist before this
 * panel is built, because the constructor copies them into fields.
 */
package m2soft.rdsystem.server.master.charset;

import java.awt.Button;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.net.SocketException;

public class ActionPanel extends Panel implements ActionListener {

	static final long serialVersionUID = 7850994944138738909L;
	CharsetApplet applet = null;
	ControlPanel control = null;
	Tester tester = null;

	Button startTest = new Button("start test"), viewLog = new Button("view detail log"),
			clear = new Button("clear screen");
	/**
	 * Same TextArea object as applet.ta, so writes through either name land in the one output
	 * area.
	 */
	TextArea ta = null;
	// action panel
	public Label status = new Label();
	TextArea alert = new TextArea();

	public TextArea getAlertTextArea() {
		return alert;
	}

	public ActionPanel(CharsetApplet applet) {
		setBackground(new Color(220, 220, 220));

		this.applet = applet;
		// These are read only once, here. CharsetApplet.init creates the tester and control panel
		// before building this panel, so they are set when copied.
		ta = applet.ta;
		tester = applet.getTester();
		control = applet.control;

		// start test, view detail log

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);

		c.fill = GridBagConstraints.BOTH;
		c.gridheight = 1;
		c.gridwidth = 1;
		c.weightx = 1;
		c.weighty = 1;
		c.gridx = 0;
		c.gridy = 0;

		c.gridwidth = GridBagConstraints.REMAINDER;
		// GridBagLayout.setConstraints stores a copy, so one constraints object can be changed and
		// reused for each component. The alert spans the whole first row.
		gridbag.setConstraints(alert, c);

		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 1;
		gridbag.setConstraints(startTest, c);
		c.gridx = 1;
		gridbag.setConstraints(viewLog, c);
		c.gridx = 2;
		gridbag.setConstraints(clear, c);
		c.gridx = 3;
		// The status label gets four times the horizontal weight of each button and takes the rest
		// of row 1.
		c.weightx = 4;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(status, c);

		add(alert);
		add(startTest);
		add(viewLog);
		add(clear);
		status.setSize(200, 30);
		add(status);

		startTest.addActionListener(this);
		viewLog.addActionListener(this);
		clear.addActionListener(this);
	}

	public void actionPerformed(ActionEvent evt) {
		// Every click first empties the alert area and resets its background.
		alert.setText("");
		alert.setBackground(Color.white);

		Object src = evt.getSource();
		if (src == startTest) {
			String s = null;
			// Host and port go to the tester only when a JSP request is involved, either through
			// the JSP check or a DB test routed through JSP. A port such as "80a" fails parsing
			// and stops the test with a message.
			if (tester != null && (control.isJspCheck() || control.isDbmsWithJsp())) {
				String jspip = control.getJspIp();
				tester.setJspIp(jspip);

				try {
					int jspport = control.getJspPort();
					tester.setJspPort(jspport);
				} catch (NumberFormatException nume) {
					applet.ta.setText("jsp server port number is not number format.");
					return;
				}
			}

			applet.ta.setText("");
			try {
				String dbString = null, jspString = null;

				// Three branches follow: both checks, JSP only, and DBMS only. With neither box
				// ticked nothing runs and the output area is left empty.
				if (control.isJspCheck() && control.isDbmsCheck()) {
					// check jsp env validation
					s = control.getJspEnvError();
					if (s != null) {

						// Only the combined test prefixes validation errors with an error header;
						// the single-test branches show the bare message.
						s = "--> Error : \r\n\r\n" + s;
						applet.ta.setText(s);
						return;
					}
					// check dbms env validation
					s = control.getDbmsEnvError();
					if (s != null) {

						s = "--> Error : \r\n\r\n" + s;
						applet.ta.setText(s);
						return;
					}
					// test db data charset to jsp and write(response)
					try {
						jspString = tester.testJsp();
					} catch (SocketException e) {
						// A socket failure ends the test with the exception text plus a fixed
						// connection-failure notice, and the DB test is not attempted.
						ta
								.setText(e.getMessage()
										+ " \r\n 서버에 접속할 수 없습니다. 서버가 꺼져있거나 서버포트번호가 틀립니다. ");
						return;
					}

					try {
						// db data charset is ok?
						if (control.isDbmsWithJsp())
							dbString = tester.testJspDbms();
						else
							dbString = tester.testJdbcDbms();
					} catch (Exception e) {
						// Any DB test failure is turned into its message text, so the JSP result
						// can still be shown beside it.
						dbString = e.getMessage();
					}

					// view two test result.
					s = jspString;
					s += ("\r\n----------------\r\n");
					s += dbString;

					// If both results are null or empty, the tester's logs are shown instead of
					// the separator line.
					if ((jspString != null && !jspString.equals(""))
							|| (dbString != null && !dbString.equals(""))) {
						ta.setText(s);
						return;
					} else {
						ta.setText(tester.getLogs());
					}

				} else if (control.isJspCheck() && !control.isDbmsCheck()) {
					// check jsp env. validation
					s = control.getJspEnvError();
					if (s != null) {
						applet.ta.setText(s);
						return;
					}
					// check form input charset and user agent charset,
					// display overview charset options
					try {
						jspString = tester.testJsp();
					} catch (SocketException e) {
						ta
								.setText(e.getMessage()
										+ " \r\n 서버에 접속할 수 없습니다. 서버가 꺼져있거나 서버포트번호가 틀립니다. ");
						return;
					}

					if (jspString != null && !jspString.equals(""))
						ta.setText(jspString);
					else
						ta.setText(tester.getLogs());
					
				} else if (control.isDbmsCheck() && !control.isJspCheck()) {
					// dbms test check only

					s = control.getDbmsEnvError();
					if (s != null) {
						applet.ta.setText(s);
						return;
					}
					dbString = null;
					try {

						if (control.isDbmsWithJsp())
							dbString = tester.testJspDbms();
						else
							dbString = tester.testJdbcDbms();
					} catch (Exception e) {
						dbString = e.getMessage();
					}
					ta.setText(dbString);

				}
			} catch (FileNotFoundException e) {
				// A missing resource reported by any tester call is printed to the console and
				// shown together with the tester's logs.
				System.out.println("action panel: " + e.getMessage());
				applet.ta.setText("");
				applet.ta.setText(e.getMessage() + "\r\n" + tester.getLogs());
			}
		} else if (src == viewLog) {
			ta.setText(tester.getLogs());
		} else if (src == clear) {
			ta.setText("");
		}
	}
}
