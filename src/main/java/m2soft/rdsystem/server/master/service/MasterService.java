/*
 * Serves one master client connection over a socket, after WebHandler has read the id, password
 * and mode. The caller sets the manager, checks isLoginOK and isAdminMaster, marks login finished,
 * then calls startService, which reads and processes commands on the calling thread until the
 * stream ends or a command fails. close then releases the listeners and the socket. In event mode
 * the object also receives status events and forwards each one as a packet with serial 0 through
 * the inherited sendRDEvent, optionally through an AsyncPacketSender that writes to the same
 * output stream.
 */
package m2soft.rdsystem.server.master.service;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;

import m2soft.rdsystem.server.master.event.BackupEvent;
import m2soft.rdsystem.server.master.event.ConnectionPoolEvent;
import m2soft.rdsystem.server.master.event.ErrorEvent;
import m2soft.rdsystem.server.master.event.MailerStatusEvent;
import m2soft.rdsystem.server.master.event.RDEvent;
import m2soft.rdsystem.server.master.event.ScheduleStatusEvent;
import m2soft.rdsystem.server.master.event.UpdateEvent;
import m2soft.rdsystem.server.master.event.UserStatusEvent;
import m2soft.rdsystem.server.master.manager.LoginManagerNotFoundException;
import m2soft.rdsystem.server.master.properties.AuthException;
import m2soft.rdsystem.server.master.properties.DBPropertiesException;
import m2soft.rdsystem.server.master.properties.LicenseException;
import m2soft.rdsystem.server.master.properties.RDPropertiesException;

