/*
 * Stand-in for the host server's edition flags, so that the Submit Query page can run outside the
 * host. Each flag is read from the system property of the same name at start (false when unset).
 */
package com.adventnet.nms.util;

public class NmsUtil {

  public static boolean isMSPCentral = Boolean.getBoolean("isMSPCentral");

  public static boolean isOPMEEUnifiedConsoleView = Boolean.getBoolean("isOPMEEUnifiedConsoleView");

  public static boolean isOPMCentral = Boolean.getBoolean("isOPMCentral");
}
