package common;

/**
 * The loaded model's remote type as the keys request reports it ("Rtype"); 2 marks air
 * conditioners whose state string ends in "X".
 */
public class RemoteConfig {
    public static String Retype = "0";
}
