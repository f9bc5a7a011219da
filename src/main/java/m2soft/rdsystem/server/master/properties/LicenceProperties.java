/*
 * Holds licence flags as a serializable bean: lite edition, schedule use, demo mode, and a demo
 * period. All three flags start false and the period starts as an empty string. The one-argument
 * constructor sets only the lite flag.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * 이 클래스는 라이선스 Properties 를 저장합니다.
 */
public class  LicenceProperties implements Serializable{

	//Java vm 간의 직렬화 호환을 위해
	static final long serialVersionUID = 7694792305265269191L;
	
	boolean isLite = false;
	boolean isUseSchedule = false;
	boolean isDemo = false;
	/**
	 * Kept as unparsed text.
	 */
	String demoPeriod = "";
	
	public String getDemoPeriod() {
		return demoPeriod;
	}

	public void setDemoPeriod(String demoPeriod) {
		this.demoPeriod = demoPeriod;
	}

	public boolean isDemo() {
		return isDemo;
	}

	public void setDemo(boolean isDemo) {
		this.isDemo = isDemo;
	}

	public LicenceProperties(){
		
	}

	public LicenceProperties(boolean isLite){
		this.isLite = isLite;
	}	
	
	public boolean getIsLite(){
		return this.isLite;
	}
	public void setIsLite(boolean isLite){
		this.isLite = isLite;
	}
	public boolean getIsUseSchedule() {
		return isUseSchedule;
	}
	public void setIsUseSchedule(boolean isUseSchedule) {
		this.isUseSchedule = isUseSchedule;
	}
}
