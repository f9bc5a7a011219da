/*
 * Acts as the hub of the master server. It holds references to the collaborating managers, which
 * are injected through setters, and forwards admin requests for properties, users, schedule
 * tables, versions, backups and login to them. When the needed collaborator is not set, it falls
 * back to null, false or a failure result. It implements the status, pool, update, backup, error
 * and mailer listener interfaces itself. Monitors and the update or backup manager are given this
 * object, and each callback is fanned out to its own registered listeners over an array snapshot
 * of the matching Vector. command() dispatches incoming Command objects by type. A self-run thread
 * samples JVM memory at a fixed interval and feeds MemoryListeners until none remain or the stop
 * flag is raised.
 */
package m2soft.rdsystem.server.master.manager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Vector;

import m2soft.rdsystem.server.master.event.BackupEvent;
import m2soft.rdsystem.server.master.event.BackupListener;
import m2soft.rdsystem.server.master.event.BackupServerCommand;
import m2soft.rdsystem.server.master.event.Command;
import m2soft.rdsystem.server.master.event.ConnectionPoolEvent;
import m2soft.rdsystem.server.master.event.ConnectionPoolListener;
import m2soft.rdsystem.server.master.event.ConnectionPoolMonitorCommand;
import m2soft.rdsystem.server.master.event.ErrorEvent;
import m2soft.rdsystem.server.master.event.ErrorListener;
import m2soft.rdsystem.server.master.event.MailerStatusCommand;
import m2soft.rdsystem.server.master.event.MailerStatusEvent;
import m2soft.rdsystem.server.master.event.MailerStatusListener;
import m2soft.rdsystem.server.master.event.MemoryEvent;
import m2soft.rdsystem.server.master.event.MemoryListener;
import m2soft.rdsystem.server.master.event.RollbackServerCommand;
import m2soft.rdsystem.server.master.event.ScheduleStatusCommand;
import m2soft.rdsystem.server.master.event.ScheduleStatusEvent;
import m2soft.rdsystem.server.master.event.ScheduleStatusListener;
import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.event.UpdateEvent;
import m2soft.rdsystem.server.master.event.UpdateListener;
import m2soft.rdsystem.server.master.event.UpdateServerCommand;
import m2soft.rdsystem.server.master.event.UserStatusCommand;
import m2soft.rdsystem.server.master.event.UserStatusEvent;
import m2soft.rdsystem.server.master.event.UserStatusListener;
import m2soft.rdsystem.server.master.properties.AuthException;
import m2soft.rdsystem.server.master.properties.CacheProperties;
import m2soft.rdsystem.server.master.properties.ClusterProperties;
import m2soft.rdsystem.server.master.properties.CommandResult;
import m2soft.rdsystem.server.master.properties.DBProperties;
import m2soft.rdsystem.server.master.properties.DBPropertiesException;
import m2soft.rdsystem.server.master.properties.DocumentProperties;
import m2soft.rdsystem.server.master.properties.InnorulesProperties;
import m2soft.rdsystem.server.master.properties.LicenseException;
import m2soft.rdsystem.server.master.properties.LogProperties;
import m2soft.rdsystem.server.master.properties.MobileProperties;
import m2soft.rdsystem.server.master.properties.RDProperties;
import m2soft.rdsystem.server.master.properties.RDPropertiesException;
import m2soft.rdsystem.server.master.properties.SapProperties;
import m2soft.rdsystem.server.master.properties.ScheduleTableInfo;
import m2soft.rdsystem.server.master.properties.ServerInformation;
import m2soft.rdsystem.server.master.properties.UserTableRecord;
import m2soft.rdsystem.server.master.properties.Version;

/**
 * lister를 관리하고 Command를 받아 처리한다.
 */
public class MasterManager implements Runnable, UpdateListener, BackupListener, ErrorListener, UserStatusListener, ScheduleStatusListener, ConnectionPoolListener, MailerStatusListener {
	/**
	 * Must stay a public static boolean named debug, because debugClass and undebugClass locate it
	 * by that name through reflection and set it with a null instance.
	 */
	public static boolean debug = false;

	/**
	 * True means no memory thread is running, which is the initial state. startMemoryChecking only
	 * creates a thread while this is true. It is volatile so the run loop sees writes made by
	 * stopMemoryChecking on other threads.
	 */
	volatile boolean stop = true;
	/**
	 * Identifies the memory thread currently in charge. run keeps looping only while this still
	 * equals itself, so assigning a new thread here makes an older one leave its loop at its next
	 * check.
	 */
	volatile Thread memoryThread = null; // the one memory checking thread that runs
	/**
	 * Milliseconds passed to Thread.sleep between samples; the default of 10000 is ten seconds.
	 * startMemoryChecking overwrites it, so the latest caller's interval applies to every memory
	 * listener.
	 */
	long memoryCheckInterval = 10000;

	/**
	 * Required by isLoginOK and isAdminMaster. It is normally supplied through the constructor,
	 * while every other manager below stays null until its setter is called.
	 */
	LoginManager loginManager = null;
	PropertiesManager propertiesManager = null;
	ServerInfoManager serverInfoManager = null;
	UpdateManager updateManager = null;
	BackupManager backupManager = null;
	UserManager userManager = null;
	ScheduleTableManager scheduleTableManager = null;
	ScheduleManager scheduleManager = null;

	UserStatusManager userStatusManager = null;
	ScheduleStatusManager scheduleStatusManager = null;
	ConnectionPoolManager connectionPoolManager = null;
	ReportSecurityManager reportSecurityManager = null;
	MailerStatusManager mailerStatusManager = null;
	CacheTableManager cacheTableManager = null;
	LogManager logManager = null;
	ScheduleFileManager scFManager = null;
	LicenceManager licenceManager = null;
	SessionManager sessionManager = null;
	ReportLogWriter reportLogWriter = null;
	ReportLogWriter remotePrintLogWriter = null;
	DocumentManager docManager = null;
	JobManager jobManager = null;
	EjbManager ejbManager = null;

	/**
	 * Listener lists for memory samples and for update, backup and error callbacks. Each add
	 * method rejects a listener that Vector.contains already finds (by equals), so a listener is
	 * notified once per event.
	 */
	Vector memoryListeners = new Vector();
	Vector updateListeners = new Vector();
	Vector backupListeners = new Vector();
	Vector errorListeners = new Vector();

