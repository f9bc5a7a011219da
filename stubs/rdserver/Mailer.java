/*
 * Stand-in of the RD report server: its mailer. It sends no mail out of this
 * machine: a mail is "sent" into its outbox when an SMTP host is set (setting
 * mail.smtp), and fails otherwise.
 */
package rdserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import m2soft.rdsystem.server.master.event.MailerStatusEvent;
import m2soft.rdsystem.server.master.event.MailerStatusListener;
import m2soft.rdsystem.server.master.manager.MailerStatusManager;

public class Mailer implements MailerStatusManager {
	String smtp = null;
	public List<Properties> outbox = new ArrayList<Properties>();
	MailerStatusListener listener = null;
	boolean stop = false;

	public Mailer(Properties settings) {
		this.smtp = settings.getProperty("mail.smtp");
	}

	void fire(Properties mail, Exception failure) {
		if (listener == null) return;
		try {
			if (failure == null) listener.sent(new MailerStatusEvent(this, mail, null));
			else listener.fail(new MailerStatusEvent(this, mail, failure));
		} catch (Exception e) {
			if (RDServer.debug) e.printStackTrace();
		}
	}

	/** mails every file of a folder with the title */
	public synchronized String start(File dir, String title) throws Exception {
		File[] files = dir.listFiles();
		if (files == null) throw new Exception("no such directory: " + dir.getName());
		stop = false;
		int sent = 0;
		for (int i = 0; i < files.length && !stop; i++) {
			Properties mail = new Properties();
			mail.setProperty("title", title);
			mail.setProperty("file", files[i].getName());
			if (smtp != null) {
				outbox.add(mail);
				sent++;
				fire(mail, null);
			} else {
				fire(mail, new Exception("no SMTP host set"));
			}
		}
		return sent + " of " + files.length + " mails sent";
	}

	public synchronized String stop() {
		stop = true;
		return "batch mail stopped, " + outbox.size() + " mails in the outbox";
	}

	/** on start, reports the mails sent so far */
	public synchronized void startMonitoring(MailerStatusListener listener) {
		this.listener = listener;
		for (Properties mail : outbox) fire(mail, null);
	}

	public synchronized void stopMonitoring(MailerStatusListener listener) {
		this.listener = null;
	}
}
