/*
 * Reads db.properties from the classpath on every call and opens a JDBC connection for one named
 * data source, loading its driver class first and then passing its url, username and password to
 * DriverManager.
 */
package cn.com.jalrofen.cc.common.db;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * Opens connections to the data sources named in db.properties on the classpath. Each data source
 * has the keys name.driver, name.url, name.username and name.password.
 */
public class DBConnection {
	public static Connection getConnection(String name) throws Exception {
		Properties props = new Properties();
		InputStream in = DBConnection.class.getResourceAsStream("/db.properties");
		try {
			props.load(in);
		} finally {
			in.close();
		}
		// Loading the driver class by name registers it for drivers that do not self-register.
		Class.forName(props.getProperty(name + ".driver"));
		return DriverManager.getConnection(props.getProperty(name + ".url"),
				props.getProperty(name + ".username"), props.getProperty(name
						+ ".password"));
	}
}
