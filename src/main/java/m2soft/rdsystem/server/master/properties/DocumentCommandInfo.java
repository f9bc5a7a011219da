package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * 실제 디렉토리 관리 명령제어 정보
 */
public class DocumentCommandInfo implements Serializable {
	/**
	 * Serializable bundle of the parameters for one directory command. Constructors require
	 * nothing, so each consumer must check which fields a given command filled in.
	 */
	static final long serialVersionUID = -1133062829732682698L;
	
	private String loginUser;
	private String dir; 
	private String parent_dir;
	private String newdir; 
	private String group;
	private String description;
	private String fileName;	
	private String managerIp;

	/**
	 * 실제 디렉토리 관리 명령제어 정보
	 * 
	 * @param user 사용자
	 */
	public DocumentCommandInfo(String user){
		// Only the user is set here. Every other field stays null until its setter runs.
		this.loginUser = user;
	}
	
	/**
	 * 실제 디렉토리 관리 명령제어 정보
	 */
	public DocumentCommandInfo(){}
	
	
	/**
	 * User 설정
	 * 
	 * @param loginUser User
	 */
	public void setUser(String loginUser){
		this.loginUser = loginUser;
	}
	
	/**
	 * The group string is stored exactly as given, with no splitting or checking.
	 */
	public void setGroup(String group){
		this.group = group;
	}
	
	public String getGroup(){
		return group;
	}	
	
	/**
	 * UserName Return
	 * 
	 * @return UserName
	 */
	public String getUserId(){
		// Reads the same field that setUser and the one-argument constructor write.
		return loginUser;
	}
	
	/**
	 * 현재 디렉토리 명 설정
	 * 
	 * @param dir 현재 디렉토리 명
	 */
	public void setCurrentDir(String dir){
		this.dir = dir;
	}
	
	/**
	 * 현재 디렉토리 명 Return
	 * 
	 * @return 현재 디렉토리 명
	 */
	public String getCurrentDir(){
		return dir;
	}
	
	/**
	 * 재 명명된 디렉토리명 설정
	 * 
	 * @param newdir 재 명명된 디렉토리명
	 */
	public void setRenameDir(String newdir){
		// Stored separately from the current directory, so renaming needs both setCurrentDir and
		// setRenameDir.
		this.newdir = newdir;
	}
	
	/**
	 * 재 명명된 디렉토리명 Return
	 * 
	 * @return 재 명명된 디렉토리명
	 */
	public String getRenameDir(){
		return newdir;
	}
	
	/**
	 * 부모 디렉토리명 설정
	 * 
	 * @param parent_dir 부모 디렉토리 명
	 */
	public void setParentDir(String parent_dir){
		this.parent_dir = parent_dir;
	}
	
	/**
	 * 부모 디렉토리명 Return
	 * 
	 * @return 부모 디렉토리명
	 */
	public String getParentDir(){
		return parent_dir;
	}
	
	/**
	 * 설명 설정
	 * 
	 * @param desc 설명
	 */
	public void setDescription(String desc){
		this.description = desc;
	}
	
	/**
	 * 설명 Return
	 * 
	 * @return 설명 
	 */
	public String getDescription(){
		return description;
	}
	
	/**
	 * 파일명 설정
	 * 
	 * @param name 파일명
	 */
	public void setFileName(String name){
		this.fileName = name;
	}
	
	/**
	 * 파일명 Return
	 * 
	 * @return 파일명
	 */
	public String getFileName(){
		return fileName;
	}

	/**
	 * 서버IP 주소 Return
	 * 
	 * @return 서버IP주소
	 */
	public String getManagerIp() {
		return managerIp;
	}

	/**
	 * 서버IP 주소 설정
	 * 
	 * @param managerIp 서버IP주소
	 */
	public void setManagerIp(String managerIp) {
		this.managerIp = managerIp;
	}
}
