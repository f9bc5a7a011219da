/*
 * Holds the input form for the charset tests: which tests to run, the JSP server host and port,
 * and the database type, route and connection fields. Other classes read the form through its
 * getters and the two validation methods. Those methods return null when the input is complete and
 * otherwise one message line per problem. Item events from the two test checkboxes and the
 * database list switch which fields can be edited and fill in default ports. The applet flag,
 * fixed at construction, keeps the JSP host and the JDBC route locked in applet mode.
 */
package m2soft.rdsystem.server.master.charset;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.PrintWriter;
import java.io.StringWriter;

public class ControlPanel extends Panel implements ItemListener {

	static final long serialVersionUID = -2820803412538379023L;
	/**
	 * Set once by the constructor; true means browser applet mode.
	 */
	boolean applet = true;

	Checkbox jsp_check = null;
	Checkbox dbms_check = null;

	TextField jsphost = new TextField(20);
	TextField jspport = new TextField(20);
	/**
	 * These two share a CheckboxGroup, so only one is selected at a time; isDbmsWithJsp reads the
	 * JSP one.
	 */
	Checkbox dbms_with_jsp = null;
	Checkbox dbms_with_jdbc = null;
	TextField dbms_ip = new TextField(20);
	TextField dbms_port = new TextField(20);
	TextField dbms_user = new TextField(20);
	TextField dbms_password = new TextField(20);
	TextField dbms_database = new TextField(20);
	Choice dbms_list = new Choice();


	public boolean isDbmsWithJsp() {
		return dbms_with_jsp.getState(); //true : using jsp to test dbms, false : using jdbc to test dbms
	}

	public String getJspIp() {
		return jsphost.getText();
	}

	// return error msg
	public String getDbmsEnvError() {
		String error = null;

		StringWriter m = new StringWriter();
		try {
			PrintWriter out = new PrintWriter(m);
			String s = dbms_ip.getText();
			// Index 0 is the "select dbms" placeholder. It is not "odbc", so the IP and port are
			// still checked in that case.
			if (dbms_list.getSelectedIndex() == 0)
				out.println("dbms is not selected.");
			// ODBC takes no host or port, so only user, password and database are checked for it.
			if (!getDbms().equals("odbc")) {
				if (s.trim().equals(""))
					out.println("dbms server ip field is empty.");
				s = dbms_port.getText();
				if (s.trim().equals(""))
					out.println("dbms server port field is empty.");
				else
					try {
						// The result is discarded; the call only tests the format, and text like
						// "15a1" adds the not-an-integer line.
						Integer.parseInt(s);
					} catch (Exception e) {
						out
								.println("dbms server port field is not a integer number format.");
					}
			}
			s = dbms_user.getText();
			if (s.trim().equals(""))
				out.println("dbms user field is empty.");
			s = dbms_password.getText();
			if (s.trim().equals(""))
				out.println("dbms user's password field is empty.");
			s = dbms_database.getText();
			if (s.trim().equals(""))
				out.println("dbms user's database field is empty.");

			out.flush();
			out.close();
			m.close();
		} catch (Exception e) {
			e.printStackTrace();
			error = e.getMessage();
		}

		// An empty buffer means no check failed and is returned as null. Callers treat any
		// non-null text as the error list to show.
		error = m.toString();
		if (error.equals(""))
			error = null;
		return error;

	}

	// return error msg
	public String getJspEnvError() {
		String s = null;
		StringWriter m = new StringWriter();

		try {
			PrintWriter out = new PrintWriter(m);
			String jsp = jsphost.getText();
			if (jsp.trim().equals(""))
				out.println("jsp server host ip field is empty.");
			jsp = jspport.getText();
			if (jsp.trim().equals(""))
				out.println("jsp server port field is empty.");
			else
				try {
					Integer.parseInt(jsp);
				} catch (Exception e) {
					out
							.println("jsp server port field is not a integer number format.");
				}

			out.flush();
			out.close();
			m.close();
		} catch (Exception e) {
			s = e.getMessage();
		}
		// Same convention as getDbmsEnvError: null when the host is present and the port is a
		// valid integer.
		s = m.toString();
		if (s.equals(""))
			s = null;
		return s;
	}

