package m2soft.rdsystem.server.master.service;

/**
 * Owner of a sender; stopSendingPacket is called when the sender stops.
 */
public interface AsyncPacketSenderDataSource {

    public void stopSendingPacket();
    public void clear();

}