	/**
	 * Listener lists for the events that status and pool monitors deliver to this object after
	 * startMonitoring(this). Their sizes decide whether a stop request actually reaches the
	 * user-status and connection-pool monitors.
	 */
	Vector userStatusListeners = new Vector();
	Vector scheduleStatusListeners = new Vector();
	Vector connectionPoolListeners = new Vector();
	Vector mailerStatusListeners = new Vector();

	/**
	 * LoginManager를 지정하며 인스턴스생성
	 * @param loginManager
	 */
	public MasterManager( LoginManager loginManager ) {
		// Only the login manager is set here; every other collaborator must be injected through
		// its setter before the matching delegating method can do more than return null or print a
		// message.
		this.loginManager = loginManager;
	}

	public void setLicenceManager( LicenceManager manager ) {
		this.licenceManager = manager;
	}

	public void setCacheTableManager( CacheTableManager manager ) {
		this.cacheTableManager = manager;
	}

	public void setMailerStatusManager( MailerStatusManager manager ) {
		if( debug ) {
			System.out.println( "MasterManager: setMailerStatusManager: manager=" + manager );
		}
		this.mailerStatusManager = manager;
	}

	public MailerStatusManager getMailerStatusManager() {
		return this.mailerStatusManager;
	}

	/**
	 * Lets callers test for the mailer monitor before sending start or stop commands, since
	 * startMailerStatusMonitoring prints a message rather than failing when it is missing.
	 */
	public boolean hasMailerStatusManager() {
		if( mailerStatusManager == null ) {
			return false;
		}
		return true;
	}

	public CacheTableManager getCacheTableManager() {
		return this.cacheTableManager;
	}

	public LicenceManager getLicenceManager() {
		return this.licenceManager;
	}

	public void setUserStatusManager( UserStatusManager manager ) {
		this.userStatusManager = manager;
	}

	public UserStatusManager getUserStatusManager() {
		return this.userStatusManager;
	}

	public void setReportSecurityManager( ReportSecurityManager manager ) {
		this.reportSecurityManager = manager;
	}

	public m2soft.rdsystem.server.master.manager.ReportLogWriter getReportLogWriter() {
		return this.reportLogWriter;
	}

	public void setReportLogWriter( m2soft.rdsystem.server.master.manager.ReportLogWriter logwriter ) {
		this.reportLogWriter = logwriter;
	}

	public m2soft.rdsystem.server.master.manager.ReportLogWriter getRemotePrintLogWriter() {
		return this.remotePrintLogWriter;
	}

	public void setRemotePrintLogWriter( m2soft.rdsystem.server.master.manager.ReportLogWriter logwriter ) {
		this.remotePrintLogWriter = logwriter;
	}

	public ReportSecurityManager getReportSecurityManager() {
		return this.reportSecurityManager;
	}

	public void setConnectionPoolManager( ConnectionPoolManager manager ) {
		this.connectionPoolManager = manager;
	}

	public ConnectionPoolManager getConnectionPoolManager() {
		return this.connectionPoolManager;
	}

	public void setUserManager( UserManager userManager ) {
		this.userManager = userManager;
	}

	public UserManager getUserManager() {
		return this.userManager;
	}

	public void setScheduleTableManager( ScheduleTableManager scheduleTableManager ) {
		this.scheduleTableManager = scheduleTableManager;
	}

	public ScheduleManager getScheduleManager() {
		return this.scheduleManager;
	}

	public void setScheduleManager( ScheduleManager scheduleManager ) {
		this.scheduleManager = scheduleManager;
	}

	public void setScheduleStatusManager( ScheduleStatusManager scheduleStatusManager ) {
		this.scheduleStatusManager = scheduleStatusManager;
	}

	public ScheduleTableManager getScheduleTableManager() {
		return this.scheduleTableManager;
	}

	public void setLogManager( LogManager logm ) {
		this.logManager = logm;
	}

	public LogManager getLogManager() {
		return this.logManager;
	}

	public void setScheduleFileManager( ScheduleFileManager scFileManager ) {
		this.scFManager = scFileManager;
	}

	public ScheduleFileManager getScheduleFileManager() {
		return this.scFManager;
	}

	public void setDocumentManager( DocumentManager docmanager ) {
		this.docManager = docmanager;
	}

	public DocumentManager getDocumentManager() {
		return this.docManager;
	}


	public void setJobManager( JobManager jobmanager ) {
		this.jobManager = jobmanager;
	}

	public JobManager getJobManager() {
		return this.jobManager;
	}

	public void setEjbManager( EjbManager ejbmanager ) {
		this.ejbManager = ejbmanager;
	}

	public EjbManager getEjbManager() {
		return this.ejbManager;
	}

	public void setSessionManager( SessionManager sessionman ) {
		this.sessionManager = sessionman;
	}

	public SessionManager getSessionManager() {
		return this.sessionManager;
	}

	/**
	 * Registers this object, not the individual listeners, with the monitor. The monitor's
	 * callbacks therefore arrive in connected and disconnected here and are relayed from there. No
	 * listener count is checked on start.
	 */
	public void startUserStatusMonitoring() {
		if( userStatusManager != null ) {
			userStatusManager.startMonitoring( this );
		} else {
			if( debug ) {
				System.out.println( "MasterManager: startUserStatusMonitoring: userStatusManager is null" );
			}
		}
	}

	public void stopUserStatusMonitoring() {
		if( userStatusManager != null ) {
			// The monitor is stopped only when exactly one listener is registered. With two
			// listeners, a stop request leaves monitoring running for the other one. With zero
			// listeners this call does nothing either.
			if( userStatusListeners.size() == 1 ) {
				userStatusManager.stopMonitoring( this );
			}
		} else {
			if( debug ) {
				System.out.println( "MasterManager: stopUserStatusMonitoring: userStatusManager is null" );
			}
		}
	}

	/**
	 * Unlike the other start methods, a missing mailer manager is reported on standard output even
	 * when debug is off.
	 */
	public void startMailerStatusMonitoring() {
		if( mailerStatusManager != null ) {
			mailerStatusManager.startMonitoring( this );
		} else {
			System.out.println( "MasterManager: startMailerStatusMonitoring: mailerStatusManager is null" );
		}
	}

	/**
	 * Stops the mailer monitor whatever the number of mailer listeners, unlike the user-status and
	 * connection-pool stop methods.
	 */
	public void stopMailerStatusMonitoring() {
		if( mailerStatusManager != null ) {
			mailerStatusManager.stopMonitoring( this );
		} else {
			if( debug ) {
				System.out.println( "MasterManager: stopMailerStatusMonitoring: mailerStatusManager is null" );
			}
		}
	}

