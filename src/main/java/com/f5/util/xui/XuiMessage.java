package com.f5.util.xui;

import com.f5.controller.handler.RequestHandler;
import com.f5.util.NLSEngine;

import javax.servlet.http.HttpServletRequest;

/**
 * Set XUI message in request.
 */
public class XuiMessage {
	
	/**
	 * Name of the message type request attribute.
	 */
	public static final String REQUEST_ATTRIBUTE_MESSAGE_TYPE = "xuiMessageType";
	
	/**
	 * Name of the message title request attribute.
	 */
	public static final String REQUEST_ATTRIBUTE_MESSAGE_TITLE = "xuiMessageTitle";
	
	/**
	 * Name of the message text request attribute.
	 */
	public static final String REQUEST_ATTRIBUTE_MESSAGE_TEXT = "xuiMessageText";
	
	/**
	 * Name of the messgae fadeout parameter.
	 */
	public static final String REQUEST_ATTRIBUTE_MESSAGE_FADEOUT = "xuiMessageFadeout";
	
	/**
	 * Number of milliseconds success messages will be visible by default.
	 */
	public static final int FADEOUT_SUCCESS_DEFAULT = 3000;
	
	/**
	 * Value of the request attribute that will result in no fadeout at all.
	 */
	public static final int FADEOUT_NONE = 0;
	
	/**
	 * Message type for successful messages that will be displayed for a short
	 * time.
	 */
	public static final String MESSAGE_TYPE_SUCCESS = "success";
	
	/**
	 * Message type for loading information.
	 */
	public static final String MESSAGE_TYPE_LOADING = "loading";
	
	/**
	 * Message type for saving information.
	 */
	public static final String MESSAGE_TYPE_SAVING = "saving";
	
	/**
	 * Message type for information that the user has to be made aware of.
	 */
	public static final String MESSAGE_TYPE_WARNING = "warning";
	
	/**
	 * Message type for error that occurred during processing a request.
	 */
	public static final String MESSAGE_TYPE_ERROR = "error";
	
	/**
	 * Message type for simple information.
	 */
	public static final String MESSAGE_TYPE_INFO = "info";
	
	/**
	 * Message type for requesting feedback from a user.
	 */
	public static final String MESSAGE_TYPE_CONFIRM = "confirm";

	/**
	 * Constructor is private since this class should not be instantiated as all
	 * methods are static.
	 */
	private XuiMessage() {
	}

	/**
	 * General method to set XUI message in a request.
	 * 
	 * For a usual alert it is better to use one of the dedicated methods.
	 * 
	 * @param req the request the message attributes should be stored in.
	 * @param type the type of the message.
	 * @param title the title of the message.
	 * @param text the containing text of the message.
	 * @param fadeout number of milliseconds the message should be visible. If
	 *            value is set to 0 the message will stay visible.
	 */
	public static void message(RequestHandler req, String type, String title, String text, int fadeout) {
		// A null request is ignored and nothing is stored.
		if (req != null) {
			req.setRequestValue(REQUEST_ATTRIBUTE_MESSAGE_TYPE, type);
			// Title and text pass through NLSEngine.getString, so callers give keys such as
			// "common.all.Error"; the type is stored as given.
			req.setRequestValue(REQUEST_ATTRIBUTE_MESSAGE_TITLE, NLSEngine.getString(title));
			req.setRequestValue(REQUEST_ATTRIBUTE_MESSAGE_TEXT, NLSEngine.getString(text));
			// The fadeout is stored as given, with no range check.
			req.setRequestValue(REQUEST_ATTRIBUTE_MESSAGE_FADEOUT, fadeout);
		}
	}
	
	/**
	 * Same as the RequestHandler version, but the values become servlet request attributes.
	 */
	public static void message(HttpServletRequest request, String type, String title, String text, int fadeout) {
		if (request != null) {
			// setAttribute replaces earlier values, so only the last message set on a request
			// survives.
			request.setAttribute(REQUEST_ATTRIBUTE_MESSAGE_TYPE, type);
			request.setAttribute(REQUEST_ATTRIBUTE_MESSAGE_TITLE, NLSEngine.getString(title));
			request.setAttribute(REQUEST_ATTRIBUTE_MESSAGE_TEXT, NLSEngine.getString(text));
			// The int is autoboxed, so readers of this attribute get an Integer.
			request.setAttribute(REQUEST_ATTRIBUTE_MESSAGE_FADEOUT, fadeout);
		}
	}

