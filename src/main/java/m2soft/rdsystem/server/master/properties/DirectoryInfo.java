package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * 실제 자식 디렉토리 정보
 */
public class DirectoryInfo implements Serializable {
	static final long serialVersionUID = 9172761065046198454L;
	private String owner;
	private String group;
	private String c_dirname;
	private String description;
	private String nodeName;
	
	/**
	 * 실제 자식 디렉토리 정보
	 * 
	 * @param owner 사용자 
	 * @param group 그룹
	 * @param c_dirname 디렉토리명
	 * @param description 설명
	 * @param nodeName 노드명
	 */
	public DirectoryInfo(String owner, String group, String c_dirname, String description, String nodeName){
		this.owner = owner;
		this.group = group;
		this.c_dirname = c_dirname;
		this.description = description;
		this.nodeName = nodeName;
	}
	
	/**
	 * 실제 자식 디렉토리 정보
	 */
	public DirectoryInfo()
	{
		// Defaults to the admin owner and group with an empty directory name. nodeName is not set,
		// so toString returns null for this instance.
		owner = "admin";
		group = "Administrators";
		c_dirname = "";
		description = "admin creation";
	}
	
	/**
	 * 생성한 사용자 Return
	 * 
	 * @return 생성한 사용자
	 */
	public String getOwner()
	{
		return owner;
	}

	/**
	 * 그룹 Return
	 * 
	 * @return 그룹
	 */
	public String getGroup()
	{
		return group;
	}

	/**
	 * 디렉토리명 Return 
	 * 
	 * @return 디렉토리명
	 */
	public String getDirName()
	{
		return c_dirname;
	}

	/**
	 * 디렉토리명 설정 
	 * 
	 * @param name 디렉토리명
	 */
	public void setDirName(String name)
	{
		c_dirname = name;
	}
	
	/**
	 * 설명 Return 
	 * 
	 * @return 설명
	 */
	public String getDescription()
	{
		return description;
	}

	/**
	 * 생성한 사용자 설정
	 * 
	 * @param owner 생성한 사용자
	 */
	public void setOwner(String owner)
	{
		this.owner = owner;
	}

	/**
	 * 그룹 설정
	 * 
	 * @param group 그룹
	 */
	public void setGroup(String group)
	{
		this.group = group;
	}

	/**
	 * 설명 설정
	 * 
	 * @param desc 설명
	 */
	public void setDescription(String desc)
	{
		this.description = desc;
	}

	/**
	 * 그룹 접근할 수 있는지 유무를 파악 
	 * 
	 * @param group 접근체크할 그룹 명
	 * 
	 * @return 있으면 true, 없으면 false
	 */
	public boolean isAccessGroup(String group)
	{
		boolean ret = false;
		String c_group = getGroup();
		if(c_group != null){
			// The group field is a comma-separated list, and tokens are compared exactly without
			// trimming or case folding. With "Admin, Users", "Users" does not match because the
			// token is " Users". A null group field or a null argument yields false.
			StringTokenizer tokens = new StringTokenizer(c_group, ",");
			String b_group; 
			while(tokens.hasMoreElements()){
				b_group = (String)tokens.nextElement();
				if(b_group.equals(group)) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}
	
	/**
	 * 노드명 설정
	 * 
	 * @param nodeName 노드명
	 */
	public void setNodeName(String nodeName){
		this.nodeName = nodeName;
	}
	
	public String toString(){
		// Returns only the node name, which is null unless the five-argument constructor or
		// setNodeName supplied it.
		return nodeName;
	}
}
