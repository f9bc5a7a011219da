/*
 * Holds connection settings as a serializable bean: server IP, port, charset and an encoding flag,
 * plus a save-mode flag. The only constructor takes all four connection values, so the port 1004
 * and null defaults on the fields are replaced as soon as an instance is built.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * 이 클래스는 이노룰즈 관련 Properties 를 저장합니다.
 */
public class InnorulesProperties implements Serializable {
//	 Java vm 간의 직렬화 호환을 위해
	static final long serialVersionUID = -6221607067447142988L;
	String serverIp = null;
	int serverPort = 1004;
	String charset = null;
	boolean encodingFlag = false;
	
	boolean plainSaveMode;

	public boolean isEncodingFlag() {
		return encodingFlag;
	}

	public void setEncodingFlag(boolean encodingFlag) {
		this.encodingFlag = encodingFlag;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public int getServerPort() {
		return serverPort;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public String getServerIp() {
		return serverIp;
	}	

	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}
	
	/**
	 * Field initializers run before this body, so whatever port is passed here, even 0, wins over
	 * 1004.
	 */
	public InnorulesProperties(String ip, int port, String charset, boolean encodingFlag){
		serverIp = ip;
		serverPort = port;
		this.charset = charset;
		this.encodingFlag = encodingFlag;
	}
	/**
	 * The constructor leaves plainSaveMode false, so a new instance starts in ciphered mode.
	 */
	public void setPlainSaveMode(boolean plainSaveMode) {
		this.plainSaveMode = plainSaveMode;
	}

	public boolean isPlainSaveMode() {
		return plainSaveMode;
	}


	public boolean isCipheredSaveMode() {
		return !plainSaveMode;
	}


	/**
	 * Writes the inverse, so passing false makes isPlainSaveMode return true.
	 */
	public void setCipheredSaveMode(boolean cipheredSaveMode) {
		this.plainSaveMode = !cipheredSaveMode;
	}
}
