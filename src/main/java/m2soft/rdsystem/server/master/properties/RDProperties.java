/*
 * Keeps the report server's settings in one serializable object of fields with getter and setter
 * pairs, grouped by prefix: schedule naming, printer offsets, server paths and web options, mail,
 * a dm host group, SMS account values, an export limit and the save mode. Many fields carry
 * defaults, while others start null and stay null until a setter runs. setSmsProperties and
 * setDmProperties replace a whole group in one call, and the single-field setters change one
 * value. The schedule naming flag is kept as a string but read and written as a boolean, and the
 * save mode is one boolean exposed both as plain and as ciphered.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

public class RDProperties extends ReportDesignerProperties implements Serializable{	
	/**
	 * A fixed serialVersionUID keeps stored or transmitted instances readable across rebuilds;
	 * changing it makes Java serialization reject objects written earlier.
	 */
	static final long serialVersionUID = -3299140840652906926L;	
	
	/**
	 * Holds "0" or "1" when written through setScheduleFileFormatSimple; any value other than "0"
	 * reads as the simple format.
	 */
	String schedule_fileformatyyyymmdd = "0";
	/**
	 * Printer offsets default to 0 and are stored and returned unchanged, with no unit conversion
	 * or range check.
	 */
	long printer_y_position=0;
	long printer_x_position=0;	
	
	String server_wasinstallpath = "/bea/wlserver6.1";
	String server_webpath = "D:/Msbdp/RdAgentDemonForJava";
	String file_viewerexepath = "C:/Program Files/M2Soft/Report Designer 3.0/rdviewer.exe";
	
	boolean mail_debug=false;	
	
	/**
	 * Fields that start null here, such as the server IP, SMTP host, admin email, mail template,
	 * JSP and CAB paths and defined period, are returned as null until their setters run.
	 */
	String server_serverip = null;
	String server_contextpath = "/";
	String server_smtpname = null;
	/**
	 * Read back through getSessionTimeoutMinutes; the default is 3 and the value is never
	 * converted or bounded.
	 */
	int server_sessiontimeout=3;
	boolean server_usewaspool = false;
	
	String server_cabversion = "4,0,0,100";
	String server_ocxhtmpath = "RDServer/ocxhtm";
	String server_userdefinecharset = "EUC-KR";
	String server_mrdpath = "RDServer/reports";
	String server_adminemail = null;
	String server_servicename = "mysql";
	String server_language = "korean";
	String file_separator = "^@^";
	String server_mailtemplate = null;
	String server_jsppath = null;
	String server_cabpath = null;
	boolean server_createtable = false;
	String server_datapath="RDServer/reports/data";
	String server_definedPeriod = null;
	
	/**
	 * The dm group starts with a null host and a null context path, but both ports are preset to
	 * "80".
	 */
	String dm_serverip = null;
	String dm_port="80";
	String dm_webcontextpath = null;
	String dm_webserviceport = "80";
	
	String sms_id = null;
	String sms_pass = null;
	String sms_sender = null;
	
	/**
	 * Zero until setExportMaxUser is called; nothing in this class interprets or bounds it.
	 */
	int exportMaxUser = 0;
	/**
	 * Left at the Java default of false, so a new instance reports isCipheredSaveMode() as true
	 * until setPlainSaveMode(true) or setCipheredSaveMode(false) runs.
	 */
	boolean plainSaveMode;
	
	/**
	 * Overwrites all three SMS fields together, so a null argument clears that field rather than
	 * keeping its old value.
	 */
	public void setSmsProperties(String smsId, String smsPassword, String smsSender){
		this.sms_id = smsId;
		this.sms_pass = smsPassword;
		this.sms_sender = smsSender;		
	}
	
	/**
	 * Replaces all four dm values at once, including the "80" port defaults; pass the current
	 * value to keep one unchanged.
	 */
	public void setDmProperties(String dmServerIp, String dmPort, String dmWebcontextPath, String dmWebservicePort){
		this.dm_serverip = dmServerIp;
		this.dm_port = dmPort;
		this.dm_webcontextpath = dmWebcontextPath;
		this.dm_webserviceport = dmWebservicePort;
	}
	
	public void setSmsSender(String s){
		this.sms_sender = s;
	}
	
	public String getSmsSender(){
		return this.sms_sender;
	}
	
	public void setSmsPassword(String s){
		this.sms_pass = s;
	}
	
	public String getSmsPassword(){
		return this.sms_pass;
	}
	
	public void setSmsId(String s){
		this.sms_id = s;
	}
	
	public String getSmsId(){
		return this.sms_id;
	}
	
	public String getDmWebservicePort() {
		return this.dm_webserviceport;
	}

	public void setDmWebservicePort(String dm_webserviceport) {
		this.dm_webserviceport = dm_webserviceport;
	}

	public String getDmWebcontextPath() {
		return this.dm_webcontextpath;
	}

	public void setDmWebcontextPath(String dm_webcontextpath) {
		this.dm_webcontextpath = dm_webcontextpath;
	}

	public void setExportMaxUser(int exportMaxUser){
		this.exportMaxUser = exportMaxUser;
	}
	
	public String getDmPort() {
		return this.dm_port;
	}

	public void setDmPort(String dm_port) {
		this.dm_port = dm_port;
	}

	public String getDmServerIp() {
		return this.dm_serverip;
	}

	public void setDmServerIp(String dm_serverip) {
		this.dm_serverip = dm_serverip;
	}

	
	
	/**
	 * Compares the stored flag with "0": "0" gives false and "1" gives true, as would any other
	 * string placed in the package-visible field.
	 */
	public boolean isScheduleFileFormatSimple(){
		if(schedule_fileformatyyyymmdd.equals("0")){
			return false;
		}else{
			return true;
		}
	}	
	/**
	 * scheduler 문서명을 생성할 때, 문서명 설정 방식.
	 */
	public void setScheduleFileFormatSimple(boolean simpleFormat){
		// Writes "1" for true and "0" for false, so setScheduleFileFormatSimple(true) followed by
		// isScheduleFileFormatSimple() returns true.
		if(simpleFormat){
			schedule_fileformatyyyymmdd = "1";
		}else{
			schedule_fileformatyyyymmdd = "0";
		}
	}
	
	public long getPrinterXPosition() {
		return this.printer_x_position;
	}

	public void setPrinterXPosition(long printer_x_position) {
		this.printer_x_position = printer_x_position;
	}

	public long getPrinterYPosition() {
		return this.printer_y_position;
	}

	public void setPrinterYPosition(long printer_y_position) {
		this.printer_y_position = printer_y_position;
	}

	public String getServerWasInstallPath() {
		return this.server_wasinstallpath;
	}

	public void setServerWasInstallPath(String server_wasinstallpath) {
		this.server_wasinstallpath = server_wasinstallpath;
	}

	public String getServerWebPath() {
		return this.server_webpath;
	}

	public void setServerWebPath(String server_webpath) {
		this.server_webpath = server_webpath;
	}

	public String getViewerExePath() {
		return this.file_viewerexepath;
	}
	
	public int getExportMaxUser(){
		return this.exportMaxUser;
	}

	/**
	 * Stores into file_viewerexepath, the field getViewerExePath reads, whatever the parameter is
	 * called.
	 */
	public void setViewerExePath(String file_openpexepath) {
		this.file_viewerexepath = file_openpexepath;
	}		

	public boolean isMailDebug() {
		return this.mail_debug;
	}

	public void setMailDebug(boolean mail_debug) {
		this.mail_debug = mail_debug;
	}

	public String getServerIP() {
		return this.server_serverip;
	}

	public void setServerIP(String server_serverip) {
		this.server_serverip = server_serverip;
	}

	public String getContextPath() {
		return this.server_contextpath;
	}

	public void setContextPath(String server_contextpath) {
		this.server_contextpath = server_contextpath;
	}

	public String getSmtpHost() {
		return this.server_smtpname;
	}

	public void setSmtpHost(String server_smtpname) {
		this.server_smtpname = server_smtpname;
	}

	public int getSessionTimeoutMinutes() {
		return this.server_sessiontimeout;
	}

	public void setSessionTimeoutMinutes(int server_sessiontimeout) {
		this.server_sessiontimeout = server_sessiontimeout;
	}
	
	public boolean isWasConnectionPool() {
		return server_usewaspool;
	}

	public void setWasConnectionPool(boolean server_usewaspool) {
		this.server_usewaspool = server_usewaspool;
	}	

	public String getServerCabVersion(){
		return this.server_cabversion;
	}
	
	public void setServerCabVersion(String cabversion){
		this.server_cabversion = cabversion;
	}
	
	public String getOcxHtmPath(){
		return this.server_ocxhtmpath;
	}
	
	public void setOcxHtmPath(String ocxhtmpath){
		this.server_ocxhtmpath = ocxhtmpath;
	}
	
	public String getUserDefinedCharset(){
		return this.server_userdefinecharset;
	}
	
	public void setUserDefinedCharset(String userdefinecharset){
		this.server_userdefinecharset = userdefinecharset;
	}
	
	public String getMrdPath(){
		return this.server_mrdpath;
	}
	
	public void setMrdPath(String mrdpath){
		this.server_mrdpath = mrdpath;
	}
	
	public String getAdminEmail(){
		return server_adminemail;
	}
	
	public void setAdminEmail(String adminemail){
		this.server_adminemail = adminemail;
	}
	
	public String getServiceName(){
		return this.server_servicename;
	}
	
	public void setServiceName(String serviceName){
		this.server_servicename = serviceName;
	}
	
	public String getLanguage(){
		return this.server_language;
	}
	
	public void setLanguage(String lang){
		this.server_language = lang;
	}
	
	public String getSchedulingFieldSeparator(){
		return this.file_separator;
	}
	
	public void setSchedulingFieldSeparator(String sep){
		this.file_separator = sep;
	}
	
	public String getMailTemplate(){
		return this.server_mailtemplate;
	}
	
	public void setMailTemplate(String mt){
		this.server_mailtemplate = mt;
	}
	
	public String getJspPath(){
		return this.server_jsppath;
	}
	
	public void setJspPath(String jsppath){
		this.server_jsppath = jsppath;
	}
	
	public String getCabPath(){
		return this.server_cabpath;
	}
	
	public void setCabPath(String cabpath){
		this.server_cabpath = cabpath;
	} 
	
	public boolean isTableCreation(){
		return this.server_createtable;
	}
	
	public void setTableCreation(boolean b){
		this.server_createtable = b;
	} 
	
	public String getDataPath(){
		return this.server_datapath;
	}
	
	public void setDataPath(String datapath){
		this.server_datapath = datapath;
	}
	
	public String getDefinedPeriod(){
		return this.server_definedPeriod;
	}
	
	public void setDefinedPeriod(String definedPeriod){
		this.server_definedPeriod = definedPeriod;
	}

	public void setPlainSaveMode(boolean plainSaveMode) {
		this.plainSaveMode = plainSaveMode;
	}

	public boolean isPlainSaveMode() {
		return plainSaveMode;
	}

	/**
	 * Derived by negating plainSaveMode rather than kept in its own field, so the plain and
	 * ciphered views can never disagree.
	 */
	public boolean isCipheredSaveMode() {
		return !plainSaveMode;
	}

	/**
	 * Stores the inverse: setCipheredSaveMode(true) sets plainSaveMode to false, and
	 * isPlainSaveMode() then returns false.
	 */
	public void setCipheredSaveMode(boolean isCipheredSaveMode) {
		this.plainSaveMode = (!isCipheredSaveMode);
	}
}
