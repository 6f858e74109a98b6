/*
 * Stand-in for the host server's user utility: reads users and their roles from the stand-in
 * database (stubhost.StubDatabase).
 */
package com.adventnet.me.opmanager.server.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import stubhost.StubDatabase;

public class UserUtil {

  private static final UserUtil INSTANCE = new UserUtil();

  public static UserUtil getInstance() {
    return INSTANCE;
  }

  /** The user's role names, first role first. */
  public List<String> getRoleListForUser(long userId) throws SQLException {
    List<String> roles = new ArrayList<>();
    try (Connection c = StubDatabase.central();
        PreparedStatement ps = c.prepareStatement(
            "SELECT role_name FROM user_roles WHERE user_id = ? ORDER BY position")) {
      ps.setLong(1, userId);
      try (ResultSet rs = ps.executeQuery()) {
        while (rs.next()) {
          roles.add(rs.getString(1));
        }
      }
    }
    return roles;
  }

  public boolean isAllModulesEnabled(long userId) throws SQLException {
    try (Connection c = StubDatabase.central();
        PreparedStatement ps = c.prepareStatement("SELECT all_modules FROM users WHERE id = ?")) {
      ps.setLong(1, userId);
      try (ResultSet rs = ps.executeQuery()) {
        return rs.next() && rs.getBoolean(1);
      }
    }
  }
}