	/**
	 * Simple method to set XUI message in a request.
	 * 
	 * This message will stay visible to the user (no fadeout).
	 * 
	 * @param req the request the message attributes should be stored in.
	 * @param type the type of the message.
	 * @param title the title of the message.
	 * @param text the containing text of the message.
	 */
	public static void message(RequestHandler req, String type, String title, String text) {
		// FADEOUT_NONE, which is 0, keeps the message visible until dismissed.
		message(req, type, title, text, XuiMessage.FADEOUT_NONE);
	}
	
	/**
	 * Keeps the message visible, like the RequestHandler version.
	 */
	public static void message(HttpServletRequest request, String type, String title, String text) {
		message(request, type, title, text, XuiMessage.FADEOUT_NONE);
	}

	/**
	 * Method to set XUI error message in a request.
	 * 
	 * Same as a simple message that will stay visible for the user to dismiss
	 * it.
	 * 
	 * @param req the request the message attributes should be stored in.
	 * @param title the title of the message.
	 * @param text the containing text of the message.
	 */
	public static void error(RequestHandler req, String title, String text) {
		// Errors always use FADEOUT_NONE.
		message(req, MESSAGE_TYPE_ERROR, title, text);
	}
	
	/**
	 * Passes FADEOUT_NONE explicitly, matching the RequestHandler version.
	 */
	public static void error(HttpServletRequest request, String title, String text) {
		message(request, MESSAGE_TYPE_ERROR, title, text, XuiMessage.FADEOUT_NONE);
	}

	/**
	 * Method to set XUI error message in a request.
	 * 
	 * Same as a simple error method but will be used for very simple errors
	 * with fix title (i.e. validation error).
	 * 
	 * @param req the request the message attributes should be stored in.
	 * @param text the containing text of the message.
	 */
	public static void error(RequestHandler req, String text) {
		// The title is the fixed key "common.all.Error"; the text goes through NLSEngine as usual.
		message(req, MESSAGE_TYPE_ERROR, "common.all.Error", text);
	}
	
	/**
	 * Method to set XUI error message in a request.
	 * 
	 * Same as a simple error method but will be used for very simple errors
	 * with fix title (i.e. validation error).
	 * 
	 * @param request the request the message attributes should be stored in.
	 * @param text the containing text of the message.
	 */
	public static void error(HttpServletRequest request, String text) {
		// Same fixed title key as the RequestHandler version.
		message(request, MESSAGE_TYPE_ERROR, "common.all.Error", text);
	}

	/**
	 * Method to set XUI warning message in a request.
	 * 
	 * Same as a simple message that will stay visible for the user to dismiss
	 * it.
	 * 
	 * @param req the request the message attributes should be stored in.
	 * @param title the title of the message.
	 * @param text the containing text of the message.
	 */
	public static void warning(RequestHandler req, String title, String text) {
		// Warnings stay visible, like errors.
		message(req, MESSAGE_TYPE_WARNING, title, text);
	}
	
	/**
	 * Same behaviour as the RequestHandler version.
	 */
	public static void warning(HttpServletRequest request, String title, String text) {
		message(request, MESSAGE_TYPE_WARNING, title, text, XuiMessage.FADEOUT_NONE);
	}

	/**
	 * Method to set XUI warning message in a request.
	 * 
	 * Same as a simple warning method but will be used for very simple warnings
	 * with fix title (i.e. validation warning).
	 * 
	 * @param req the request the message attributes should be stored in.
	 * @param text the containing text of the message.
	 */
	public static void warning(RequestHandler req, String text) {
		// Fixed title key "common.all.Warning".
		message(req, MESSAGE_TYPE_WARNING, "common.all.Warning", text);
	}
	
	/**
	 * Method to set XUI warning message in a request.
	 * 
	 * Same as a simple warning method but will be used for very simple warnings
	 * with fix title (i.e. validation warning).
	 * 
	 * @param request the request the message attributes should be stored in.
	 * @param text the containing text of the message.
	 */
	public static void warning(HttpServletRequest request, String text) {
		// Same fixed title key as the RequestHandler version.
		message(request, MESSAGE_TYPE_WARNING, "common.all.Warning", text);
	}