	public void startScheduleStatusMonitoring() {
		if( scheduleStatusManager != null ) {
			scheduleStatusManager.startMonitoring( this );
		} else {
			if( debug ) {
				System.out.println( "MasterManager: startScheduleStatusMonitoring: scheduleStatusManager is null" );
			}
		}
	}

	/**
	 * Like the mailer variant, this stops the schedule monitor without consulting
	 * scheduleStatusListeners.
	 */
	public void stopScheduleStatusMonitoring() {
		if( scheduleStatusManager != null ) {
			scheduleStatusManager.stopMonitoring( this );
		} else {
			if( debug ) {
				System.out.println( "MasterManager: stopScheduleStatusMonitoring: scheduleStatusManager is null" );
			}
		}
	}

	public void startConnectionPoolMonitoring() {
		if( connectionPoolManager != null ) {
			connectionPoolManager.startMonitoring( this );
		} else {
			if( debug ) {
				System.out.println( "MasterManager: startConnectionPoolMonitoring: connectionPoolManager is null" );
			}
		}
	}

	public void stopConnectionPoolMonitoring() {
		if( connectionPoolManager != null ) {
			// Same rule as user status: the pool monitor is stopped only when exactly one pool
			// listener remains registered.
			if( connectionPoolListeners.size() == 1 ) {
				connectionPoolManager.stopMonitoring( this );
			}
		} else {
			if( debug ) {
				System.out.println( "MasterManager: stopConnectionPoolMonitoring: connectionPoolManager is null" );
			}
		}
	}

	/**
	 * A listener that is already present is silently rejected, and only a debug message records
	 * it.
	 */
	public void addMailerStatusListener( MailerStatusListener listener ) {
		if( mailerStatusListeners.contains( listener ) ) {
			if( debug ) {
				System.out.println( "MasterManager: addMailerStatusListener: already registered. reject :  " + listener );
			}
		} else {
			this.mailerStatusListeners.addElement( listener );
			if( debug ) {
				System.out.println( "MasterManager: addMailerStatusListener: " + listener );
			}
		}
	}

	/**
	 * Only removes the listener. Mailer monitoring keeps running even when this was the last one,
	 * and sent and fail will then throw because the list is empty.
	 */
	public void removeMailerStatusListener( MailerStatusListener listener ) {
		if( debug ) {
			System.out.println( "MasterManager: removeMailerStatusListener: listener=" + listener );
		}

		this.mailerStatusListeners.removeElement( listener );
	}

	public void addUserStatusListener( UserStatusListener listener ) {
		if( userStatusListeners.contains( listener ) ) {
			if( debug ) {
				System.out.println( "MasterManager: addUserStatusListener: already registered. reject :  " + listener );
			}
		} else {
			this.userStatusListeners.addElement( listener );
			if( debug ) {
				System.out.println( "MasterManager: addUserStatusListener: " + listener );
			}
		}
	}

	/**
	 * When the list holds exactly one entry and it is this listener, monitoring is stopped first.
	 * Example: size 1 with this listener, so stopMonitoring(this) is called, then the removal
	 * leaves size 0. For an unregistered listener the removal is a no-op.
	 */
	public void removeUserStatusListener( UserStatusListener listener ) {
		//마지막 리스너를 삭제하려면 먼저 모니터링 중단한다.
		if( userStatusListeners.size() == 1 && userStatusManager != null ) {
			if( userStatusListeners.contains( listener ) ) {
				//마지막 리스너
				userStatusManager.stopMonitoring( this );
			}
		}

		// The size-one test above has to see the list before this removal; doing the removal first
		// would leave size 0 and the last-listener case would never be detected.
		this.userStatusListeners.removeElement( listener );
	}

	public void addScheduleStatusListener( ScheduleStatusListener listener ) {
		if( scheduleStatusListeners.contains( listener ) ) {
			if( debug ) {
				System.out.println( "MasterManager: addScheduleStatusListener: already registered. reject: " + listener );
			}
		} else {
			this.scheduleStatusListeners.addElement( listener );
			if( debug ) {
				System.out.println( "MasterManager: addScheduleStatusListener: " + listener );
			}
		}
	}

	/**
	 * Never stops schedule monitoring; scheduleStarted and scheduleStopped simply loop over an
	 * empty list afterwards.
	 */
	public void removeScheduleStatusListener( ScheduleStatusListener listener ) {
		this.scheduleStatusListeners.removeElement( listener );
	}

	public void addConnectionPoolListener( ConnectionPoolListener listener ) {
		if( connectionPoolListeners.contains( listener ) ) {
			if( debug ) {
				System.out.println( "MasterManager: addConnectionPoolListener: already registered.reject: " + listener );
			}
		} else {
			this.connectionPoolListeners.addElement( listener );

			if( debug ) {
				System.out.println( "MasterManager: addConnectionPoolListener: " + listener );
			}
		}
	}

	/**
	 * Same last-listener rule as removeUserStatusListener: the pool monitor is stopped before the
	 * final registered pool listener is removed.
	 */
	public void removeConnectionPoolListener( ConnectionPoolListener listener ) {
		//마지막 리스너를 삭제하려면 먼저 모니터링 중단한다.
		if( connectionPoolListeners.size() == 1 && connectionPoolManager != null ) {
			if( connectionPoolListeners.contains( listener ) ) {
				//마지막 리스너
				connectionPoolManager.stopMonitoring( this );
			}
		}

		this.connectionPoolListeners.removeElement( listener );
	}

	/**
	 * Relays a mailer "sent" event to every listener in a snapshot taken with toArray, so
	 * listeners added or removed during the loop do not disturb it. An exception from one listener
	 * propagates and the remaining listeners are skipped.
	 */
	public void sent( MailerStatusEvent event ) throws Exception {
		Object list[] = this.mailerStatusListeners.toArray();
		int size = list.length;

		if( debug ) {
			System.out.println( "MasterManager: sent: mailerStatusListeners size is " + size );
		}

		// With no mailer listeners this throws IOException, so the calling monitor sees the
		// delivery as failed instead of a silent drop.
		if( size == 0 ) {
			throw new IOException( "MailerStatusListeners size is zero" );
		}

		for( int i = 0; i < size; i++ ) {
			MailerStatusListener listener = ( MailerStatusListener )list[i];

			if( listener != null ) {
				listener.sent( event );
			}
		}
	}

