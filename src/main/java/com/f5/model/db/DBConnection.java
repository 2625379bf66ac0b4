package com.f5.model.db;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.tools.RunScript;

/**
 * The connection of this thread to the configuration database. An embedded H2 database stands
 * in for the configuration server: its JDBC URL is the system property f5.db.url, by default an
 * in-memory database, and the schema in schema.sql is run on first use when its tables are
 * absent.
 */
public class DBConnection
{
	public static final String URL_PROPERTY = "f5.db.url";
	public static final String DEFAULT_URL = "jdbc:h2:mem:config;DB_CLOSE_DELAY=-1";

	private static final ThreadLocal connections = new ThreadLocal();

	/**
	 * @return This thread's connection, opened on first use.
	 * @throws SQLException
	 */
	static Connection getConnection() throws SQLException
	{
		Connection connection = (Connection) connections.get();
		if (connection == null)
		{
			connection = DriverManager.getConnection(System.getProperty(URL_PROPERTY, DEFAULT_URL));
			createSchema(connection);
			connections.set(connection);
		}
		return connection;
	}

	private static synchronized void createSchema(Connection connection) throws SQLException
	{
		if (!connection.getMetaData().getTables(null, connection.getSchema(), "SELFIP", null).next())
		{
			RunScript.execute(connection, new InputStreamReader(
					DBConnection.class.getResourceAsStream("/schema.sql"), StandardCharsets.UTF_8));
		}
	}

	/**
	 * Runs a prepared statement on this thread's connection. While validation-only is on
	 * outside a transaction, the statement is rolled back at once.
	 *
	 * @param sql    The statement, with a ? for each value.
	 * @param values The values, bound as parameters in order.
	 * @return The ResultSet, or null when the statement gives none.
	 * @throws SQLException
	 */
	public static ResultSet execute(String sql, Object[] values) throws SQLException
	{
		Connection connection = getConnection();
		boolean undo = GeneralHelper.isValidationOnly() && connection.getAutoCommit();
		if (undo)
			connection.setAutoCommit(false);
		try
		{
			PreparedStatement statement = connection.prepareStatement(sql);
			for (int i = 0; i < values.length; i++)
			{
				statement.setObject(i + 1, values[i]);
			}
			if (statement.execute())
			{
				statement.closeOnCompletion();
				return statement.getResultSet();
			}
			statement.close();
			return null;
		}
		finally
		{
			if (undo)
			{
				connection.rollback();
				connection.setAutoCommit(true);
			}
		}
	}

	/**
	 * @param name A table name, in any case.
	 * @return The database's own name of the table.
	 * @throws SQLException when the database has no such table.
	 */
	static String tableName(String name) throws SQLException
	{
		ResultSet rs = execute("SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES"
				+ " WHERE TABLE_SCHEMA = CURRENT_SCHEMA AND UPPER(TABLE_NAME) = UPPER(?)", new Object[] { name });
		if (!rs.next())
			throw new SQLException("Unknown table: " + name);
		return rs.getString(1);
	}

	/**
	 * @param table A table name as tableName returns it.
	 * @param name  A column name, in any case.
	 * @return The database's own name of the column.
	 * @throws SQLException when the table has no such column.
	 */
	static String columnName(String table, String name) throws SQLException
	{
		ResultSet rs = execute("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = CURRENT_SCHEMA"
				+ " AND TABLE_NAME = ? AND UPPER(COLUMN_NAME) = UPPER(?)", new Object[] { table, name });
		if (!rs.next())
			throw new SQLException("Unknown column of " + table + ": " + name);
		return rs.getString(1);
	}

	/**
	 * @return The name quoted for SQL.
	 */
	static String quote(String name)
	{
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}
}
