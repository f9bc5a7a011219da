/*
 * Holds one process-wide set of localized messages and fonts. Callers get the single instance from
 * getInstance and must call setLanguage before any lookup. setLanguage picks an encoding and a
 * properties file by language, loads that file from the classpath into p, and chooses a default
 * font. getString, getInt and the getFont family then read that state. The static getCurTimeStr
 * helpers format a Calendar and use no instance state.
 */
package m2soft.rdsystem.server.master.resources;

import java.awt.Font;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Properties;

import javax.swing.ImageIcon;

public class ResourceMessages {

    public static boolean debug = false;

    private String prop_messagepath;

    /**
     * Null until setLanguage loads a file; getString and getInt catch the resulting exception and
     * return their defaults.
     */
    private Properties p = null;

    private String language = null;

    /**
     * Charset name getString uses to re-decode values; set together with prop_messagepath.
     */
    private String encode = null;

    static final String KOREAN = "korean";

    static final String JAPANESE = "japanese";

    static final String ENGLISH = "english";

    private static ResourceMessages instance = null;

    private Font font;

    int type = 0;

    private ResourceMessages() {

    }

    public String getLanguage() {
        return language;
    }

    /**
     * Returns the shared instance.
     *
     * @return  ResourceMessages
     */
    public static ResourceMessages getInstance() {
        // Double-checked creation: the unlocked test skips locking once the instance exists, and
        // the test inside the lock stops two threads from both constructing it. The lock is the
        // Class object that findClass finds, cached in resourceMessagesClass.
        if (instance == null) {
            Class c;
            if (resourceMessagesClass == null) {
                c = findClass("m2soft.rdsystem.server.master.resources.ResourceMessages");
                resourceMessagesClass = c;
            } else {
                c = resourceMessagesClass;
            }
            synchronized (c) {
                if (instance == null) {
                    instance = new ResourceMessages();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the message for the given key, or the key itself if none is found.
     *
     * @param  m - The message key.
     *
     * @return  String
     */
    public String getString(String m) {
        String r = null;
        try {
            // Properties.load reads the file as ISO-8859-1, so each char holds one raw file byte;
            // turning the chars back into bytes and decoding them with encode gives the real text,
            // so two EUC_KR bytes become one Korean character. A missing key returns m itself,
            // which is re-decoded the same way.
            r = p.getProperty(m, m);
            if (r != null) {
                r = new String(r.getBytes("8859_1"), encode);
            }
        } catch (Exception e) {
            // Also covers p still being null before setLanguage and an unsupported encoding name.
            r = m;
        }
        return r;
    }

    /**
     * Returns the integer value for the given key, or 0 if none is found.
     *
     * @param  m - The message key.
     */
    public int getInt(String m) {
        String r = null;
        try {
            // A missing key gives "0"; the value must be a decimal integer, otherwise new Integer
            // throws NumberFormatException to the caller.
            r = p.getProperty(m, "0");
        } catch (Exception e) {
            r = "0";
        }
        if (r == null) {
            return 0;
        }
        Integer m_int = new Integer(r);
        return m_int.intValue();
    }

    /**
     * Returns the ImageIcon.
     *
     * @param  fname - The name of Icon.
     *
     * @return  ImageIcon
     */
    public ImageIcon getIcon(String fname) {
        ImageIcon reticon;
        try {
            // getResource returns null for a missing image and the ImageIcon constructor then
            // throws, so the catch returns an empty icon.
            reticon = new ImageIcon(this.getInstance().getClass().getResource("/m2soft/rdsystem/manager4/resources/images/" + fname));
        } catch (Exception e) {
            reticon = new ImageIcon();
        }
        return reticon;
    }

    /**
     * Returns the Font.
     */
    public Font getFont() {
        return this.font;
    }

    /**
     * Returns the Font.
     */
    public Font getFont(int size) {
        // Style 0 is Font.PLAIN.
        return getFont(size, 0);
    }

    /**
     * Returns the Font.
     */
    public Font getStyleFont(int style) {
        // Uses size 12, the size setLanguage uses for the default font.
        return getFont(12, style);
    }

    /**
     * Returns the Font.
     */
    public Font getFont(int size, int style) {
        Font font;
        // language must already be set by setLanguage; Japanese and any other value fall through
        // to the Default family.
        if (this.language.equals(ResourceMessages.KOREAN)) {
            font = new Font("굴림", style, size);
        } else if (this.language.equals(ResourceMessages.ENGLISH)) {
            font = new Font("Tahoma", style, size);
        } // need japanese
        else {
            font = new Font("Default", style, size);
        }
        return font;
    }

    public static String getCurTimeStr() {
        Calendar rightNow = Calendar.getInstance();
        return getCurTimeStr(rightNow);
    }

    /**
     * Same layout as the DebugPrint stamp but without brackets or suffix; 9:05:03 PM prints as "PM
     * 9:5:3" after the date because no field is zero padded.
     */
    public static String getCurTimeStr(Calendar ins) {
        StringBuffer datebuf = new StringBuffer();
        datebuf.append(ins.get(ins.YEAR));
        datebuf.append("-");
        datebuf.append((ins.get(ins.MONTH) + 1));        //0~11
        datebuf.append("-");
        datebuf.append(ins.get(ins.DAY_OF_MONTH));
        if (ins.get(ins.AM_PM) == Calendar.PM)
            datebuf.append(" PM ");
        else
            datebuf.append(" AM ");
        datebuf.append(ins.get(ins.HOUR));
        datebuf.append(":");
        datebuf.append(ins.get(ins.MINUTE));
        datebuf.append(":");
        datebuf.append(ins.get(ins.SECOND));
        return datebuf.toString();
    }

    /**
     * set the language of the resource.
     *
     * @param  language - the language of the resource.
     */
    public void setLanguage(String language) {
        // Null selects English. An unknown name is kept as the language but loads the English file
        // with 8859_1, and both font paths then use the Default family for it.
        if (language != null) {
            this.language = language;
            if (language.equals(ResourceMessages.KOREAN)) {
                encode = "EUC_KR";
                prop_messagepath = "message_kr.properties";
            } else if (language.equals(ResourceMessages.JAPANESE)) {
                encode = "UTF-8";
                prop_messagepath = "message_ja.properties";
            } else {
                encode = "8859_1";
                prop_messagepath = "message_en.properties";
            }
        } else {
            this.language = ResourceMessages.ENGLISH;
            encode = "8859_1";
            prop_messagepath = "message_en.properties";
        }

        try {
            InputStream input = this.getClass().getResourceAsStream("/m2soft/rdsystem/server/master/resources/" + prop_messagepath);
            // A missing file is only logged; p keeps its earlier table, or stays null on the first
            // call.
            if (input == null) {
                DebugPrint.print(prop_messagepath + " file can't read");
            } else {
                BufferedInputStream breader = new BufferedInputStream(input);
                p = new Properties();
                p.load(breader);
                breader.close();
            }
        } catch (java.io.IOException e) {
            DebugPrint.print(prop_messagepath + " file cant't read");
        } catch (Exception ee) {
            DebugPrint.print(ee.getMessage());
        }

        // The default font is rebuilt on every call, even when loading the file failed.
        if (this.language.equals(ResourceMessages.KOREAN)) {
            font = new Font("굴림", Font.PLAIN, 12);
        } else if (this.language.equals(ResourceMessages.ENGLISH)) {
            font = new Font("Tahoma", Font.PLAIN, 12);
        } else if (this.language.equals(ResourceMessages.JAPANESE)) {
            font = new Font("MS P明朝", Font.PLAIN, 12);
        } else {
            font = new Font("Default", Font.PLAIN, 12);
        }

    }

    static Class resourceMessagesClass;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, so getInstance declares no checked
     * exception.
     */
    static Class findClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException notFound) {
            throw new NoClassDefFoundError(notFound.getMessage());
        }
    }
}
