/* Stand-in of the RD report server: its server settings, kept in memory; an update is seen by the next get. */
package rdserver;

import java.util.Properties;

import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.manager.PropertiesManager;
import m2soft.rdsystem.server.master.properties.CacheProperties;
import m2soft.rdsystem.server.master.properties.ClusterProperties;
import m2soft.rdsystem.server.master.properties.DBProperties;
import m2soft.rdsystem.server.master.properties.DocumentProperties;
import m2soft.rdsystem.server.master.properties.InnorulesProperties;
import m2soft.rdsystem.server.master.properties.LogProperties;
import m2soft.rdsystem.server.master.properties.MobileProperties;
import m2soft.rdsystem.server.master.properties.RDProperties;
import m2soft.rdsystem.server.master.properties.SapProperties;

public class Settings implements PropertiesManager {
	DBProperties db = new DBProperties();
	RDProperties rd = new RDProperties();
	SapProperties sap = new SapProperties();
	InnorulesProperties innorules = null;
	ClusterProperties cluster = new ClusterProperties();
	DocumentProperties document = new DocumentProperties();
	MobileProperties mobile = new MobileProperties();
	LogProperties log = new LogProperties();
	CacheProperties cache = new CacheProperties();

	public Settings(Properties settings) {
		innorules = new InnorulesProperties(settings.getProperty("innorules.ip", "localhost"),
				Integer.parseInt(settings.getProperty("innorules.port", "0")), settings.getProperty("innorules.charset", "UTF-8"), false);
	}

	SyncResult ok(Object updated) {
		return new SyncResult(true, updated.getClass().getName() + " updated");
	}

	public DBProperties getDBProperties() { return db; }
	public RDProperties getRDProperties() { return rd; }
	public InnorulesProperties getInnorulesProperties() { return innorules; }
	public SapProperties getSapProperties() { return sap; }
	public ClusterProperties getClusterProperties() { return cluster; }
	public DocumentProperties getDocumentProperties() { return document; }
	public MobileProperties getMobileProperties() { return mobile; }
	public LogProperties getLogProperties() { return log; }
	public CacheProperties getCacheProperties() { return cache; }

	public SyncResult updateClusterProperties(ClusterProperties p) { cluster = p; return ok(p); }
	public SyncResult updateDocumentProperties(DocumentProperties p) { document = p; return ok(p); }
	public SyncResult updateRDProperties(RDProperties p) { rd = p; return ok(p); }
	public SyncResult updateSapProperties(SapProperties p) { sap = p; return ok(p); }
	public SyncResult updateDBProperties(DBProperties p) { db = p; return ok(p); }
	public SyncResult updateInnorulesProperties(InnorulesProperties p) { innorules = p; return ok(p); }
	public SyncResult updateCacheProperties(CacheProperties p) { cache = p; return ok(p); }
	public SyncResult updateLogProperties(LogProperties p) { log = p; return ok(p); }
}
