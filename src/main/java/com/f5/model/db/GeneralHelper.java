package com.f5.model.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Transactions and validation-only mode on this thread's connection. While validation-only is
 * on, the database checks each statement but keeps nothing: endTransaction rolls back, and a
 * statement outside a transaction is rolled back at once.
 */
public class GeneralHelper
{
	private static final ThreadLocal validationOnly = new ThreadLocal();

	/**
	 * @param trueOrFalse "TRUE" turns validation-only on, "FALSE" off.
	 * @throws SQLException
	 */
	public static void setValidationOnly(String trueOrFalse) throws SQLException
	{
		validationOnly.set(Boolean.valueOf(trueOrFalse));
	}

	static boolean isValidationOnly()
	{
		return Boolean.TRUE.equals(validationOnly.get());
	}

	public static void startTransaction() throws SQLException
	{
		DBConnection.getConnection().setAutoCommit(false);
	}

	/**
	 * Commits the transaction, or rolls it back while validation-only is on.
	 *
	 * @throws SQLException
	 */
	public static void endTransaction() throws SQLException
	{
		Connection connection = DBConnection.getConnection();
		if (isValidationOnly())
			connection.rollback();
		else
			connection.commit();
		connection.setAutoCommit(true);
	}

	/**
	 * Rolls the transaction back.
	 *
	 * @throws SQLException
	 */
	public static void killTransaction() throws SQLException
	{
		Connection connection = DBConnection.getConnection();
		connection.rollback();
		connection.setAutoCommit(true);
	}
}
