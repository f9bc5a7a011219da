package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

public class ClusterUnitProperties implements Serializable {

	static final long serialVersionUID = -3252452654251735953L;
	String clusterIP=null;
	/**
	 * Only the two-argument constructor keeps this default. The three-argument one overwrites it.
	 */
	int port = 8282;
	/**
	 * Both constructors assign this field, so "10" never survives, and a null argument leaves it
	 * null.
	 */
	String socketTimeout="10";
	
	public String toString(){
		// Yields address:port, and a null address prints as "null:8282".
		return clusterIP+":"+port;
	}
	
	/**
	 * 集群服务器地址
	 * 
	 * @param serverip 集群服务器地址
	 * @param socketTimeout 套接字超时(秒)
	 */
	public ClusterUnitProperties(String serverip, String socketTimeout) {
		this.clusterIP = serverip;
		this.socketTimeout = socketTimeout;
	}
	
	/**
	 * 集群服务器地址
	 * 
	 * @param serverip 集群服务器地址
	 * @param port 集群服务器端口
	 * @param socketTimeout 套接字超时(秒)
	 */
	public ClusterUnitProperties(String serverip, int port, String socketTimeout) {
		this.clusterIP = serverip;
		this.port = port;
		this.socketTimeout = socketTimeout;
	}
		
	/**
	 * 集群服务器IP地址取出
	 * 
	 * @return 集群服务器IP地址
	 */
	public String getServer() {
		return clusterIP;
	}
	
	/**
	 * 集群服务器取出端口
	 * 
	 * @return 集群服务器端口
	 */
	public int getPort() {
		return port;
	}
	 
	/**
	 * 套接字超时时间(秒)
	 * 
	 * @return 套接字超时时间(秒)
	 */
	public String getSocketTimeOut() {
		return socketTimeout;
	}
}