	/**
	 * Same snapshot, empty-list IOException and propagation rules as sent, for the failure
	 * notification.
	 */
	public void fail( MailerStatusEvent event ) throws Exception {
		Object list[] = this.mailerStatusListeners.toArray();
		int size = list.length;

		if( debug ) {
			System.out.println( "MasterManager: fail: mailerStatusListeners size is " + size );
		}

		if( size == 0 ) {
			throw new IOException( "MailerStatusListeners size is zero" );
		}

		for( int i = 0; i < size; i++ ) {
			MailerStatusListener listener = ( MailerStatusListener )list[i];

			if( listener != null ) {
				listener.fail( event );
			}
		}
	}


	/**
	 * Unlike disconnected, an empty user-status list is an error here: an IOException is thrown
	 * before any delivery.
	 */
	public void connected( UserStatusEvent event ) throws Exception {
		Object list[] = this.userStatusListeners.toArray();
		int size = list.length;

		if( debug ) {
			System.out.println( "MasterManager: connected: userStatusListeners size is " + size );
		}

		if( size == 0 ) {
			throw new IOException( "userStatusListeners size is zero" );
		}

		for( int i = 0; i < size; i++ ) {
			UserStatusListener listener = ( UserStatusListener )list[i];

			if( listener != null ) {
				listener.connected( event );
			}
		}
	}

	/**
	 * Relays a disconnect to a snapshot of the user-status listeners; with an empty list the loop
	 * runs zero times and nothing is thrown.
	 */
	public void disconnected( UserStatusEvent event ) throws Exception {
		Object list[] = this.userStatusListeners.toArray();
		int size = list.length;

		if( debug ) {
			if( size == 0 ) {
				System.out.println( "MasterManager: disconnected: upgradeListener size is zero" );
			}
		}

		for( int i = 0; i < size; i++ ) {
			UserStatusListener listener = ( UserStatusListener )list[i];

			if( listener != null ) {
				listener.disconnected( event );
			}
		}
	}

	/**
	 * Relays to a snapshot of the schedule listeners; an empty list is only reported under debug,
	 * never thrown.
	 */
	public void scheduleStarted( ScheduleStatusEvent event ) throws Exception {
		Object list[] = this.scheduleStatusListeners.toArray();
		int size = list.length;

		if( debug ) {
			if( size == 0 ) {
				System.out.println( "MasterManager: scheduleStarted: scheduleStatusListeners size is zero" );
			}
		}

		for( int i = 0; i < size; i++ ) {
			ScheduleStatusListener listener = ( ScheduleStatusListener )list[i];

			if( listener != null ) {
				listener.scheduleStarted( event );
			}
		}
	}

	/**
	 * Same as scheduleStarted, for the stop notification; a listener's exception ends the loop and
	 * reaches the caller.
	 */
	public void scheduleStopped( ScheduleStatusEvent event ) throws Exception {
		Object list[] = this.scheduleStatusListeners.toArray();
		int size = list.length;

		if( debug ) {
			if( size == 0 ) {
				System.out.println( "MasterManager: scheduleStopped: scheduleStatusListeners size is zero" );
			}
		}

		for( int i = 0; i < size; i++ ) {
			ScheduleStatusListener listener = ( ScheduleStatusListener )list[i];

			if( listener != null ) {
				listener.scheduleStopped( event );
			}
		}
	}


	/**
	 * Relays a pool lease to a snapshot of the connection-pool listeners; an empty list is
	 * tolerated.
	 */
	public void leased( ConnectionPoolEvent event ) throws Exception {
		Object list[] = this.connectionPoolListeners.toArray();
		int size = list.length;

		if( debug ) {
			if( size == 0 ) {
				System.out.println( "MasterManager: leased: connectionPoolListeners size is zero" );
			}
		}

		for( int i = 0; i < size; i++ ) {
			ConnectionPoolListener listener = ( ConnectionPoolListener )list[i];

			if( listener != null ) {
				listener.leased( event );
			}
		}
	}

	/**
	 * Counterpart of leased for a connection returned to the pool, with the same snapshot and
	 * propagation behaviour.
	 */
	public void released( ConnectionPoolEvent event ) throws Exception {
		Object list[] = this.connectionPoolListeners.toArray();
		int size = list.length;

		if( debug ) {
			if( size == 0 ) {
				System.out.println( "MasterManager: released: connectionPoolListeners size is zero" );
			}
		}

		for( int i = 0; i < size; i++ ) {
			ConnectionPoolListener listener = ( ConnectionPoolListener )list[i];

			if( listener != null ) {
				listener.released( event );
			}
		}
	}



	/**
	 * Receives update progress, because updateServer hands this object to the update manager, and
	 * fans it out to a snapshot of the update listeners.
	 */
	public void updated( UpdateEvent event ) throws Exception {
		Object list[] = this.updateListeners.toArray();
		int size = list.length;

		if( debug ) {
			if( size == 0 ) {
				System.out.println( "MasterManager: updated: updateListener size is zero" );
			}
		}

		for( int i = 0; i < size; i++ ) {
			UpdateListener listener = ( UpdateListener )list[i];

			if( listener != null ) {
				listener.updated( event );
			}
		}
	}

	/**
	 * Receives backup and rollback callbacks from the backup manager, which gets this object from
	 * backupServer and rollbackServer, and fans them out the same way.
	 */
	public void backedUp( BackupEvent event ) throws Exception {
		Object list[] = this.backupListeners.toArray();
		int size = list.length;

		if( debug ) {
			if( size == 0 ) {
				System.out.println( "MasterManager: backedUp: backupListeners size is zero" );
			}
		}

		for( int i = 0; i < size; i++ ) {
			BackupListener listener = ( BackupListener )list[i];

			if( listener != null ) {
				listener.backedUp( event );
			}
		}
	}

	/**
	 * Relays error events to a snapshot of the error listeners; a throwing listener stops delivery
	 * to the ones after it.
	 */
	public void errorOccurred( ErrorEvent event ) throws Exception {
		Object list[] = this.errorListeners.toArray();
		int size = list.length;

		if( debug ) {
			if( size == 0 ) {
				System.out.println( "MasterManager: errorOccurred: errorListeners size is zero" );
			}
		}

		for( int i = 0; i < size; i++ ) {
			ErrorListener listener = ( ErrorListener )list[i];

			if( listener != null ) {
				listener.errorOccurred( event );
			}
		}
	}

	/**
	 * Upgrade Manager를 지정한다.
	 *
	 * @param manager
	 */
	public void setUpdateManager( UpdateManager manager ) {
		if( debug ) {
			System.out.println( "MasterManager: setUpgradeManager: " + manager );

		}
		this.updateManager = manager;
	}

