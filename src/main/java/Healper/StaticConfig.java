package Healper;

/**
 * Values shared by the chat screens.
 */
public class StaticConfig {
    /** Id of the signed-in user; ChatActivity sets it from the "User_id" setting. */
    public static String UID = "";
    /** Avatar value that stands for "no picture". */
    public static String STR_DEFAULT_BASE64 = "default";
}
