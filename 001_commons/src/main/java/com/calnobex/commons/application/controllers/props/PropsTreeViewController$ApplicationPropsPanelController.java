/*
 * Page controller whose view is a new, empty LocalizedPanel and whose init and refresh steps do
 * nothing.
 */
package com.calnobex.commons.application.controllers.props;

import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.locale.LocalizedPanel;

public class PropsTreeViewController$ApplicationPropsPanelController extends PanelController {
   protected LocalizedPanel createView() {
      return new LocalizedPanel();
   }

   protected void initController() throws Exception {
   }

   protected void refreshData() throws Exception {
   }
}
