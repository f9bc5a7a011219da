/*
 * Serializable value holder that answers the ReportSet methods from fields set in its constructor
 * and also offers bean-style getters and setters over the same fields. Each ReportSet method and
 * its get counterpart read one field, so a setter changes what both return. None of its methods
 * throws, even though the interface allows it.
 */
package m2soft.rdsystem.server.master.manager;

import java.io.Serializable;
import java.util.Properties;

public class ReportSetImpl implements ReportSet, Serializable{
	/**
	 * A fixed id keeps serialized instances readable after recompiles that leave the fields
	 * compatible.
	 */
	private static final long serialVersionUID = 5611312208554841214L;
	/**
	 * The array is stored as passed and not copied, so later changes to the caller's array show
	 * through select() and getResults().
	 */
	private Properties[] results = null;
	private String startDate = null;
	private String endDate = null;
	private String nextDate = null;
	private String finalDate = null;
	/**
	 * Any argument may be null, and the matching accessors then return null.
	 */
	public ReportSetImpl(Properties[] results, String startDate, String endDate, String nextDate, String finalDate){
		this.results = results;
		this.startDate = startDate;
		this.endDate = endDate;
		this.nextDate = nextDate;
		this.finalDate = finalDate;
	}
	public String endDate(){
		return endDate;
	}
	public String nextDate(){
		return nextDate;
	}
	/**
	 * Returns the same array reference on every call, which may be null.
	 */
	public Properties[] select(){
		return results;
	}
	public String startDate(){
		return startDate;
	}
	public void setResults(Properties[] results) {
		this.results = results;
	}
	public Properties[] getResults() {
		return results;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setNextDate(String nextDate) {
		this.nextDate = nextDate;
	}
	public String getNextDate() {
		return nextDate;
	}
	public String getFinalDate() {
		return finalDate;
	}
	public void setFinalDate(String finalDate) {
		this.finalDate = finalDate;
	}
	public String finalDate() {
		return finalDate;
	}
}
