package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * 이 클래스는 로그를 저장합니다.
 */
public class LogFileProperties implements Serializable {
//	 Java vm 간의 직렬화 호환을 위해
	static final long serialVersionUID = 3820045518775128091L;
	/**
	 * No setter, so the log text is fixed at construction.
	 */
	private String logcontent;
	
	public LogFileProperties (String logbuff) { logcontent = logbuff; }
	public String getContents() { return logcontent;}
	
}