	/**
	 * Method to set XUI success message in a request.
	 * 
	 * This message will be invisible to the user after certain period of time.
	 * 
	 * @param req the request the message attributes should be stored in.
	 * @param title the title of the message.
	 * @param text the containing text of the message.
	 * @param fadeout time in milliseconds the message should be visible.
	 */
	public static void success(RequestHandler req, String title, String text, int fadeout) {
		// A fadeout of 0 here also keeps the success message visible.
		message(req, MESSAGE_TYPE_SUCCESS, title, text, fadeout);
	}

	/**
	 * Method to set XUI success message in a request with the default fadeout
	 * time.
	 * 
	 * @param req the request the message attributes should be stored in.
	 * @param title the title of the message.
	 * @param text the containing text of the message.
	 */
	public static void success(RequestHandler req, String title, String text) {
		// The default fadeout is FADEOUT_SUCCESS_DEFAULT, 3000 ms, which is three seconds.
		success(req, title, text, FADEOUT_SUCCESS_DEFAULT);
	}
	
	/**
	 * Method to set XUI success message in a request with the default
	 * fix title and success text.
	 * 
	 * @param req the request the message attributes should be stored in.
	 */
	public static void success(RequestHandler req) {
		// Both strings are keys for the generic success title and text.
		success(req, "common.all.Success", "common.alert.success", FADEOUT_SUCCESS_DEFAULT);
	}
	
	/**
	 * Method to set XUI success message in a request with the default fadeout
	 * time and a fix title.
	 * 
	 * @param req the request the message attributes should be stored in.
	 * @param text the containing text of the message.
	 */
	public static void success(RequestHandler req, String text) {
		// Only the title is fixed; the text still passes through NLSEngine.
		success(req, "common.all.Success", text, FADEOUT_SUCCESS_DEFAULT);
	}
	
	/**
	 * Method to set XUI success message in a request.
	 * 
	 * This message will be invisible to the user after certain period of time.
	 * 
	 * @param request the HTTP request.
	 * @param title the title of the message.
	 * @param text the containing text of the message.
	 * @param fadeout time in milliseconds the message should be visible.
	 */
	public static void success(HttpServletRequest request, String title, String text, int fadeout) {
		// Mirrors the RequestHandler success overloads one for one.
		message(request, MESSAGE_TYPE_SUCCESS, title, text, fadeout);
	}

	/**
	 * Method to set XUI success message in a request with the default fadeout
	 * time.
	 * 
	 * @param request the HTTP request.
	 * @param title the title of the message.
	 * @param text the containing text of the message.
	 */
	public static void success(HttpServletRequest request, String title, String text) {
		success(request, title, text, FADEOUT_SUCCESS_DEFAULT);
	}
	
	/**
	 * Method to set XUI success message in a request with the default
	 * fix title and success text.
	 * 
	 * @param request the HTTP request.
	 */
	public static void success(HttpServletRequest request) {
		// Same default keys and three-second fadeout as the RequestHandler version.
		success(request, "common.all.Success", "common.alert.success", FADEOUT_SUCCESS_DEFAULT);
	}
	
	/**
	 * Method to set XUI success message in a request with the default fadeout
	 * time and a fix title.
	 * 
	 * @param request the HTTP request.
	 * @param text the containing text of the message.
	 */
	public static void success(HttpServletRequest request, String text) {
		success(request, "common.all.Success", text, FADEOUT_SUCCESS_DEFAULT);
	}

	/**
	 * Method to set XUI informational message in a request.
	 * 
	 * Same as a simple message that will stay visible for the user to dismiss
	 * it.
	 * 
	 * @param req the request the message attributes should be stored in.
	 * @param title the title of the message.
	 * @param text the containing text of the message.
	 */
	public static void info(RequestHandler req, String title, String text) {
		// Informational messages stay visible until dismissed.
		message(req, MESSAGE_TYPE_INFO, title, text);
	}
	
	public static void info(HttpServletRequest request, String title, String text) {
		// Uses the four-argument overload, so the fadeout is FADEOUT_NONE.
		message(request, MESSAGE_TYPE_INFO, title, text);
	}
}