	public void setBackupManager( BackupManager manager ) {
		if( debug ) {
			System.out.println( "MasterManager: setBackupManager: " + manager );
		}
		this.backupManager = manager;
	}

	/**
	 * Duplicates found by contains are rejected, so a listener registered twice still receives
	 * each update once.
	 */
	public void addUpdateListener( UpdateListener listener ) {
		if( this.updateListeners.contains( listener ) ) {
			if( debug ) {
				System.out.println( "MasterManager: addUpdateListener: already registered. reject : " + listener );
			}
		} else {
			if( debug ) {
				System.out.println( "MasterManager: addUpdateListener: " + listener );
			}
			this.updateListeners.addElement( listener );
		}
	}

	public void addBackupListener( BackupListener listener ) {
		if( this.backupListeners.contains( listener ) ) {
			if( debug ) {
				System.out.println( "MasterManager: addBackupListener: already registered listener. reject : " + listener );

			}
		} else {
			this.backupListeners.addElement( listener );
			if( debug ) {
				System.out.println( "MasterManager: addBackupListener: " + listener );
			}
		}
	}

	public void addErrorListener( ErrorListener listener ) {
		if( this.errorListeners.contains( listener ) ) {
			if( debug ) {
				System.out.println( "MasterManager: addErrorListener: already registered listener. reject : " + listener );
			}
		} else {
			this.errorListeners.addElement( listener );
			if( debug ) {
				System.out.println( "MasterManager: addErrorListener: " + listener );
			}
		}
	}

	/**
	 * UpdateListener를 삭제한다.
	 *
	 * @param listener
	 */
	public void removeUpdateListener( UpdateListener listener ) {
		this.updateListeners.removeElement( listener );
	}

	/**
	 *
	 * ErrorListener를 삭제한다.
	 */

	public void removeErrorListener( ErrorListener listener ) {
		this.errorListeners.removeElement( listener );
	}

	/**
	 * BackupListener를 삭제한다.
	 *
	 * @param listener
	 */
	public void removeBackupListener( BackupListener listener ) {
		this.backupListeners.removeElement( listener );
	}

	/** server update */
	void updateServer() {
		// Reached only through command with an UpdateServerCommand. This object is passed for both
		// arguments, so the update manager's callbacks come back through the relay methods of this
		// class.
		if( this.updateManager != null ) {
			updateManager.updateServer( this, this );
		} else {
			if( debug ) {
				System.out.println( "MasterManager : updateServer: updateManager not found" );
			}
		}
	}

	/**server backup*/
	void backupServer() {
		// Reached through command with a BackupServerCommand; this object is handed over twice so
		// that backup callbacks are relayed to backupListeners.
		if( this.backupManager != null ) {
			backupManager.BackupServer( this, this );
		} else {
			if( debug ) {
				System.out.println( "MasterManager : backupServer: backupManager not found" );
			}
		}
	}

	/** server rollback*/
	void rollbackServer( String dirName ) {
		// The directory name from RollbackServerCommand is passed through unchanged. Without a
		// backup manager the request is dropped, with only a debug message.
		if( this.backupManager != null ) {
			backupManager.RollbackServer( this, this, dirName );
		} else {
			if( debug ) {
				System.out.println( "MasterManager : rollbackServer: backupManager not found" );
			}
		}
	}


	/**
	 * Returns null, not an empty Vector, when no backup manager is set, so callers must check for
	 * null.
	 */
	public Vector getBackupList() {
		Vector v = null;

		if( this.backupManager != null ) {
			v = backupManager.getBackupList();
		} else {
			if( debug ) {
				System.out.println( "MasterManager : getBackupList: backupManager not found" );
			}
		}

		return v;
	}


	/**
	 * DBProperties를 수정한다.
	 *
	 * @param dbProperties
	 */
	public SyncResult updateDBProperties( DBProperties dbProperties ) {
		// Unlike the other update*Properties methods, a missing properties manager yields
		// SyncResult(false, message) instead of null.
		SyncResult result = null;

		if( propertiesManager != null ) {
			if( debug ) {
				System.out.println( "MasterManager : updateDBProperties: " + dbProperties.toString() );
			}
			result = propertiesManager.updateDBProperties( dbProperties );
		} else {
			if( debug ) {
				System.out.println( "MasterManager : updateDBProperties: propertiesManager not found" );

			}
			result = new SyncResult( false, "MasterManager updateDBProperties: propertiesManager not found" );
		}
		return result;
	}

	/**
	 * Returns null when no properties manager is set; callers cannot tell that apart from a
	 * manager that itself returned null.
	 */
	public SyncResult updateLogProperties( LogProperties prop ) {
		SyncResult result = null;

		if( propertiesManager != null ) {
			result = propertiesManager.updateLogProperties( prop );
		} else {
			if( debug ) {
				System.out.println( "MasterManager : updateRDProperties: propertiesManager not found" );
			}
		}
		return result;
	}


	public SyncResult updateInnorulesProperties( InnorulesProperties prop ) {
		SyncResult result = null;

		if( propertiesManager != null ) {
			result = propertiesManager.updateInnorulesProperties( prop );
		} else {
			if( debug ) {
				System.out.println( "MasterManager : updateInnorulesProperties: propertiesManager not found" );
			}
		}
		return result;
	}


	/**
	 * RDProperties를 수정한다.
	 *
	 * @param rdProperties
	 */
	public SyncResult updateRDProperties( RDProperties rdProperties ) {
		SyncResult result = null;

		if( propertiesManager != null ) {
			result = propertiesManager.updateRDProperties( rdProperties );
		} else {
			if( debug ) {
				System.out.println( "MasterManager : updateRDProperties: propertiesManager not found" );
			}
		}
		return result;
	}

	public SyncResult updateCacheProperties( CacheProperties cacheProperties ) {
		SyncResult result = null;

		if( propertiesManager != null ) {
			result = propertiesManager.updateCacheProperties( cacheProperties );
		} else {
			if( debug ) {
				System.out.println( "MasterManager : updateCacheProperties: propertiesManager not found" );
			}
		}
		return result;
	}

	public SyncResult updateSapProperties( SapProperties prop ) {
		SyncResult result = null;

		if( propertiesManager != null ) {
			result = propertiesManager.updateSapProperties( prop );
		} else {
			if( debug ) {
				System.out.println( "MasterManager : updateSapProperties: propertiesManager not found" );
			}
		}
		return result;
	}

	/**
	 * UpdateManager를 반환한다.
	 */
	public UpdateManager getUpdateManager() {
		return this.updateManager;
	}

