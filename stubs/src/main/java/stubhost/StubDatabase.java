/*
 * Stand-in for the host server's database: an in-memory H2 database seeded once from
 * stubhost/seed.sql, and one more for each probe, made on first use.
 */
package stubhost;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public final class StubDatabase {

  static {
    try (Connection c = central(); Statement s = c.createStatement()) {
      s.execute("RUNSCRIPT FROM 'classpath:/stubhost/seed.sql'");
    } catch (SQLException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  private StubDatabase() {
  }

  public static Connection central() throws SQLException {
    return DriverManager.getConnection("jdbc:h2:mem:central;DB_CLOSE_DELAY=-1");
  }

  /** The probe's own database, named PROBE_ followed by its region id. */
  public static Connection probe(long regionId) throws SQLException {
    return DriverManager.getConnection("jdbc:h2:mem:probe_" + regionId + ";DB_CLOSE_DELAY=-1");
  }
}
