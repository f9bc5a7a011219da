/*
 * The same DBProperties exchange as the framed test, but over one ObjectOutputStream and
 * ObjectInputStream pair kept open for the whole connection, with no length prefix. The server
 * thread accepts one client on port 99 and prints objects until reading fails.
 */
package m2soft.rdsystem.server.master.service;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import m2soft.rdsystem.server.master.properties.DBProperties;
import m2soft.rdsystem.server.master.properties.DBUnitProperties;

public class ObjectSocketTest implements Runnable{
	public ObjectSocketTest(){
		Thread t = new Thread(this);
		t.start();
	}
	public void run(){
		try{
			ServerSocket ss = new ServerSocket(99);
			Socket soc = ss.accept();
			// This constructor blocks until the header written by the client's ObjectOutputStream
			// arrives.
			ObjectInputStream in = new ObjectInputStream(soc.getInputStream());
			while(true){
				Object obj = in.readObject();
				System.out.println(obj);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public static void main(String args[]) throws Exception{
		Socket soc = new Socket("localhost",99);
		ObjectOutputStream out = new ObjectOutputStream(soc.getOutputStream());
		DBProperties dbp = new DBProperties("a","b");
		DBUnitProperties unit= new DBUnitProperties("1","1-1","2","3","4","5","",6,0,false,"");
		dbp.addDBUnitProperties(unit);
		unit.setUser("java");
		out.writeObject(dbp);
		out.flush();
		dbp.removeDBUnitProperties(unit);
		unit.setUser("coffee");
		dbp.addDBUnitProperties(unit);
		// The same dbp object goes out again on the same stream, so serialization writes only a
		// back-reference and the receiver sees the state sent the first time, not the unit's new
		// user.
		out.writeObject(dbp);
		out.flush();
		DBProperties dbp2 = new DBProperties("aa","bb");
		dbp2.addDBUnitProperties(unit);
		out.writeObject(dbp2);
		out.flush();
		DBProperties dbp3 = new DBProperties("aaa","bbb");
		DBUnitProperties unit3= new DBUnitProperties("111","111-1","222","333","444","555","",6,0,false,"");
		dbp3.addDBUnitProperties(unit3);
		unit3.setUser("sample_user");
		out.writeObject(dbp3);
		out.flush();
	}

}