	public void setPropertiesManager( PropertiesManager manager ) {
		if( debug ) {
			System.out.println( "MasterManager: setPropertiesManager: " + manager );
		}
		this.propertiesManager = manager;
	}

	public PropertiesManager getPropertiesManager() {
		return this.propertiesManager;
	}

	public void setServerInfoManager( ServerInfoManager manager ) {
		this.serverInfoManager = manager;
	}

	public ServerInfoManager getServerInfoManager() {
		return this.serverInfoManager;
	}

	public boolean hasServerInfoManager() {

		if( serverInfoManager == null ) {
			return false;
		}

		return true;
	}

	/**
	 * Each property getter returns null while the properties manager is unset, and delegates
	 * otherwise.
	 */
	public DBProperties getDBProperties() {
		if( this.propertiesManager == null ) {
			return null;
		}
		return this.propertiesManager.getDBProperties();
	}

	public RDProperties getRDProperties() {
		if( this.propertiesManager == null ) {
			return null;
		}
		return this.propertiesManager.getRDProperties();
	}

	public LogProperties getLogProperties() {
		if( this.propertiesManager == null ) {
			return null;
		}
		return this.propertiesManager.getLogProperties();

	}

	public CacheProperties getCacheProperties() {
		if( this.propertiesManager == null ) {
			return null;
		}
		return this.propertiesManager.getCacheProperties();
	}

	public MobileProperties getMobileProperties() {
		if( this.propertiesManager == null ) {
			return null;
		}
		return this.propertiesManager.getMobileProperties();
	}

	public SapProperties getSapProperties() {
		if( this.propertiesManager == null ) {
			return null;
		}
		return this.propertiesManager.getSapProperties();
	}

	public InnorulesProperties getInnorulesProperties() {
		if( this.propertiesManager == null ) {
			return null;
		}
		return this.propertiesManager.getInnorulesProperties();
	}


	/**
	 * ServerInformation을 반환한다.
	 */
	public ServerInformation getServerInformation() throws Exception {
		// Returns null when no server-info manager is set; exceptions from the manager propagate
		// to the caller.
		if( serverInfoManager == null ) {
			return null;
		}
		return this.serverInfoManager.getServerInformation();
	}

	public boolean hasPropertiesManager() {
		if( propertiesManager == null ) {
			return false;
		}
		return true;
	}


	public ClusterProperties getClusterProperties() {
		if( this.propertiesManager == null ) {
			return null;
		}
		return this.propertiesManager.getClusterProperties();
	}

	/**
	 * @param prop
	 */
	public SyncResult updateClusterProperties( ClusterProperties prop ) {
		SyncResult result = null;

		if( propertiesManager != null ) {
			result = propertiesManager.updateClusterProperties( prop );
		} else {
			if( debug ) {
				System.out.println( "MasterManager : updateClusterProperties: propertiesManager not found" );
			}
		}
		return result;
	}

	public DocumentProperties getDocumentProperties() {
		if( this.propertiesManager == null ) {
			return null;
		}
		return this.propertiesManager.getDocumentProperties();
	}

	/**
	 * @param prop
	 */
	public SyncResult updateDocumentProperties( DocumentProperties prop ) {
		SyncResult result = null;

		if( propertiesManager != null ) {
			result = propertiesManager.updateDocumentProperties( prop );
		} else {
			if( debug ) {
				System.out.println( "MasterManager : updateDocumentProperties: propertiesManager not found" );
			}
		}
		return result;
	}

	public void setLoginManager( LoginManager loginManager ) {

		if( debug ) {
			System.out.println( "MasterManager: setLoginManager " + loginManager );
		}
		this.loginManager = loginManager;
	}

	public LoginManager getLoginManager() {
		return this.loginManager;
	}

	/**
	 * A missing login manager is printed even without debug and makes the answer false, so no id
	 * is treated as an admin.
	 */
	public boolean isAdminMaster( String id ) {
		if( loginManager != null ) {
			boolean admin = loginManager.isAdminMaster( id );
			if( debug ) {
				System.out.println( "MasterManager: isAdminMaster: from loginManager: " + admin );
			}
			return admin;
		}

		System.out.println( "MasterManager: isAdminMaster LoginManager not linked" );
		return false;
	}

	/**
	 * A missing login manager throws LoginManagerNotFoundException instead of returning false, so
	 * callers can tell a configuration gap from rejected credentials. The other declared
	 * exceptions come from the login manager itself.
	 */
	public boolean isLoginOK( String id, String password )
			throws AuthException, LoginManagerNotFoundException, RDPropertiesException, DBPropertiesException, LicenseException {

		if( loginManager != null ) {
			return loginManager.isLoginOK( id, password );
		} else {
			if( debug ) {
				System.out.println( "MasterManager: isLoginOK LoginManager not linked" );
			}

			throw new LoginManagerNotFoundException( "MasterManager: loginManager instance not found. set LoginManager instance at the time of new MasterManager." );

		}
	}

	/**
	 * Dispatches on the runtime type of the command. A null command fails every instanceof test
	 * and reaches the final branch, where getClass throws NullPointerException.
	 */
	public void command( Command command ) {

		if( debug ) {
			System.out.println( "MasterManager: command(): cmd=" + command );
		}

		if( command instanceof UserStatusCommand ) {
			UserStatusCommand cmd = ( UserStatusCommand )command;
			// isStart true starts the matching monitor; false routes to the stop method, including
			// its listener-count rules for user status and connection pool.
			if( cmd.isStart() ) {
				startUserStatusMonitoring();
			} else {
				stopUserStatusMonitoring();
			}
		} else if( command instanceof MailerStatusCommand ) {
			MailerStatusCommand cmd = ( MailerStatusCommand )command;
			if( cmd.isStart() ) {
				startMailerStatusMonitoring();
			} else {
				stopMailerStatusMonitoring();
			}

		} else if( command instanceof ScheduleStatusCommand ) {
			ScheduleStatusCommand cmd = ( ScheduleStatusCommand )command;
			if( cmd.isStart() ) {
				startScheduleStatusMonitoring();
			} else {
				stopScheduleStatusMonitoring();
			}
		} else if( command instanceof ConnectionPoolMonitorCommand ) {
			ConnectionPoolMonitorCommand cmd = ( ConnectionPoolMonitorCommand )command;
			if( cmd.isStart() ) {
				startConnectionPoolMonitoring();
			} else {
				stopConnectionPoolMonitoring();
			}
		} else if( command instanceof UpdateServerCommand ) {
			updateServer();
		} else if( command instanceof BackupServerCommand ) {
			backupServer();
		} else if( command instanceof RollbackServerCommand ) {
			// Only rollback carries data: the directory name it names is handed to rollbackServer.
			RollbackServerCommand cmd = ( RollbackServerCommand )command;
			rollbackServer( cmd.getDirName() );
		} else {
			System.out.println( "RDServer: MasterManager: unknown command : " + command.getClass().getName() );
		}
	}

