/*
 * Declares getters and updaters for the server configuration groups. DB, RD, Innorules, SAP,
 * cluster, document, cache and log each have both, while mobile has only a getter. Getters return
 * the properties object directly and updates return a SyncResult. None of these methods declares a
 * checked exception, so update failures reach the caller only through the SyncResult or an
 * unchecked exception.
 */
package m2soft.rdsystem.server.master.manager;

import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.properties.CacheProperties;
import m2soft.rdsystem.server.master.properties.ClusterProperties;
import m2soft.rdsystem.server.master.properties.DBProperties;
import m2soft.rdsystem.server.master.properties.DocumentProperties;
import m2soft.rdsystem.server.master.properties.InnorulesProperties;
import m2soft.rdsystem.server.master.properties.LogProperties;
import m2soft.rdsystem.server.master.properties.MobileProperties;
import m2soft.rdsystem.server.master.properties.RDProperties;
import m2soft.rdsystem.server.master.properties.SapProperties;

public interface PropertiesManager
{
  public DBProperties getDBProperties();

  public RDProperties getRDProperties();

  public InnorulesProperties getInnorulesProperties();

  public SapProperties getSapProperties();
  
  public ClusterProperties getClusterProperties(); //정보 조회
  public SyncResult updateClusterProperties(ClusterProperties clusterproperties); //정보 update

  public DocumentProperties getDocumentProperties();

  /**
   * Each update takes the same type its getter returns, so a read, modify and write-back round
   * trip needs no conversion.
   */
  public SyncResult updateDocumentProperties(DocumentProperties documentproperties);

  public SyncResult updateRDProperties(RDProperties rdproperties);

  public SyncResult updateSapProperties(SapProperties sapproperties);

  public SyncResult updateDBProperties(DBProperties dbproperties);

  public SyncResult updateInnorulesProperties(InnorulesProperties innorulesproperties);

  /**
   * Mobile settings have a getter but no matching update method.
   */
  public MobileProperties getMobileProperties();

  public LogProperties getLogProperties();

  public CacheProperties getCacheProperties(); //정보 조회
  public SyncResult updateCacheProperties(CacheProperties cacheproperties); //정보 update

  public SyncResult updateLogProperties(LogProperties logproperties);

}
