/*
 * An abstract dialog controller that holds one ChartData and hands it out through the
 * ChartDataProvider interface. The constructor keeps the content class, and initController later
 * installs it as the dialog's content pane. setChartData stores new data and then calls
 * invalidateData, so the data is in place before any refresh that follows reads it through
 * getChartData. refreshData does nothing here, and the dialog size is fixed once its view is
 * created.
 */
package com.calnobex.commons.gui.chart.controllers;

import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.controllers.OkDialogController;
import com.calnobex.commons.gui.chart.data.ChartData;
import com.calnobex.commons.gui.chart.data.providers.ChartDataProvider;
import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.UiUtil;

public abstract class ChartDialogController extends OkDialogController implements ChartDataProvider {

    private ChartData chartData;
    private Class contentClass;
    /**
     * Resource key text for the dialog. It is assigned once, in the static block at the end of the
     * class.
     */
    private static final String contentClassName;

    protected ChartDialogController(Class contentClass) {
        // The key is built from the static constant, which the class initializer sets before any
        // constructor runs.
        super(new CommonsStringKey(contentClassName), true);
        this.contentClass = contentClass;
    }

    @Override
    protected void viewCreated(LocalizedDialog dialog) {
        // The height is fixed at 480, and the width is derived from that same 480 by
        // UiUtil.getGoldenSectionWidth.
        dialog.setSize(UiUtil.getGoldenSectionWidth(480), 480);
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void initController() throws InitControllerException {
        // This uses the class passed to the constructor, so subclasses choose the content without
        // overriding this method.
        setContentPane(contentClass);
    }

    public void setChartData(ChartData chartData) {
        this.chartData = chartData;
        // The field is assigned before invalidateData runs, so code reacting to the invalidation
        // reads the new data.
        invalidateData();
    }

    @Override
    public ChartData getChartData() {
        return chartData;
    }

    static {
        // decodes the obfuscated string constant
        char[] chars = "".toCharArray();
        // Each character is XORed with a key picked by its position modulo 5, and the result is
        // interned.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 82;
                    break;
                case 1:
                    key = 46;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 47;
                    break;
                default:
                    key = 115;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }

        contentClassName = (new String(chars)).intern();
    }
}