	/**
	 * Synchronized with stopMemoryChecking so flag changes and listener updates do not interleave.
	 * Intervals below 1000 ms are raised: 500 becomes 1000, while 15000 stays 15000.
	 */
	public synchronized void startMemoryChecking( MemoryListener listener, long memoryCheckInterval ) {
		if( debug ) {
			System.out.println( "MasterManager: startMemoryChecking(): listener=" + listener );
		}
		if( memoryCheckInterval < 1000 ) {
			this.memoryCheckInterval = 1000;
		} else {
			this.memoryCheckInterval = memoryCheckInterval;
		}

		addMemoryListener( listener );

		// A new thread is started only while stop is true. If stop was set but the old thread is
		// still sleeping, the new thread replaces memoryThread and the old one leaves its loop
		// when it wakes and sees it is no longer current.
		if( stop ) {
			stop = false;
			Thread t = new Thread( this );
			memoryThread = t;
			t.start();
		} else {
			if( debug ) {
				System.out.println( "MasterManager: startMemoryChecking: stop flag is true" );
			}
		}
	}

	public boolean isStopCheckingMemory() {
		return this.stop;
	}

	/**
	 * Synchronized, and also called from fireMemoryEvent on the memory thread when a listener
	 * throws. With no listeners left, stop becomes true and run exits at its next check, up to one
	 * sleep interval later.
	 */
	public synchronized void stopMemoryChecking( MemoryListener listener ) {
		if( debug ) {
			System.out.println( "MasterManager: stopMemoryChecking(): listener=" + listener );
		}

		removeMemoryListener( listener );

		if( getMemoryListenerCount() == 0 ) {
			stop = true;
		} else {
			stop = false;
		}

	}

	/**
	 * Loop body for the thread started in startMemoryChecking: sample free, max and total memory,
	 * deliver them, then sleep for memoryCheckInterval.
	 */
	public void run() {
		if( debug ) {
			System.out.println( "MasterManager: run(): start memory checking thread" );
		}

		// Sets stop to false again on entry, so a stop raised between thread creation and this
		// line does not end the new thread.
		this.stop = false;
		Runtime runtime = Runtime.getRuntime();

		long free = -1;
		long max = -1;
		long total = -1;

		try {
			// Keeps running only while stop is false and this thread is still the registered
			// memoryThread.
			while( stop != true && memoryThread == Thread.currentThread() ) {

				free = runtime.freeMemory();
				try {
					// A Throwable from the reflective lookup is turned into -1, so listeners then
					// receive max as -1.
					max = getMaxMemory( runtime );
				} catch( Throwable t ) {
					max = -1;
				}

				total = runtime.totalMemory();

				try {

					// With no listeners left, the thread stops itself instead of sampling for
					// nobody.
					int count = getMemoryListenerCount();
					if( count == 0 ) {
						//리스너가 없음
						stop = true;
						break;
					}

					// Any exception escaping fireMemoryEvent ends the thread; listener exceptions
					// are already handled inside it.
					fireMemoryEvent( free, max, total );
				} catch( Exception ioe ) {
					stop = true;
					break;
				}

				try {
					// An interrupt is swallowed, and the loop then re-checks stop and
					// memoryThread, so interrupting alone does not end the thread.
					Thread.sleep( memoryCheckInterval );
				} catch( Exception e ) {
				}
			}
		} catch( Exception e ) {
			e.printStackTrace();
		}

		// Only the thread that is still current raises stop, so a replaced thread cannot flag its
		// successor as stopped.
		if( memoryThread == Thread.currentThread() ) {
			stop = true;
		}

		if( debug ) {
			System.out.println( "MasterManager: run: ending memory thread." );
		}
	}

	/**
	 * Calls Runtime.maxMemory by reflection with no parameters and converts the boxed result
	 * through its string form: 268435456 becomes "268435456" and then 268435456. Every failure
	 * returns -1, with a stack trace only under debug.
	 */
	public long getMaxMemory( Runtime runtime ) {
		try {
			Method method = runtime.getClass().getMethod( "maxMemory", null );
			Object obj = method.invoke( runtime, null );
			long value = Long.parseLong( obj + "" );
			return value;
		} catch( NoSuchMethodException ne ) {
			if( debug ) {
				ne.printStackTrace();
			}
		} catch( IllegalAccessException ie ) {
			if( debug ) {
				ie.printStackTrace();
			}
		} catch( IllegalArgumentException iae ) {
			if( debug ) {
				iae.printStackTrace();
			}
		} catch( InvocationTargetException ite ) {
			if( debug ) {
				ite.printStackTrace();
			}
		} catch( Exception e ) {
			if( debug ) {
				e.printStackTrace();
			}
		}

		return -1;
	}

	/**
	 * A single event holding the sampled values is shared by all listeners in a typed snapshot. A
	 * listener that throws is removed through stopMemoryChecking, which raises stop if it was the
	 * last one.
	 */
	public void fireMemoryEvent( long free, long max, long total ) throws Exception {
		MemoryEvent event = new MemoryEvent( this, free, max, total );

		MemoryListener list[] = getMemoryListeners();

		for( int i = 0; i < list.length; i++ ) {
			MemoryListener listener = list[i];

			if( debug ) {
				System.out.println( "MasterManager: fireMemoryEvent : memory listener is " + listener );
			}
			if( listener != null ) {
				try {
					listener.memory( event );
				} catch( Exception e ) {
					if( debug ) {
						System.out.println( "MasterManager: fireMemoryEvent: " + e );
						e.printStackTrace();
					}
					//memory listener 삭제.
					stopMemoryChecking( listener );
				}
			}
		}
	}

	/**
	 * Duplicates are rejected, so startMemoryChecking can be called again by the same listener
	 * just to change the interval.
	 */
	public void addMemoryListener( MemoryListener listener ) {

		if( memoryListeners.contains( listener ) ) {
			if( debug ) {
				System.out.println( "MasterManager: addMemoryListener: already registered. reject: " + listener );
			}
		} else {
			this.memoryListeners.addElement( listener );
			if( debug ) {
				System.out.println( "MasterManager: addMemoryListener: " + listener );
			}
		}
	}