	/**
	 * The port is passed as raw text. DatabaseInfo parses it, and a non-numeric port leaves its
	 * port at 0 rather than throwing here.
	 */
	public DatabaseInfo getDatabaseInfo() throws NumberFormatException {
		String dbms = getDbms();
		String ip = dbms_ip.getText();
		String port = dbms_port.getText();
		String user = dbms_user.getText();
		String password = dbms_password.getText();
		String database = dbms_database.getText();

		DatabaseInfo info = new DatabaseInfo(dbms, ip, port, user, password,
				database);
		return info;
	}

	public boolean isJspCheck() {
		return jsp_check.getState();
	}

	public boolean isDbmsCheck() {
		return dbms_check.getState();
	}

	public void itemStateChanged(ItemEvent event) {
		Object src = event.getSource();
		if (src == jsp_check) {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				// In applet mode the host stays read-only, because it holds the code base host set
				// by CharsetApplet.
				if (applet == false)
					jsphost.setEditable(true);
				jspport.setEditable(true);
			} else if (event.getStateChange() == ItemEvent.DESELECTED) {
				jsphost.setEditable(false);
				jspport.setEditable(false);
			}

		} else if (src == dbms_check) {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				dbms_ip.setEditable(true);
				dbms_port.setEditable(true);
				dbms_user.setEditable(true);
				dbms_password.setEditable(true);
				dbms_database.setEditable(true);
				dbms_list.setEnabled(true);
				dbms_with_jsp.setEnabled(true);
				// The JDBC route is enabled only outside applet mode, so in the applet the DB test
				// keeps the JSP route selected at construction.
				if (applet == false)
					dbms_with_jdbc.setEnabled(true);
			} else if (event.getStateChange() == ItemEvent.DESELECTED) {
				dbms_ip.setEditable(false);
				dbms_port.setEditable(false);
				dbms_user.setEditable(false);
				dbms_password.setEditable(false);
				dbms_database.setEditable(false);
				dbms_list.setEnabled(false);
				dbms_with_jsp.setEnabled(false);
				dbms_with_jdbc.setEnabled(false);
			}
		} else if (src == dbms_list) {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				dbms_ip.setEnabled(true);
				dbms_port.setEnabled(true);
				String selected = getDbms();
				if (selected == null)
					System.out.println("selected dbms is null");
				else if (selected.equals("oracle"))
					dbms_port.setText("1521");
				else if (selected.equals("mssql"))
					dbms_port.setText("1433");
				else if (selected.equals("odbc")) {
					// ODBC takes no host or port, so both are blanked and disabled. Choosing
					// oracle or mssql re-enables them above.
					dbms_ip.setText("");
					dbms_port.setText("");
					dbms_ip.setEnabled(false);
					dbms_port.setEnabled(false);
				} else 
					clearDbmsInfo();
			}
		}
	}

	public void clearDbmsInfo() {
		dbms_ip.setText("");
		dbms_port.setText("");
		dbms_user.setText("");
		dbms_password.setText("");
		dbms_database.setText("");
	}

	public String getDbms() {
		return dbms_list.getSelectedItem();
	}

	public String getDbmsIp() {
		return dbms_ip.getText();
	}

	public int getDbmsPort() throws NumberFormatException {

		// Throws NumberFormatException for empty or non-numeric text.
		return Integer.parseInt(dbms_port.getText());

	}

	public String getDbmsUser() {
		return dbms_user.getText();
	}

	public String getDbmsPassword() {
		return dbms_password.getText();
	}

	public String getDbmsDatabaseName() {
		return dbms_database.getText();
	}

	void add(Component comp, GridBagLayout gridbag, GridBagConstraints opt) {
		// GridBagLayout keeps its own copy of the constraints, so the caller may keep changing and
		// reusing one object.
		gridbag.setConstraints(comp, opt);
		add(comp);
	}

	public ControlPanel(boolean applet) {
		this.applet = applet;

		CheckboxGroup group = new CheckboxGroup();
		// In applet mode the JSP route is preselected and both route boxes start disabled.
		// Standalone mode preselects JDBC and leaves both enabled.
		if (applet == true) {
			dbms_with_jsp = new Checkbox("db test with jsp", group, true);
			dbms_with_jdbc = new Checkbox("db test with jdbc", group, false);
			dbms_with_jsp.setEnabled(false);
			dbms_with_jdbc.setEnabled(false);
		} else {
			dbms_with_jsp = new Checkbox("db test with jsp", group, false);
			dbms_with_jdbc = new Checkbox("db test with jdbc", group, true);
		}

		// These are defaults; CharsetApplet.init overwrites the host and port with its own values.
		jsphost.setText("localhost");
		jspport.setText("80");

		setBackground(new Color(220, 220, 220));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);

		c.anchor = GridBagConstraints.WEST;
		c.gridheight = 1;
		c.gridwidth = 1;
		c.weightx = 1;
		c.weighty = 1;
		c.gridx = 0;
		c.gridy = 0;

		dbms_list.add("select dbms");
		dbms_list.add("oracle");
		dbms_list.add("mssql");
		dbms_list.add("odbc");
		dbms_list.addItemListener(this);

		// Both tests start ticked. No item event fires for these initial states, so the fields
		// stay as set above until the user toggles a box.
		jsp_check = new Checkbox("jsp check", true);
		jsp_check.addItemListener(this);
		dbms_check = new Checkbox("dbms check", true);
		dbms_check.addItemListener(this);

		c.gridx = 0;
		c.gridy = 0;
		add(jsp_check, gridbag, c);

		c.gridx = 1;
		c.gridy = 0;
		add(new Label("jsp host ip : "), gridbag, c);

		c.gridx = 2;
		c.gridy = 0;
		add(jsphost, gridbag, c);

		c.gridx = 3;
		c.gridy = 0;
		add(new Label("jsp host port : "), gridbag, c);
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.gridx = 4;
		c.gridy = 0;
		add(jspport, gridbag, c);

		c.gridwidth = 1;
		c.gridx = 0;
		c.gridy = 1;
		add(dbms_check, gridbag, c);

		c.gridx = 1;
		c.gridy = 1;
		add(dbms_with_jdbc, gridbag, c);

		c.gridx = 2;
		c.gridy = 1;
		add(dbms_with_jsp, gridbag, c);

		c.gridx = 3;
		c.gridy = 1;
		add(dbms_list, gridbag, c);

		c.gridx = 4;
		c.gridy = 1;
		add(new Label("dbms database name : "), gridbag, c);
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.gridx = 5;
		c.gridy = 1;
		add(dbms_database, gridbag, c);

		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 1;
		add(new Label("dbms ip : "), gridbag, c);

		c.gridx = 1;
		c.gridy = 2;
		add(dbms_ip, gridbag, c);

		c.gridx = 2;
		c.gridy = 2;
		add(new Label("dbms port : "), gridbag, c);

		c.gridx = 3;
		c.gridy = 2;
		c.gridwidth = GridBagConstraints.REMAINDER;
		add(dbms_port, gridbag, c);

		c.gridwidth = 1;
		c.gridx = 0;
		c.gridy = 3;
		add(new Label("dbms user : "), gridbag, c);

		c.gridx = 1;
		c.gridy = 3;
		add(dbms_user, gridbag, c);

		c.gridx = 2;
		c.gridy = 3;
		add(new Label("dbms password : "), gridbag, c);

		c.gridx = 3;
		c.gridy = 3;
		c.gridwidth = GridBagConstraints.REMAINDER;
		add(dbms_password, gridbag, c);
	}

	public String getJspHost() {
		return jsphost.getText();
	}

	public void setJspHost(String ip) {
		jsphost.setText(ip);
	}

	public int getJspPort() throws NumberFormatException {
		String s = jspport.getText();
		return Integer.parseInt(s);
	}

	public Dimension getPreferredSize() {
		// A fixed preferred size; BorderLayout uses its height for the North area the applet puts
		// this panel in.
		return new Dimension(600, 100);
	}


}
