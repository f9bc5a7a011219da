/*
 * Stand-in of the RD report server (the host of the master service), for
 * running and testing this project: it reads its settings, creates the
 * managers, MasterManager and MasterServer, as the real server does, and no more.
 */
package rdserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import m2soft.rdsystem.server.master.manager.MasterManager;
import m2soft.rdsystem.server.master.service.MasterServer;

public class RDServer {
	public static boolean debug = false;

	Properties settings = null;
	File folder = null;
	public Logins logins = null;
	public Settings properties = null;
	public Tables tables = null;
	public ReportSecurity reportSecurity = null;
	public LogFiles logFiles = null;
	public ReportLogs reportLogs = null;
	public ScheduleFiles scheduleFiles = null;
	public Mailer mailer = null;
	public Schedules schedules = null;
	public Documents documents = null;
	public Jobs jobs = null;
	public Sessions sessions = null;
	public ConnectionPool pool = null;
	public Updates updates = null;
	public MasterManager masterManager = null;
	public MasterServer masterServer = null;
	public WebApp webApp = null;

	public RDServer(Properties settings) {
		this.settings = settings;
		this.folder = new File(settings.getProperty("folder", "target/rdserver"));
		folder.mkdirs();
	}

	public int getWebPort() {
		return Integer.parseInt(settings.getProperty("web.port", "8088"));
	}

	public int getMasterPort() {
		return Integer.parseInt(settings.getProperty("master.port", "8089"));
	}

	/** the host's part: managers, MasterManager, MasterServer, the web application */
	public void start() throws Exception {
		logins = new Logins(settings);
		properties = new Settings(settings);
		tables = new Tables();
		masterManager = new MasterManager(logins);
		masterManager.setPropertiesManager(properties);
		updates = new Updates(settings, folder);
		masterManager.setUpdateManager(updates);
		masterManager.setLicenceManager(updates);
		ServerInfo serverInfo = new ServerInfo(settings, updates);
		masterManager.setServerInfoManager(serverInfo);
		masterManager.setUserManager(tables);
		masterManager.setScheduleTableManager(tables);
		reportSecurity = new ReportSecurity();
		masterManager.setReportSecurityManager(reportSecurity);
		logFiles = new LogFiles(folder);
		masterManager.setLogManager(logFiles);
		reportLogs = new ReportLogs();
		masterManager.setReportLogWriter(reportLogs);
		scheduleFiles = new ScheduleFiles(folder, tables);
		masterManager.setScheduleFileManager(scheduleFiles);
		mailer = new Mailer(settings);
		masterManager.setMailerStatusManager(mailer);
		schedules = new Schedules(tables, folder, scheduleFiles, mailer, serverInfo);
		masterManager.setScheduleManager(schedules);
		masterManager.setScheduleStatusManager(schedules);
		documents = new Documents(folder);
		masterManager.setDocumentManager(documents);
		jobs = new Jobs();
		masterManager.setJobManager(jobs);
		masterManager.setEjbManager(new Ejbs(settings));
		sessions = new Sessions();
		masterManager.setSessionManager(sessions);
		masterManager.setUserStatusManager(sessions);
		masterManager.setCacheTableManager(new Caches(folder));
		masterManager.setBackupManager(new Backups(folder));
		pool = new ConnectionPool();
		masterManager.setConnectionPoolManager(pool);
		masterServer = new MasterServer(getMasterPort(), masterManager);
		masterServer.start();
		webApp = new WebApp(getWebPort(), masterManager, folder);
		webApp.start();
	}

	public void stop() throws Exception {
		masterServer.stop();
		webApp.stop();
	}

	public static Properties load(File f) throws Exception {
		Properties p = new Properties();
		InputStream in = new FileInputStream(f);
		try {
			p.load(in);
		} finally {
			in.close();
		}
		return p;
	}

	public static void main(String[] args) throws Exception {
		File f = new File(args.length > 0 ? args[0] : "stubs/rdserver.properties");
		RDServer server = new RDServer(load(f));
		server.start();
		System.out.println("RDServer stand-in: master port " + server.getMasterPort() + ", web port " + server.getWebPort());
	}
}
