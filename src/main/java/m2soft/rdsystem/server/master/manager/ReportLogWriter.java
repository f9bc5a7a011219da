/*
 * Declares writing one report-log entry given as Properties and several ways to read entries back.
 * Entries can be selected by a condition string, by a query array, or by a date. A ReportLogParam
 * query returns a ReportSet, and the logged dates can be listed.
 */
package m2soft.rdsystem.server.master.manager;

import java.io.IOException;
import java.util.Properties;

import m2soft.rdsystem.server.master.properties.ReportLogParam;

public interface ReportLogWriter{

	/**
	 * Signals success with a boolean and declares no checked exception, unlike the query methods.
	 */
	public boolean log(Properties properties);

	public Properties[] select(String condition) throws IOException, ClassNotFoundException, Exception;
	public Properties[] select(String[] query) throws IOException, ClassNotFoundException, Exception;
	/**
	 * This overload returns a ReportSet, which bundles the records with date strings, instead of a
	 * bare Properties array.
	 */
	public ReportSet select(ReportLogParam params) throws IOException, ClassNotFoundException, Exception;
	public Properties[] getCurrentSearchResult();

	public String[] getLoggedDates() throws IOException, ClassNotFoundException, Exception;
	public Properties[] selectByDate(String date) throws IOException, ClassNotFoundException, Exception;
}
