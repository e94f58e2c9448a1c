/*
 * An abstract panel controller that shows a chart and fills it from a ChartDataProvider.
 * createView asks the subclass for a ChartComponent, keeps it, and wraps it in a ChartPanelView.
 * refreshData finds the provider by a class that is looked up by name on first use and then cached
 * in a static field, and it passes that provider's ChartData to the kept component. createView
 * must run before refreshData, because chartComponent is only assigned in createView and
 * refreshData dereferences it.
 */
package com.calnobex.commons.gui.chart.controllers;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.chart.data.ChartData;
import com.calnobex.commons.gui.chart.data.providers.ChartDataProvider;
import com.calnobex.commons.gui.chart.views.ChartComponent;
import com.calnobex.commons.gui.chart.views.ChartPanelView;
import com.calnobex.commons.gui.locale.LocalizedPanel;

public abstract class ChartPanelController extends PanelController {
    private ChartPanelView chartView;
    private ChartComponent chartComponent;
    /**
     * Shared by every instance: it is filled on the first refreshData call and reused after that.
     */
    static Class providerClass;
    public static int createCount;
    /**
     * Fully qualified name of the provider class, set once in the static block.
     */
    private static final String providerClassName;

    @Override
    protected LocalizedPanel createView() {
        int count = createCount;
        // The component is kept in a field because refreshData later pushes data into this same
        // instance.
        this.chartComponent = this.createChartComponent();
        this.chartView = new ChartPanelView(this.chartComponent);
        ChartPanelView view = this.chartView;
        if (Controller.flowCounter != 0) {
            count++;
            createCount = count;
        }
        return view;
    }

    /**
     * Subclasses supply the concrete chart component, which is called once per createView call.
     */
    protected abstract ChartComponent createChartComponent();

    @Override
    protected void initController() throws Exception {
    }

    @Override
    protected void refreshData() {
        int count = createCount;
        // The first call loads the class by name and stores it in providerClass, and later calls
        // skip the lookup. The cast requires the returned provider to implement ChartDataProvider.
        ChartData chartData = ((ChartDataProvider) this.getProvider(providerClass == null ? (providerClass = loadClass(providerClassName)) : providerClass)).getChartData();
        this.chartComponent.setChartData(chartData);
        if (count != 0) {
            Controller.flowCounter++;
        }
    }

    /**
     * Wraps ClassNotFoundException in an unchecked NoClassDefFoundError that keeps the original as
     * its cause, so callers need no checked exception handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) (new NoClassDefFoundError().initCause(e));
        }
    }

    static {
        // decodes the obfuscated string constant
        char[] chars = "".toCharArray();
        // Same per-character XOR scheme with a key that repeats every five positions, and the
        // result is interned.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 67;
                    break;
                case 1:
                    key = 10;
                    break;
                case 2:
                    key = 44;
                    break;
                case 3:
                    key = 117;
                    break;
                default:
                    key = 103;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }

        providerClassName = (new String(chars)).intern();
    }
}
