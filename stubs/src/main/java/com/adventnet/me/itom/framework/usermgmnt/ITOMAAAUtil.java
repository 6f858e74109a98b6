/*
 * Stand-in for the host server's authorization utility: reads roles and permissions from the
 * stand-in database (stubhost.StubDatabase). The permission check answers for the user signed in
 * on the current request, which stubhost.RequestUser binds to the request thread.
 */
package com.adventnet.me.itom.framework.usermgmnt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import stubhost.RequestUser;
import stubhost.StubDatabase;

public class ITOMAAAUtil {

  /** Permissions that keep a holder from the administrator-only pages. */
  public static final String[] RESTRICTION_PERMISSIONS = {"ReadOnlyAccess", "RestrictedAdmin"};

  public static boolean isCustomRole(String roleName) throws SQLException {
    try (Connection c = StubDatabase.central();
        PreparedStatement ps = c.prepareStatement("SELECT custom FROM roles WHERE name = ?")) {
      ps.setString(1, roleName);
      try (ResultSet rs = ps.executeQuery()) {
        return rs.next() && rs.getBoolean(1);
      }
    }
  }

  /** Whether the user of the current request holds any of the given permissions. */
  public static boolean checkUserHasAnyPermission(String... permissions) throws SQLException {
    List<String> wanted = Arrays.asList(permissions);
    try (Connection c = StubDatabase.central();
        PreparedStatement ps = c.prepareStatement(
            "SELECT permission FROM user_permissions WHERE user_id = ?")) {
      ps.setObject(1, RequestUser.current());
      try (ResultSet rs = ps.executeQuery()) {
        while (rs.next()) {
          if (wanted.contains(rs.getString(1))) {
            return true;
          }
        }
      }
    }
    return false;
  }
}
