package dbconfig;

/** Database settings; ArchiveInit turns DEBUG on. */
public class DbConfig {
    public static boolean DEBUG = false;
}
