/*
 * Opens a database connection when constructed and keeps one shared Statement that executeQuery,
 * select, update, insert and delete all run through. The last ResultSet from executeQuery is held
 * in a field, so a caller reads it, then calls closeConnection to close the result set, statement
 * and connection together. execSqlWithParams instead binds string parameters on its own
 * PreparedStatement over the same connection.
 */
package cn.com.jalrofen.ivrmenu.db;

import cn.com.jalrofen.cc.common.db.DBConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.naming.Context;
import javax.sql.DataSource;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class DBManager {
	static Logger loger = Logger.getLogger(DBManager.class);
	Context initContext = null;
	Context envContext = null;
	DataSource ds = null;
	LogManager logManager = new LogManager();
	private Connection conn = null;
	private ResultSet rs = null;
	private Statement stmt = null;
	private String username = "";
	private String password = "";
	private String driver = "";
	private String url = "";

	public DBManager() throws SQLException {
		connectDatabase();
	}

	/**
	 * Any failure, including non-SQL exceptions, is logged and rethrown as SQLException with the
	 * cause attached, so construction fails with only SQLException.
	 */
	private void connectDatabase() throws SQLException {
		try {
			conn = DBConnection.getConnection("informix_ds");
			stmt = conn.createStatement();
		} catch (Exception e) {
			System.out.println("db connect error");
			loger.error(e);
			e.printStackTrace();
			throw new SQLException("db connect error", e);
		}
	}

	/**
	 * Closes in the reverse order of creation; if one close throws, the later ones are skipped.
	 */
	public void closeConnection() throws SQLException {
		if (rs != null) {
			rs.close();
		}

		if (stmt != null) {
			stmt.close();
		}

		if (conn != null) {
			conn.close();
		}
	}

	/**
	 * Returns true whenever no exception is thrown; the affected row count is discarded.
	 */
	public boolean executeUpdate(String sql) throws SQLException {
		stmt.executeUpdate(sql);
		return true;
	}

	/**
	 * The shared Statement is reused, so per JDBC a new query closes the ResultSet returned by the
	 * previous one.
	 */
	public ResultSet executeQuery(String sql) throws SQLException {
		rs = stmt.executeQuery(sql);
		return rs;
	}

	public java.sql.Connection getConnection() {
		return conn;
	}

	public java.sql.Statement getStatement() {
		return stmt;
	}

	public java.sql.ResultSet getResultSet() {
		return rs;
	}

	public boolean update(String sql) throws SQLException {
		return executeUpdate(sql);
	}

	public boolean delete(String sql) throws SQLException {
		return executeUpdate(sql);
	}

	public boolean insert(String sql) throws SQLException {
		return executeUpdate(sql);
	}

	/**
	 * Element i of params is cast to String and bound to placeholder i+1; a non-String element
	 * throws ClassCastException. The statement is closed in finally even on failure.
	 */
	public boolean execSqlWithParams(String sql, ArrayList params)
			throws SQLException {
		PreparedStatement pstmt = conn.prepareStatement(sql);
		try {
			for (int i = 0; i < params.size(); i++) {
				pstmt.setString(i + 1, (String) params.get(i));
			}
			pstmt.executeUpdate();
			return true;
		} finally {
			pstmt.close();
		}
	}

	public java.sql.ResultSet select(String sql) throws SQLException {
		return executeQuery(sql);
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
