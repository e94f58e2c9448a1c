/*
 * Accepts drops onto the graph in two flavors. Transfers carrying mxGraph's own flavor are
 * imported by the inherited mxGraph handling. Plain strings are wrapped in a GraphDnDData with a
 * scale-corrected drop location and passed to the component's transfer handler adapter. canImport
 * only checks flavors, while importData does the routing.
 */
package com.valnevo.ulc.graph.client.dnd;

import com.valnevo.ulc.graph.client.UIGraphComponent;
import com.mxgraph.swing.handler.mxGraphTransferHandler;
import com.mxgraph.swing.util.mxGraphTransferable;
import com.ulcjava.base.shared.logging.Level;
import com.ulcjava.base.shared.logging.Logger;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.JComponent;

public class GraphTransferHandler extends mxGraphTransferHandler {

    private final static Logger LOG = Logger.getLogger(GraphTransferHandler.class);

    private final UIGraphComponent fGraphComponent;

    /**
     * The wrapped component supplies the view scale, the source id and the adapter for string
     * drops, whichever component the drop lands on.
     */
    public GraphTransferHandler(UIGraphComponent inGraphComponent) {
        fGraphComponent = inGraphComponent;
    }

    @Override
    public boolean canImport(JComponent jComponent, DataFlavor[] dataFlavors) {
        LOG.log(Level.INFO, "GraphTransferHandler.canImport");

        // One matching flavor is enough, and null entries are skipped. An empty array falls
        // through to false.
        for (DataFlavor dataFlavor : dataFlavors) {
            LOG.info("flavor = " + dataFlavor);
            if (dataFlavor != null && dataFlavor.equals(mxGraphTransferable.dataFlavor)) {
                return true;
            } else if (dataFlavor != null && dataFlavor.equals(DataFlavor.stringFlavor)) {
                return true;
            }
        }

        LOG.info("DataFlavor.stringFlavor = " + DataFlavor.stringFlavor);

        return false;
    }

    @Override
    public boolean importData(JComponent jComponent, Transferable transferable) {
        LOG.info("GraphTransferHandler.importData");

        // The mxGraph flavor is tested first, so a transferable that offers both flavors goes
        // through the inherited import.
        if (transferable.isDataFlavorSupported(mxGraphTransferable.dataFlavor)) {
            return super.importData(jComponent, transferable);
        } else {
            try {
                // Both failures of this call are caught below and turn into a false result.
                Object data = transferable.getTransferData(DataFlavor.stringFlavor);

                if (data instanceof String) {

                    // For any other component type nothing is dropped, yet the method still
                    // reaches the final return true.
                    if (jComponent instanceof UIGraphComponent.BasicGraphComponent) {

                        // Because this holds fGraphComponent, getComponentId reports the handler's
                        // own component, not the jComponent argument.
                        GraphDnDData graphDnDData = new GraphDnDData(fGraphComponent, (String)data );
                        final double scale = fGraphComponent.getBasicComponent().getGraph().getView().getScale();

                        // convert the drop location of the transfer handler according to the view scale
                        // Converts the inherited drop location with the view scale, truncating to
                        // int. For example, scale 0.5 and (100, 40) give (200, 80); scale 2 and
                        // (100, 40) give (50, 20).
                        final Point dropLocation = new Point( (int) (location.getX() / scale), (int) (location.getY() / scale) );

                        graphDnDData.setLocation(dropLocation);

                        // The adapter decides from the data's content whether this becomes a
                        // vertex drop or a string drop.
                        fGraphComponent.getTransferHandlerAdapter().handleDrop(graphDnDData);

                    }

                } else {
                    // Non-String data is rejected without touching the graph.
                    return false;
                }

            } catch (UnsupportedFlavorException e) {
                LOG.severe("Drag n' Drop throws UnsupportedFlavorException: " + e.toString());
                return false;
            } catch (IOException e) {
                LOG.severe("Drag n' Drop throws IOException: " + e.toString());
                return false;
            }
        }

        return true;
    }

}
