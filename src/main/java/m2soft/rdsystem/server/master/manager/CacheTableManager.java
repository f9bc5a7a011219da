/*
 * Declares lookups and updates of a cache table, and each of them may throw any Exception.
 */
package m2soft.rdsystem.server.master.manager;

import java.util.Hashtable;
import java.util.Vector;

public interface CacheTableManager
{
  /**
   * Interface fields are implicitly public static final, so these three are constants shared by
   * every implementor rather than per-object state.
   */
  public String query       = "";
  public String option      = "";
  public String cycle       = "";

  public Hashtable getCacheTable()
    throws Exception;

  public Vector getAllQuery()
    throws Exception;

  public Hashtable updateCacheFile(String fileNames)
    throws Exception;

  public Hashtable updateCacheOption(Hashtable hashtable)
    throws Exception;
}
