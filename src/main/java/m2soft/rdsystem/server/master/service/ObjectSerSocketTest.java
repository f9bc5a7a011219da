/*
 * A manual test of sending serialized DBProperties snapshots over a socket with length framing.
 * Constructing an instance starts a server thread that accepts one client on port 99 and prints
 * each object it receives. main acts only as the client, so a server instance must already be
 * listening. Each object goes out in its own ObjectOutputStream, and the resulting bytes are sent
 * as a 4-byte length followed by the data, so every frame is a complete, independent
 * serialization.
 */
package m2soft.rdsystem.server.master.service;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import m2soft.rdsystem.server.master.properties.DBProperties;
import m2soft.rdsystem.server.master.properties.DBUnitProperties;

public class ObjectSerSocketTest implements Runnable{
	public ObjectSerSocketTest(){
		Thread t = new Thread(this);
		t.start();
	}
	public void run(){
		try{
			ServerSocket ss = new ServerSocket(99);
			Socket soc = ss.accept();
			DataInputStream in = new DataInputStream(soc.getInputStream());
			int size ;
			byte[] buf ;
			ObjectInputStream oin = null ;
			Object obj = null ;
			while(true){
				// readInt throws EOFException once the client closes; the catch below prints it
				// and the thread ends.
				size = in.readInt();
				buf = new byte[size];
				in.readFully(buf);
				
				// A new ObjectInputStream is needed for every frame because each frame begins with
				// its own stream header.
				oin = new ObjectInputStream( new ByteArrayInputStream(buf) );
				obj = oin.readObject();
				System.out.println(obj);
				oin.close();
				oin = null ;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public static void main(String args[]) throws Exception{
		Socket soc = new Socket("localhost",99);
		DataOutputStream out = new DataOutputStream(soc.getOutputStream());
		ByteArrayOutputStream m =new ByteArrayOutputStream();
		ObjectOutputStream oout = new ObjectOutputStream(m);
		DBProperties dbp = new DBProperties("a","b");
		DBUnitProperties unit= new DBUnitProperties("1","1-1","2","3","4","5","",6,0,false,"");
		dbp.addDBUnitProperties(unit);
		unit.setUser("java");
		oout.writeObject(dbp);
		oout.flush();
		byte[] buf = m.toByteArray();
		oout.close();
		m.close();m=null;oout=null;
		// Frame layout: big-endian int length, then exactly that many bytes of serialized data.
		out.writeInt(buf.length);
		out.write(buf);
		out.flush();
		// A fresh stream writes the unit in full again, so the changed user value is carried in
		// this frame instead of a back-reference to the earlier copy.
		m =new ByteArrayOutputStream();
		oout = new ObjectOutputStream(m);
		dbp.removeDBUnitProperties(unit);
		unit.setUser("coffee");
		dbp.addDBUnitProperties(unit);
		oout.writeObject(dbp);
		oout.flush();
		buf = m.toByteArray();
		oout.close();
		m.close();m=null;oout=null;
		out.writeInt(buf.length);
		out.write(buf);
		out.flush();
		m =new ByteArrayOutputStream();
		oout = new ObjectOutputStream(m);
		DBProperties dbp2 = new DBProperties("aa","bb");
		dbp2.addDBUnitProperties(unit);
		oout.writeObject(dbp2);
		oout.flush();
		buf = m.toByteArray();
		oout.close();
		m.close();m=null;oout=null;
		out.writeInt(buf.length);
		out.write(buf);
		out.flush();
		m =new ByteArrayOutputStream();
		oout = new ObjectOutputStream(m);
		DBProperties dbp3 = new DBProperties("aaa","bbb");
		DBUnitProperties unit3= new DBUnitProperties("111","111-1","222","333","444","555","",6,0,false,"");
		dbp3.addDBUnitProperties(unit3);
		unit3.setUser("sample_user");
		oout.writeObject(dbp3);
		oout.flush();
		buf = m.toByteArray();
		oout.close();
		m.close();m=null;oout=null;
		out.writeInt(buf.length);
		out.write(buf);
		out.flush();
	}

}
