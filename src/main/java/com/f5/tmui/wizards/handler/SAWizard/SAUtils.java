package com.f5.tmui.wizards.handler.SAWizard;

import com.f5.controller.handler.ResponseHandler;
import com.f5.mcp.schema.ltm.LtmModule;
import com.f5.model.db.SelectHelper;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * Helpers shared by the wizard handlers.
 */
public class SAUtils {

	/**
	 * @return Whether the configuration holds a self IP.
	 * @throws SQLException
	 */
	public static boolean hasSelfIP() throws SQLException {
		ResultSet rs = SelectHelper.selectAllWhere(LtmModule.SelfIp.name(), new HashMap());
		try {
			return rs.next();
		} finally {
			rs.close();
		}
	}

	/**
	 * @return The screen name of the page that the response stands for, as the controller
	 * names pages.
	 */
	public static String getCurrentScreen(ResponseHandler response) {
		return response.getName();
	}
}
