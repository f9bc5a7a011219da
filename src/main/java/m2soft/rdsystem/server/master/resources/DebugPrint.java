/*
 * Writes timestamped console messages for the server manager. Both print overloads prefix the
 * value with getCurTimeStr and pass the line to println, which writes to the shared out stream;
 * getOnlyCurTimeStr builds the same bracketed stamp without the name suffix.
 */
package m2soft.rdsystem.server.master.resources;

import java.io.PrintStream;
import java.util.Calendar;

public class DebugPrint {

    /**
     * getCurTimeStr appends this after the timestamp, so every print line carries it.
     */
    static String name = "RDServer manager";

    /**
     * Every method writes here, so reassigning it redirects all output.
     */
    static PrintStream out = System.out;

    public static void print(String msg) {
        println(getCurTimeStr() + " " + msg);
    }

    public static void print(int intData) {
        println(getCurTimeStr() + " " + intData);
    }

    public static void println(String msg) {
        out.println(msg);
    }

    public static String getCurTimeStr() {
        Calendar rightNow = Calendar.getInstance();
        StringBuffer datebuf = new StringBuffer();
        datebuf.append("[");
        datebuf.append(rightNow.get(rightNow.YEAR));
        datebuf.append("-");
        datebuf.append((rightNow.get(rightNow.MONTH) + 1));        //0~11
        datebuf.append("-");
        datebuf.append(rightNow.get(rightNow.DAY_OF_MONTH));
        // AM_PM goes with the 12-hour HOUR field below, so noon prints as "PM 0" and 1 pm as "PM
        // 1". No field is zero padded, so minute 5 prints as 5.
        if (rightNow.get(rightNow.AM_PM) == Calendar.PM)
            datebuf.append(" PM ");
        else
            datebuf.append(" AM ");
        datebuf.append(rightNow.get(rightNow.HOUR));
        datebuf.append(":");
        datebuf.append(rightNow.get(rightNow.MINUTE));
        datebuf.append(":");
        datebuf.append(rightNow.get(rightNow.SECOND));
        datebuf.append("] ");
        datebuf.append(name);
        datebuf.append(">> ");
        return datebuf.toString();
    }

    /**
     * Same stamp as getCurTimeStr but without the name and ">> " suffix.
     */
    public static String getOnlyCurTimeStr() {
        Calendar rightNow = Calendar.getInstance();
        StringBuffer datebuf = new StringBuffer();
        datebuf.append("[");
        datebuf.append(rightNow.get(rightNow.YEAR));
        datebuf.append("-");
        datebuf.append((rightNow.get(rightNow.MONTH) + 1));        //0~11
        datebuf.append("-");
        datebuf.append(rightNow.get(rightNow.DAY_OF_MONTH));
        if (rightNow.get(rightNow.AM_PM) == Calendar.PM)
            datebuf.append(" PM ");
        else
            datebuf.append(" AM ");
        datebuf.append(rightNow.get(rightNow.HOUR));
        datebuf.append(":");
        datebuf.append(rightNow.get(rightNow.MINUTE));
        datebuf.append(":");
        datebuf.append(rightNow.get(rightNow.SECOND));
        datebuf.append("] ");
        return datebuf.toString();
    }
}
