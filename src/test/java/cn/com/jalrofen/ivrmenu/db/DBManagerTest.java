/*
 * Runs DBManager against a live database: it creates a caller table, inserts a bound row, reads it
 * back, updates it, deletes it and checks the table is empty.
 */
package cn.com.jalrofen.ivrmenu.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class DBManagerTest {
	@Test
	public void insertUpdateDeleteAndSelect() throws Exception {
		DBManager dbm = new DBManager();
		try {
			dbm.executeUpdate("create table caller (id int primary key, name varchar(32))");
			// Both values are bound as strings, including the id "7" for an int column.
			assertTrue(dbm.execSqlWithParams("insert into caller values (?, ?)",
					new ArrayList(Arrays.asList("7", "Ann"))));
			assertEquals("Ann", name(dbm));
			dbm.update("update caller set name = 'Bob' where id = 7");
			assertEquals("Bob", name(dbm));
			dbm.delete("delete from caller where id = 7");
			assertFalse(dbm.select("select name from caller").next());
		} finally {
			dbm.executeUpdate("drop table caller");
			dbm.closeConnection();
		}
	}

	/**
	 * Reads the name of row 7 and fails the test if that row is absent.
	 */
	private static String name(DBManager dbm) throws Exception {
		ResultSet rs = dbm.select("select name from caller where id = 7");
		assertTrue(rs.next());
		return rs.getString(1);
	}
}
