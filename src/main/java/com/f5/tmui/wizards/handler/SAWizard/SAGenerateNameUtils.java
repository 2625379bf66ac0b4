package com.f5.tmui.wizards.handler.SAWizard;

import com.f5.model.db.SelectHelper;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * Names the objects that a wizard creates.
 */
public class SAGenerateNameUtils {

	/**
	 * @param suggested The name the wizard would give, such as "vs1_redirect".
	 * @param table The table of such objects.
	 * @param column The table's name column.
	 * @return The suggested name when no row of the table has it in the column, else the first
	 * of suggested + 1, suggested + 2, ... that no row has.
	 * @throws SQLException
	 */
	public static String resolveGeneratedName(String suggested, String table, String column) throws SQLException {
		String name = suggested;
		HashMap where = new HashMap();
		for (int i = 1; ; i++) {
			where.put(column, name);
			ResultSet rs = SelectHelper.selectAllWhere(table, where);
			try {
				if (!rs.next()) {
					return name;
				}
			} finally {
				rs.close();
			}
			name = suggested + i;
		}
	}
}