public class MasterService extends MasterProtocolHandler implements
		AsyncPacketSenderDataSource,AsyncSenderSwitch {
	
	public static boolean debug = false;
	
	/**
	 * run checks this before each command; the shown code sets it only after the loop ends, so the
	 * loop is left through its breaks.
	 */
	boolean stop = false ;
	Socket soc = null ;
	String password = null ;
	DataInputStream in = null ;
	boolean admin =false ;
	/**
	 * Class-wide counter shared by every connection; each constructor takes the current value and
	 * then increments it.
	 */
	static long lastSerial = 0 ;
	long serial = 0 ;
	
	/**
	 * Fixed once when the class loads, so every connection in this JVM gets the same value;
	 * WebHandler sends it to the client after a successful login, and isAuthLong compares a
	 * returned value against it.
	 */
	static long auth_long = 0 ;
	
	static{
		auth_long = System.currentTimeMillis();
	}
	boolean isAuthLong(long test){
		if(auth_long == test){
			return true ;
		}else{
			return false ;
		}
	}
	
	long getAuthLong(){
		return auth_long ;
	}
	
	/**
	 * Unlike useAsyncSender(false), this does not call stopSender; it only drops the flag and the
	 * reference.
	 */
	public void clear(){
		useAsyncSender = false ;
		asyncSender = null ;
	}
	public boolean isEventMode(){
		return eventMode ;
	}
	public void setLoginFinished(boolean b){
		loginFinished = b ;
	}
	//*******************************************
	//          process Event Mode 
	//
	public void useAsyncSender(boolean b){
		useAsyncSender = b ;
		if(debug ) System.out.println("MasterService: >> useAsyncSender: "+b);
		if(b){
			if(asyncSender == null) asyncSender = new AsyncPacketSender( this , (AsyncSenderSwitch) this , out);
		}else{
			if(asyncSender != null){
				asyncSender.stopSender();
				asyncSender = null ;
			}
		}
	}
	public boolean isAsyncSender(){
		return useAsyncSender ;
	}
	/**
	 * A sender is created only when eventMode and useAsyncSender are both true; a sync-mode
	 * service still stores the useAsyncSender flag but gets no sender.
	 */
	public MasterService( boolean eventMode , boolean useAsyncSender , Socket soc , String id ,
	   String password , 	DataInputStream in , DataOutputStream out							  ){
		if(debug) System.out.println("MasterService: <init>: eventmode=" + eventMode+", useAsyncSender="+useAsyncSender);
		this.demonMaster = true ;
		// Handlers run on separate threads, so the class lock keeps two constructors from taking
		// the same number: with lastSerial at 5, this instance gets 5 and lastSerial becomes 6.
		synchronized( MasterService.class ){ serial = lastSerial++ ; }
		
		this.eventMode = eventMode ;
		
		this.soc = soc ;
		this.id = id ;
		this.password = password ;
		this.in = in ;
		this.out = out ;
		
		this.useAsyncSender = useAsyncSender ;
		
		if(eventMode){
			if(useAsyncSender){
				if(asyncSender==null){
					if(debug) System.out.println("MasterService: <init> : eventMode asyncSender \uc0dd\uc131\uc2dc\ud0b4");
					asyncSender = new AsyncPacketSender( this , (AsyncSenderSwitch) this , out);
				}
			}else{
				if(debug)System.out.println("MasterService: <init>: eventMode \uc784\uc5d0\ub3c4 \ubd88\uad6c\ud558\uace0 asyncSender\ub97c \uc0dd\uc131\ud558\uc9c0 \uc54a\uc74c");
			}
		}
	}
	
	//*******************************************
	//            식별된 id가 admin MasterManager인가 여부
	//
	public boolean isAdminMaster(){
		// Asks the manager again on each call; the admin field only keeps the latest answer.
		admin = manager.isAdminMaster(id);
		if(debug){
			System.out.println("MasterService: isAdminMaseter: from MasterManager : "+admin);
		}
		return admin ;
	}
	
	//************************************************
	//			메니저에게 사용자 체크하도록 나의 
	//			id 와 패스워드를 전달
	public boolean isLoginOK()throws LoginManagerNotFoundException , 
	AuthException , RDPropertiesException , DBPropertiesException ,
	LicenseException
	{
		// Requires setMasterManager to have been called first; without a manager this throws
		// LoginManagerNotFoundException instead of failing on a null manager.
		if(hasMasterManager()){
			return manager.isLoginOK(id,password);
		}else{
			if(debug) System.out.println("MasterService : isLoginOK : MasterManager not linked");
			throw new LoginManagerNotFoundException("MasterService: isLoginOK(): manager was not set.");
		}
	}
	public boolean hasMasterManager(){
		if(manager == null){
			return false ;
		}else{
			return true ;
		}
	}

	
	/**
	 * Each event callback below sends its event unchanged with serial 0.
	 */
	public void connected(UserStatusEvent e) throws Exception {
		if(debug)System.out.println("MasterService: useAsyncSender="+useAsyncSender+": connected: "+e);
		sendPacket( 0 , e );
	}

	public void sent(MailerStatusEvent e) throws Exception {
		sendPacket( 0 , e );
	}

	public void fail(MailerStatusEvent e) throws Exception {
		sendPacket( 0 , e );
	}

	public void disconnected(UserStatusEvent e) throws Exception {
		if(debug)System.out.println("MasterService: disconnected: "+e);
		sendPacket( 0 , e );
	}

	public void scheduleStarted(ScheduleStatusEvent e) throws Exception {
		if(debug)System.out.println("MasterService: scheduleStarted: "+e);
		sendPacket( 0 , e );
	}

	public void scheduleStopped(ScheduleStatusEvent e) throws Exception {
		if(debug)System.out.println("MasterService: scheduleStopped: "+e);
		sendPacket( 0 , e );
	}

	public void leased(ConnectionPoolEvent e) throws Exception {
		if(debug)System.out.println("MasterService: leased: "+e);
		sendPacket( 0 , e );
	}

	public void released(ConnectionPoolEvent e) throws Exception {
		if(debug)System.out.println("MasterService: released: "+e);
		sendPacket( 0 , e );
	}

	public void updated(UpdateEvent e) throws Exception {
		if(debug)System.out.println("MasterService: updated: "+e);
		sendPacket( 0 , e );
	}
	/**
	 * The serial parameter hides the serial field, so the value passed is the one sent, not this
	 * connection's number.
	 */
	public void sendPacket(int serial , RDEvent e )throws IOException{
		super.sendRDEvent( serial , e );
	}
	public void backedUp(BackupEvent e) throws Exception {
		if(debug)System.out.println("MasterService: backedUp: "+e);
		sendPacket( 0 , e );
	}

	public void errorOccurred(ErrorEvent e) throws Exception {
		if(debug)System.out.println("MasterService: errorOccurred: "+e);
		sendPacket( 0 , e );
	}

	public String getID(){
		return id ;
	}
	
	public String getPassword(){
		return password ;
	}
	//  implements  AsycnPacketSenderDataSource 에 따라서 
	//						protocol에 전송을 중지하도록 해야하므로  
	public void stopSendingPacket(){
		close();
	}
	/**
	 * Listeners are removed only for event-mode services that have a manager. Each close swallows
	 * its own exception, so a failure on one stream still closes the rest, and closing the socket
	 * ends a read blocked in run.
	 */
	public void close(){
		if( manager != null && eventMode ){
			removeListeners();
		}
		if(debug)System.out.println("MasterService: close()");
		if(in != null) try{ in.close();}catch(Exception ee){}
		if(out != null) try{ out.close();}catch(Exception ee){}
		if(soc!= null) try{ soc.close();}catch(Exception ee){}
	}
	/**
	 * Blocks the calling thread until the command loop ends.
	 */
	public void startService(){
		run();
	}
	void run(){
		while( !stop ){
			if(debug)
				System.out.println(
						"=================================\r\n"+
						"ready to read command from proxy"
						);
			try{
				// Each call reads and handles one command from the client stream.
				processNetworkCommand(in);
			}catch(EOFException eof){
				if(debug){
					String msg = "MasterService: run: stop " ;
					if(isEventMode()){
						msg += "async " ;
					}else{
						msg += "sync " ;
					}
					msg += "command reading for master proxy. id="+id+". exception="+eof;
					System.out.println(msg);
				}
				break ;
			}catch(Exception e){
				if(debug){
					String msg = "MasterService: run: stop " ;
					if(isEventMode()){
						msg += "async " ;
					}else{
						msg += "sync " ;
					}
					msg += "command reading for master proxy. id="+id+". exception="+e;
					System.out.println(msg);e.printStackTrace();
				}
				break ;
			}
			
		}
		
		// Once stop is set, a later startService on this instance returns at once.
		stop = true ;
	}
	
	protected void finalize(){
super.finalize();
	}
}
