/*
 * Keeps cluster server entries in the order they were added and hands them out as a fresh array.
 * One plainSaveMode flag backs both the plain and ciphered accessors, so they always return
 * opposite values.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;
import java.util.Vector;

public class ClusterProperties extends ReportDesignerProperties implements Serializable {
	
	static final long serialVersionUID = -2071751327679846575L;
	
	Vector<ClusterUnitProperties> v = new Vector<ClusterUnitProperties>();
	/**
	 * Defaults to false, so a new instance reports ciphered save mode until a setter changes it.
	 */
	boolean plainSaveMode;
	
	/**
	 * 添加新的集群服务器地址
	 * 
	 * @param unit 服务器地址
	 */
	public void addClusterServer(ClusterUnitProperties unit) {
		// No duplicate or null check is made, so each call adds one more entry.
		v.add(unit);
	}
	
	/**
	 * 带有集群服务器的地址列表
	 * 
	 * @return 服务器地址列表
	 */
	public ClusterUnitProperties[] getClusterServers() {
		// A new array is built on every call, so editing it leaves the stored list unchanged,
		// though the unit objects are shared.
		ClusterUnitProperties[] cunits = new ClusterUnitProperties[v.size()];
		for(int i = 0; i < v.size(); i++) {
			cunits[i] = v.get(i);
		}
		return cunits;
	}
	
	/**
	 * 保存形式的设置
	 * 
	 * @param plainSaveMode plainSaveMode时为true
	 */
	public void setPlainSaveMode(boolean plainSaveMode){		
		this.plainSaveMode = plainSaveMode;				
	}	
	
	/**
	 * 保存模式检查
	 * 
	 * @return plainSaveMode时为true
	 */
	public boolean isPlainSaveMode(){		
		return this.plainSaveMode;				
	}
	
	/**
	 * 保存模式检查
	 * 
	 * @return 加密时为true
	 */
	public boolean isCipheredSaveMode(){		
		return !plainSaveMode;				
	}
	
	/**
	 * 保存形式的设置
	 * 
	 * @param cipredImageSaveMode 加密时为true
	 */
	public void setCipheredSaveMode(boolean cipredImageSaveMode){		
		this.plainSaveMode = !cipredImageSaveMode;
	}
	
}
