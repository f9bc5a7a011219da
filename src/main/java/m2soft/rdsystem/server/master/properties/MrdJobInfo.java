package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * mrd job 정보를 포함하는 클래스
 */
public class MrdJobInfo extends JobInfo implements Serializable {
	static final long serialVersionUID = -8951614760542835176L;
	
	String mrdPath; //mrd path. 리포트 이름이 아님!!!. sample.mrd 이다.
	String rdParam; //main과 본 클래스 간에 각각 다르게 사용되는 param. 
	boolean sendMail; //sendMail true 일때만 이하 값을 사용한다.
	String mailList;
	/**
	 * Defaults to 0, which matches neither MAIL_METHOD_HTML (100) nor MAIL_METHOD_URLLINK (101).
	 * Set one of them when sendMail is true.
	 */
	byte mailMethod;
	/**
	 * @uml.property  name="mAIL_METHOD_HTML"
	 */
	public static final byte MAIL_METHOD_HTML = 100;
	/**
	 * @uml.property  name="mAIL_METHOD_URLLINK"
	 */
	public static final byte MAIL_METHOD_URLLINK = 101;
	
	String smsReceiver;
	
	public String getMrdPath() {
		return mrdPath;
	}
	public void setMrdPath(String path) {
		mrdPath = path;
	}
	public String getRdParam() {
		return rdParam;
	}
	public void setRdParam(String param) {
		rdParam = param;
	}
	public String getMailList() {
		return mailList;
	}
	public void setMailList(String mailList) {
		this.mailList = mailList;
	}
	public byte getMailMethod() {
		return mailMethod;
	}
	public void setMailMethod(byte mailMethod) {
		this.mailMethod = mailMethod;
	}
	public boolean isSendMail() {
		return sendMail;
	}
	public void setSendMail(boolean sendMail) {
		this.sendMail = sendMail;
	}
	public String getSmsReceiver() {
		return smsReceiver;
	}
	public void setSmsReceiver(String smsReceiver) {
		this.smsReceiver = smsReceiver;
	}
	

}