	public void removeMemoryListener( MemoryListener listener ) {
		if( debug ) {
			System.out.println( "MasterManager: removeMemoryListener: listener=" + listener );
		}
		this.memoryListeners.removeElement( listener );
	}

	public int getMemoryListenerCount() {
		return this.memoryListeners.size();
	}

	/**
	 * Copies the Vector into a typed array, giving fireMemoryEvent a snapshot that later removals
	 * cannot change.
	 */
	public MemoryListener[] getMemoryListeners() {
		Object all[] = memoryListeners.toArray();
		int size = all.length;

		if( debug ) {
			System.out.println( "MasterManager: getMemoryListeners: memory listener count : " + size );
		}
		MemoryListener list[] = new MemoryListener[size];

		for( int i = 0; i < size; i++ ) {
			list[i] = ( MemoryListener )all[i];
		}
		return list;
	}

	/**
	 * Looks up a public static field named debug on the named class and clears it. A missing class
	 * or field, or a field that cannot take a boolean, is printed rather than thrown.
	 */
	public static void undebugClass( String className ) {

		try {
			Class c = Class.forName( className );

			Field f = c.getField( "debug" );
			f.setBoolean( null, false );

		} catch( Exception e ) {
			System.out.println( e );
		}

	}

	/**
	 * Same reflective lookup as undebugClass, setting the flag to true and printing the class name
	 * on success.
	 */
	public static void debugClass( String className ) {

		try {
			Class c = Class.forName( className );

			Field f = c.getField( "debug" );
			f.setBoolean( null, true );

			System.out.println( "debug class : " + className );
		} catch( Exception e ) {
			System.out.println( e );
		}

	}


	//admin

	public CommandResult addUserTableRecord( UserTableRecord record ) {
		// The user-table methods delegate to the user manager and return null, after printing a
		// message, when it is not set.
		CommandResult result = null;
		if( this.userManager != null ) {
			result = this.userManager.addUserTableRecord( record );
		} else {
			System.out.println( "MasterManager: userManager is null" );
		}
		return result;

	}

	public CommandResult deleteUserTableRecord( String userId ) {
		CommandResult result = null;
		if( this.userManager != null ) {
			result = this.userManager.deleteUserTableRecord( userId );
		} else {
			System.out.println( "MasterManager: userManager is null" );
		}
		return result;
	}

	public UserTableRecord[] getUserTableRecords() {
		UserTableRecord[] result = null;
		if( this.userManager != null ) {
			result = this.userManager.getUserTableRecords();
		} else {
			System.out.println( "MasterManager: getUserTableRecords: userManager is null" );
		}
		return result;
	}

	public CommandResult updateUserTableRecord( UserTableRecord record ) {
		CommandResult result = null;
		if( this.userManager != null ) {
			result = this.userManager.updateUserTableRecord( record );
		} else {
			System.out.println( "MasterManager: updateUserTableRecord: userManager is null" );
		}
		return result;
	}

	public CommandResult clearUserTableRecords() {
		CommandResult result = null;
		if( this.userManager != null ) {
			result = this.userManager.clearUserTableRecords();
		} else {
			System.out.println( "MasterManager: userManager is null" );
		}
		return result;
	}


	/**
	 * The index is passed through unchanged; the schedule table manager decides what it refers to
	 * and what an out-of-range value does.
	 */
	public CommandResult deleteScheduleTable( int tableIndex ) {
		CommandResult result = null;
		if( this.scheduleTableManager != null ) {
			result = this.scheduleTableManager.deleteScheduleTable( tableIndex );
		} else {
			System.out.println( "MasterManager: scheduleTableManager is null" );
		}
		return result;
	}

	public CommandResult clearScheduleTable( int tableIndex ) {
		CommandResult result = null;
		if( this.scheduleTableManager != null ) {
			result = this.scheduleTableManager.clearScheduleTable( tableIndex );
		} else {
			System.out.println( "MasterManager: scheduleManager is null" );
		}
		return result;
	}

	/**
	 * Returns null, not an empty array, when no schedule table manager is set.
	 */
	public ScheduleTableInfo[] getScheduleTableInfos() {
		ScheduleTableInfo[] result = null;
		if( this.scheduleTableManager != null ) {
			result = this.scheduleTableManager.getScheduleTableInfos();
		} else {
			System.out.println( "MasterManager: scheduleTableManager is null" );
		}
		return result;
	}


	/**
	 * 로컬 버전을 반환한다.
	 */
	public Version getLocalVersion() {
		// The version, change-list and update-list queries below all return null, after printing a
		// message, when no update manager is set.
		Version version = null;

		if( this.updateManager != null ) {
			version = updateManager.getLocalVersion();
		} else {
			System.out.println( "MasterManager: updateManager is null" );
		}
		return version;
	}

	/**
	 * 원격 버전을 알아낸다.
	 */
	public Version getRemoteVersion() {
		Version version = null;

		if( this.updateManager != null ) {
			version = updateManager.getRemoteVersion();
		} else {
			System.out.println( "MasterManager: updateManager is null" );
		}
		return version;
	}


	/**
	 * 원격 패키지의 Change  List를 반환한다.
	 */
	public ArrayList getChangeList() {
		ArrayList ar = null;

		if( this.updateManager != null ) {
			ar = updateManager.getChangeList();
		} else {
			System.out.println( "MasterManager: updateManager is null" );
		}

		return ar;
	}


	/**
	 * 원격 패키지의 기본적인 Update List를 반환한다.
	 */
	public ArrayList getUpdateList() {

		ArrayList ar = null;

		if( this.updateManager != null ) {
			ar = updateManager.getUpdateList();
		} else {
			System.out.println( "MasterManager: updateManager is null" );
		}

		return ar;
	}


	/**
	 * Returns null rather than a failed SyncResult when no update manager is set.
	 */
	public SyncResult makeUpdateFileList() {

		SyncResult ret = null;

		if( this.updateManager != null ) {
			ret = updateManager.makeUpdateFileList();
		} else {
			System.out.println( "MasterManager: updateManager is null" );
		}

		return ret;
	}


	/**
	 * Without an update manager the result is false, the same answer as a failed license check.
	 */
	public boolean checkLicense() {
		boolean ret = false;

		if( this.updateManager != null ) {
			ret = updateManager.checkLicense();
		} else {
			System.out.println( "MasterManager: updateManager is null" );
		}
		return ret;
	}
}
