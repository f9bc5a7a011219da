/*
 * Holds document-server settings as a serializable bean layered on ReportDesignerProperties: a
 * document path and limit, six inzent_ strings, and one save-mode flag. Every string field starts
 * as an empty string rather than null, and the setters store whatever they are given with no
 * checks. The plain and ciphered save-mode accessors are two views of the single plainSaveMode
 * field, so setting either one changes what the other reports.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * 이 클래스는 DocumentServer Properties 를 저장합니다.
 */
public class DocumentProperties extends ReportDesignerProperties implements Serializable {

//	 Java vm 간의 직렬화 호환을 위해
	static final long serialVersionUID = 2612897575011698033L;

	String document_path = "";
	/**
	 * The limit is kept as text; nothing in this class parses or range-checks it.
	 */
	String document_limit = "";
	
	// Inzent 
	String inzent_useinzent = "";
	String inzent_uploadtemp = "";
	String inzent_checkinurl = "";
	String inzent_checkouturl = "";
	String inzent_undocheckouturl = "";
	String inzent_renewurl = "";

	/**
	 * Defaults to false, so a fresh instance reports ciphered save mode until
	 * setPlainSaveMode(true) or setCipheredSaveMode(false) is called.
	 */
	boolean plainSaveMode;
	
	public String getDocumentlimit() {
		return document_limit;
	}

	public void setDocumentlimit(String documentlimit) {
		document_limit = documentlimit;
	}

	public String getDocumentpath() {
		return document_path;
	}

	public void setDocumentpath(String documentpath) {
		document_path = documentpath;
	}

	public String getInzentcheckinurl() {
		return inzent_checkinurl;
	}

	public void setInzentcheckinurl(String inzentcheckinurl) {
		inzent_checkinurl = inzentcheckinurl;
	}

	public String getInzentcheckouturl() {
		return inzent_checkouturl;
	}

	public void setInzentcheckouturl(String inzentcheckouturl) {
		inzent_checkouturl = inzentcheckouturl;
	}

	public String getInzentundocheckouturl() {
		return inzent_undocheckouturl;
	}

	public void setInzentundocheckouturl(String inzentundocheckouturl) {
		inzent_undocheckouturl = inzentundocheckouturl;
	}

	public String getInzentuploadtemp() {
		return inzent_uploadtemp;
	}

	public void setInzentuploadtemp(String inzentuploadtemp) {
		inzent_uploadtemp = inzentuploadtemp;
	}

	public String getInzentuseinzent() {
		return inzent_useinzent;
	}

	public void setInzentuseinzent(String inzentuseinzent) {
		inzent_useinzent = inzentuseinzent;
	}

	public String getInzentrenewurl() {
		return inzent_renewurl;
	}
	
	public void setInzentrenewurl(String inzentrenewurl) {
		inzent_renewurl = inzentrenewurl;
	}
	public void setPlainSaveMode(boolean plainSaveMode) {
		this.plainSaveMode = plainSaveMode;
	}

	public boolean isPlainSaveMode() {
		return plainSaveMode;
	}

	/**
	 * Derived rather than stored: plainSaveMode false gives true here.
	 */
	public boolean isCipheredSaveMode() {
		return !plainSaveMode;
	}

	/**
	 * Stores the inverse, so setCipheredSaveMode(true) leaves plainSaveMode false.
	 */
	public void setCipheredSaveMode(boolean cipheredSaveMode) {
		this.plainSaveMode = !cipheredSaveMode;
	}
}
