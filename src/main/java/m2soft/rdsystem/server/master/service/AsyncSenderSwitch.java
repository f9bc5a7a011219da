package m2soft.rdsystem.server.master.service;

/**
 * Callback taking one flag; AsyncPacketSender stores a reference to it.
 */
public interface AsyncSenderSwitch {

    public void useAsyncSender(boolean useAsync);
}
