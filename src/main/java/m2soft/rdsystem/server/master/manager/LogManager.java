/*
 * Declares access to four log kinds: error, report, schedule and DB pool. Each kind has a plain
 * file read, a file read for a given month, a delete and a date read for a given month. The reads
 * return LogFileProperties and the deletes return a SyncResult.
 */
package m2soft.rdsystem.server.master.manager;

import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.properties.LogFileProperties;

public interface LogManager
{
  public LogFileProperties getErrorLogFile()throws Exception;
  /**
   * An int month overload sits beside each plain read, so an implementor must supply both forms
   * for every log kind.
   */
  public LogFileProperties getErrorLogFile(int month)throws Exception;

  public LogFileProperties getReportLogFile()throws Exception; 
  public LogFileProperties getReportLogFile(int month)throws Exception; 

  public LogFileProperties getScheduleLogFile()throws Exception; 
  public LogFileProperties getScheduleLogFile(int month)throws Exception; 

  public LogFileProperties getDBPoolLogFile()throws Exception; 
  public LogFileProperties getDBPoolLogFile(int month)throws Exception; 

  /**
   * The deletes take no argument, unlike the reads, so they cannot be limited to one month.
   */
  public SyncResult deleteErroLogFile() throws Exception;
  public SyncResult deleteReportLogFile() throws Exception;
  public SyncResult deleteScheduleLogFile() throws Exception;
  public SyncResult deleteDBPoolLogFile() throws Exception;
  
  /**
   * Date lookups exist only in the month-taking form and return the same LogFileProperties type as
   * the file reads.
   */
  public LogFileProperties getErrorLogDate(int month)throws Exception; 
  public LogFileProperties getReportLogDate(int month)throws Exception; 
  public LogFileProperties getScheduleLogDate(int month)throws Exception; 
  public LogFileProperties getDBPoolLogDate(int month)throws Exception; 

}
