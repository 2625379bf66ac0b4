/*
 * Empty response type that adds nothing to ResponseHandler.
 */
package com.f5.tmui.wizards.handler.HAWizard;

import com.f5.controller.handler.ResponseHandler;

public class HAWizardListResponse extends ResponseHandler {


}
