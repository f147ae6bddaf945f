/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package net.galtenex.gongwucang;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="net.galtenex.gongwucang.permission.JPUSH_MESSAGE";
  }
}
