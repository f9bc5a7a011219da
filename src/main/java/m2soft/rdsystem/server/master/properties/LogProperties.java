/*
 * Holds logging settings as a serializable bean: log path and file count, a sweeper interval,
 * error output target and level, monitoring-log switches, report-log options, an EJB JNDI and
 * method name, a search range, and a save-mode flag. Every object field has a non-null default, so
 * a fresh instance can be read before any setter runs. The setters store values as given, with no
 * validation. The plain and ciphered save-mode accessors share the single plainSaveMode field, so
 * setting either one changes what the other reports.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * 이 클래스는 로그 관련 Properties 를 저장합니다.
 */
public class LogProperties implements Serializable {
//	 Java vm 간의 직렬화 호환을 위해
	static final long serialVersionUID = 5728035066714553670L;
	
	String logpath = "";
	int maxFileNum = 0;
	
	/**
	 * Stored as a long while the other counts are int; defaults to 180.
	 */
	long intervalOfSweeper = 180L;
	/**
	 * Output target and level are free text with defaults "Console" and "debug"; no value is
	 * checked against a fixed set.
	 */
	String  errordirection = "Console";
	String errorlevel = "debug";
	
	boolean moniteringlog = true;
	int moniteringlogLevel = 0;
	String moniteringlogServiceName = "test";
	
	int refreshMileTime = 120;
	/**
	 * The report-log switch is a string defaulting to "TRUE" rather than a boolean, so whatever
	 * text is set is kept exactly as given.
	 */
	String writereportlog = "TRUE";
	String reportlogmethod = "File";
	String reportlogdir = "";
	
	String ejbJndiName = "";
	String ejbMethodName = "";
	
	String searchrange = "";
	
	/**
	 * Starts false, so a fresh instance reports ciphered save mode.
	 */
	boolean plainSaveMode;
	
	public String getLogpath() {
		return logpath;
	}
	public void setLogpath(String logpath) {
		this.logpath = logpath;
	}
	public String getEjbJndiName() {
		return ejbJndiName;
	}

	public void setEjbJndiName(String ejbJndiName) {
		this.ejbJndiName = ejbJndiName;
	}

	public String getEjbMethodName() {
		return ejbMethodName;
	}

	public void setEjbMethodName(String ejbMethodName) {
		this.ejbMethodName = ejbMethodName;
	}

	public String getErrordirection() {
		return errordirection;
	}

	public void setErrordirection(String errordirection) {
		this.errordirection = errordirection;
	}

	public String getErrorlevel() {
		return errorlevel;
	}

	public void setErrorlevel(String errorlevel) {
		this.errorlevel = errorlevel;
	}

	public long getIntervalOfSweeper() {
		return intervalOfSweeper;
	}

	public void setIntervalOfSweeper(long intervalOfSweeper) {
		this.intervalOfSweeper = intervalOfSweeper;
	}

	public int getMaxFileNum() {
		return maxFileNum;
	}

	public void setMaxFileNum(int maxFileNum) {
		this.maxFileNum = maxFileNum;
	}

	public boolean isMoniteringlog() {
		return moniteringlog;
	}

	public void setMoniteringlog(boolean moniteringlog) {
		this.moniteringlog = moniteringlog;
	}

	public int getMoniteringlogLevel() {
		return moniteringlogLevel;
	}

	public void setMoniteringlogLevel(int moniteringlogLevel) {
		this.moniteringlogLevel = moniteringlogLevel;
	}

	public String getMoniteringlogServiceName() {
		return moniteringlogServiceName;
	}

	public void setMoniteringlogServiceName(String moniteringlogServiceName) {
		this.moniteringlogServiceName = moniteringlogServiceName;
	}

	public int getRefreshMileTime() {
		return refreshMileTime;
	}

	public void setRefreshMileTime(int refreshMileTime) {
		this.refreshMileTime = refreshMileTime;
	}

	public String getReportlogdir() {
		return reportlogdir;
	}

	public void setReportlogdir(String reportlogdir) {
		this.reportlogdir = reportlogdir;
	}

	public String getReportlogmethod() {
		return reportlogmethod;
	}

	public void setReportlogmethod(String reportlogmethod) {
		this.reportlogmethod = reportlogmethod;
	}

	public String getWritereportlog() {
		return writereportlog;
	}

	public void setWritereportlog(String writereportlog) {
		this.writereportlog = writereportlog;
	}
	public void setPlainSaveMode(boolean plainSaveMode) {
		this.plainSaveMode = plainSaveMode;
	}

	public boolean isPlainSaveMode() {
		return plainSaveMode;
	}


	/**
	 * Computed from plainSaveMode: plainSaveMode true gives false here.
	 */
	public boolean isCipheredSaveMode() {
		return !plainSaveMode;
	}


	/**
	 * Writes the inverse, so setCipheredSaveMode(false) sets plainSaveMode to true.
	 */
	public void setCipheredSaveMode(boolean cipheredSaveMode) {
		this.plainSaveMode = !cipheredSaveMode;
	}
	
	public String getSearchrange() {
		return searchrange;
	}

	public void setSearchrange(String searchrange) {
		this.searchrange = searchrange;
	}
	
}
