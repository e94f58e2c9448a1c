/*
 * Client-side half of a ULC graph editor built on the JGraphX Swing component. createBasicObject
 * receives the graph, a map of port colors and a drop adapter, and builds the inner
 * BasicGraphComponent, which does the Swing work. BasicGraphComponent wires key listeners for
 * delete, copy and paste, mouse listeners for double-click and popup, and model listeners that
 * re-validate and refresh the graph unless a bulk update is running. Validation recolors ports
 * from their cardinality constraints and sends per-port errors to the server half through
 * invokeULC. Drops, double-clicks, expand-icon clicks and image exports are forwarded the same
 * way, while the outer class adds hierarchical layout and shape-based vertex resizing.
 */
package com.valnevo.ulc.graph.client;

import com.valnevo.ulc.graph.client.copypaste.CellTransferData;
import com.valnevo.ulc.graph.client.copypaste.CellTransferable;
import com.valnevo.ulc.graph.client.dnd.GraphDnDData;
import com.valnevo.ulc.graph.client.dnd.GraphTransferHandler;
import com.valnevo.ulc.graph.client.dnd.UIGraphTransferHandlerAdapter;
import com.valnevo.ulc.graph.client.layout.IVertexCustomizationStrategy;
import com.valnevo.ulc.graph.client.layout.VertexCustomizationStrategyFactory;
import com.valnevo.ulc.graph.client.layout.hierarchical.HierarchicalLayout;
import com.valnevo.ulc.graph.client.model.cell.Edge;
import com.valnevo.ulc.graph.client.model.cell.GraphElement;
import com.valnevo.ulc.graph.client.model.cell.Port;
import com.valnevo.ulc.graph.client.model.cell.Vertex;
import com.valnevo.ulc.graph.client.model.cell.VertexExpandIcon;
import com.valnevo.ulc.graph.client.util.JGraphStyleUtils;
import com.valnevo.ulc.graph.shared.CollapseState;
import com.valnevo.ulc.graph.shared.PortColor;
import com.valnevo.ulc.graph.shared.PortConstraint;
import com.mxgraph.io.mxCodec;
import com.mxgraph.layout.mxGraphLayout;
import com.mxgraph.model.mxCell;
import com.mxgraph.model.mxICell;
import com.mxgraph.model.mxIGraphModel;
import com.mxgraph.swing.handler.mxCellHandler;
import com.mxgraph.swing.handler.mxGraphHandler;
import com.mxgraph.swing.handler.mxGraphTransferHandler;
import com.mxgraph.swing.handler.mxRubberband;
import com.mxgraph.swing.handler.mxVertexHandler;
import com.mxgraph.swing.mxGraphComponent;
import com.mxgraph.swing.util.mxICellOverlay;
import com.mxgraph.util.mxCellRenderer;
import com.mxgraph.util.mxConstants;
import com.mxgraph.util.mxEventObject;
import com.mxgraph.util.mxEventSource;
import com.mxgraph.util.mxPoint;
import com.mxgraph.util.mxUtils;
import com.mxgraph.view.mxCellState;
import com.mxgraph.view.mxGraph;
import com.mxgraph.view.mxGraphView;
import com.ulcjava.base.client.UIComponent;
import com.ulcjava.base.client.dnd.NoDropTarget;
import com.ulcjava.base.shared.logging.Level;
import com.ulcjava.base.shared.logging.Logger;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.TransferHandler;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;

public class UIGraphComponent extends UIComponent {
    private static final Logger LOG = Logger.getLogger(UIGraphComponent.class);
    /**
     * Set in createBasicObject and used by the paste key handler to add copied vertices and edges.
     */
    protected UIGraph fUiGraph;
    /**
     * Receives the vertex of a drop in importCells; while null, drops are only logged.
     */
    protected UIGraphTransferHandlerAdapter fTransferHandlerAdapter;

    @NotNull
    protected Object createBasicObject(Object[] inArguments) {
        // Expects [0] the UIGraph, [1] a PortColor-to-color-string map and [2] the drop adapter;
        // each must be non-null or an IllegalArgumentException is thrown before any field is set.
        if (inArguments[0] == null) {
            throw new IllegalArgumentException("Parameter inArguments[0] cannot be null. Should be the Graph.");
        }
        if (inArguments[1] == null) {
            throw new IllegalArgumentException("Parameter inArguments[1] cannot be null.");
        }
        if (inArguments[2] == null) {
            throw new IllegalArgumentException("Parameter inArguments[2] cannot be null. Should be the TransferHandlerAdapter");
        }

        // The fields are assigned before the inner component is built, so its constructor already
        // sees them set when it reaches back to this outer instance.
        final UIGraph graph = (UIGraph) inArguments[0];
        fUiGraph = graph;
        fTransferHandlerAdapter = (UIGraphTransferHandlerAdapter) inArguments[2];
        return new BasicGraphComponent(graph.getBasicObject(), (Map) inArguments[1]);
    }

    @NotNull
    public BasicGraphComponent getBasicComponent() {
        // Narrows the superclass result to the type built in createBasicObject; the assert only
        // fires when assertions are enabled.
        final BasicGraphComponent result = (BasicGraphComponent) super.getBasicComponent();
        assert result != null : "basic component must not be null";
        return result;
    }

    public UIGraph.BasicGraph getGraph() {
        // The cast holds because createBasicObject built the component around the graph's
        // BasicGraph.
        return (UIGraph.BasicGraph) getBasicComponent().getGraph();
    }

    public void autoAdjustVertexSize(Vertex inVertex) {
        // If the graph already holds a cell with this vertex's id, that cell is resized instead of
        // the argument, so the change lands on the cell in the model.
        Vertex vertex = (Vertex) mergeCell(inVertex);
        final VertexCustomizationStrategyFactory factory = VertexCustomizationStrategyFactory.getInstance();
        // The resize strategy is chosen by the vertex's shape type as read from its style in this
        // graph.
        final IVertexCustomizationStrategy strategy = factory.getStrategy(JGraphStyleUtils.getShapeType(vertex, getGraph()));
        strategy.resizeVertex(vertex, getBasicComponent());
    }

    public void layout() {
        // Parents are resized to fit their laid-out children, keeping a 50-unit border around
        // them.
        final HierarchicalLayout layout = new HierarchicalLayout(getGraph(), 7);
        layout.setInterHierarchySpacing(20);
        layout.setInterRankCellSpacing(50);
        layout.setResizeParent(true);
        layout.setParentBorder(50);
        // Starts the recursive pass at the graph's default parent, so the whole visible tree is
        // laid out.
        layoutInternal(layout, (mxCell) getGraph().getDefaultParent());
    }

    protected void layoutInternal(mxGraphLayout inLayout, mxCell inCell) {
        // Nested vertices are laid out before their parent, so the parent's resize sees its final
        // child sizes. A cell without visible vertices inside keeps its size.
        boolean nested = false;
        for (Object cell : getGraph().getChildCells(inCell)) {
            if (cell instanceof Vertex) {
                nested = true;
                layoutInternal(inLayout, (mxCell) cell);
            }
        }
        // Example: the default parent holds vertex A, which holds B and C with no vertices inside;
        // B and C are visited but not laid out, then A is laid out, then the default parent.
        if (nested) {
            inLayout.execute(inCell);
        }
    }

    /**
     * A cached instance is provided to update.
     */
    private GraphElement mergeCell(GraphElement inMergeCell) {
        // A cell with no id, or an id the graph does not know, is returned unchanged.
        if (inMergeCell.getId() != null) {
            final GraphElement existingCell = (GraphElement) getGraph().getCell(inMergeCell.getId());
            if (existingCell != null) {
                return existingCell;
            }
        }
        return inMergeCell;
    }

    public void setTransferHandler(UIGraphTransferHandlerAdapter inTransferHandlerAdapter) {
        // Only the drop adapter is replaced; the Swing TransferHandler of the inner component is
        // managed separately by setStructureChangeable.
        fTransferHandlerAdapter = inTransferHandlerAdapter;
    }

    public UIGraphTransferHandlerAdapter getTransferHandlerAdapter() {
        return fTransferHandlerAdapter;
    }

    /**
     * Inner class so listeners can reach the outer graph, drop adapter and layout helpers; as a
     * bulk-update listener it suspends validation and refresh during bulk changes.
     */
    public class BasicGraphComponent extends mxGraphComponent implements IBulkUpdateListener {
        /**
         * Gates the delete and paste keys, edge creation and drag-and-drop; copy stays available.
         */
        private boolean fStructureChangeable = true;
        /**
         * Cache for createTransferHandler so repeated calls return one instance.
         */
        private TransferHandler fTransferHandler;
        /**
         * Component-wide default port colors; a color in a port's own map takes precedence.
         */
        private final Map<PortColor, String> fColorMap;
        /**
         * True between bulkUpdateStarted and bulkUpdateStopped; the model listeners do nothing
         * while it is set.
         */
        private boolean fBulkMode = false;

        public BasicGraphComponent(UIGraph.BasicGraph inGraph, Map<PortColor, String> inColorMap) {
            super(inGraph);
            // The rubberband registers itself on this component to allow rectangle selection.
            new mxRubberband(this);
            // Copied so that setColorPair changes only this component's map, not the caller's.
            fColorMap = new HashMap<>(inColorMap);
            setGridVisible(true);
            setToolTips(true);

            // Loads the default stylesheet from an external file
            mxCodec codec = new mxCodec();
            // The stylesheet is read from the classpath root; if the resource is absent,
            // getResource returns null and construction fails here.
            Document doc = mxUtils.loadDocument(UIGraphComponent.class.getResource("/default-style.xml").toString());
            codec.decode(doc.getDocumentElement(), graph.getStylesheet());

            // Drag-and-drop goes through GraphTransferHandler; setStructureChangeable later
            // replaces or removes it.
            setTransferHandler(new GraphTransferHandler(UIGraphComponent.this));

            // JViewport does not have an opaque background as default
            JViewport viewPort = getViewport();
            viewPort.setOpaque(true);
            viewPort.setBackground(Color.WHITE);
            getGraphHandler().setImagePreview(false);
            // Cells dragged outside their parent stay inside that parent instead of being moved
            // out of it.
            getGraphHandler().setRemoveCellsFromParent(false);

            // Keeps the selection in view when zooming
            setKeepSelectionVisibleOnZoom(true);

            // Sets antialiased as default for better looking text
            setTextAntiAlias(true);

            addKeyListener(new DeleteKeyAdapter());

            addKeyListener(new CopyKeyAdapter());
            addKeyListener(new PasteKeyAdapter());

            // listener to perform automatic validation and refresh
            mxEventSource.mxIEventListener validator = new mxEventSource.mxIEventListener() {
                public void invoke(Object inSender, mxEventObject inEvt) {
                    if (!fBulkMode) {
                        validateGraph();
                    }
                }
            };

            graph.addListener("cellsAdded", validator);
            graph.addListener("cellsRemoved", validator);
            graph.addListener("change", validator);

            // Repaint on model change; bulkUpdateStopped only validates, so a bulk update ends
            // without this refresh.
            graph.addListener("change", new mxEventSource.mxIEventListener() {
                public void invoke(Object inSender, mxEventObject inEvt) {
                    if (!fBulkMode) {
                        refresh();
                    }
                }
            });

            // Mouse events arrive on the inner graph control that draws the cells, not on this
            // scroll pane, so the listeners go there.
            graphControl.addMouseListener(new DoubleClickMouseAdapter());
            graphControl.addMouseListener(new PopupMenuMouseAdapter());

            // presentation stuff for newly created vertices
            refresh();
            // Colors ports and reports errors for cells already present before any change event
            // has fired.
            validateGraph();
            // Registered last, after the initial refresh and validation have run outside bulk
            // mode.
            inGraph.addBulkUpdateListener(this);
        }

        public void export(String extension) {
            // The background stays null for GIF and PNG so the image keeps transparency; for
            // example, "jpg" gets the component background.
            Color bg = null;

            // formats without transparency get the component background
            if (!"gif".equalsIgnoreCase(extension) && !"png".equalsIgnoreCase(extension)) {
                bg = getBackground();
            }

            // Renders the whole graph at scale 1 regardless of the current zoom.
            BufferedImage image = mxCellRenderer.createBufferedImage(
                    graph, null, 1, bg, isAntiAlias(), null, getCanvas());

            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            try {
                // If ImageIO has no writer for the extension it writes nothing, and an empty array
                // is sent below.
                ImageIO.write(image, extension, bOut);
            } catch (IOException e) {
                LOG.log(Level.SEVERE, "Exception caught while creating image: ", e);
            }
            // The bytes are sent even after a logged IOException, so the server may receive a
            // partial or empty image.
            invokeULC("receiveBytes", new Object[]{bOut.toByteArray()});
        }

        public void bulkUpdateStarted() {
            fBulkMode = true;
        }

        public void bulkUpdateStopped() {
            try {
                // Runs while the flag is still set, so style changes made by validation do not
                // trigger further validation or refresh; the finally clears the flag even if
                // validation throws.
                validateGraph();
            } finally {
                fBulkMode = false;
            }
        }

        public boolean isStructureChangeable() {
            return fStructureChangeable;
        }

        public void setStructureChangeable(boolean inStructureChangeable) {
            fStructureChangeable = inStructureChangeable;
            // getBasicComponent resolves to the outer method, which returns this same component;
            // connectable controls drawing new edges.
            getBasicComponent().setConnectable(inStructureChangeable);
            if (inStructureChangeable) {
                // A fresh GraphTransferHandler is installed each time structure becomes
                // changeable; null disables drag-and-drop entirely.
                getBasicComponent().setTransferHandler(new GraphTransferHandler(UIGraphComponent.this));
            } else {
                getBasicComponent().setTransferHandler(null);
            }
        }

        public final mxGraphHandler createGraphHandler() {
            // Final so every drag, cursor and expand-icon behavior goes through OurGraphHandler.
            return new OurGraphHandler();
        }

        /* (non-Javadoc)
          * @see com.mxgraph.swing.mxGraphComponent#createHandler(com.mxgraph.view.mxCellState)
          */
        public mxCellHandler createHandler(mxCellState inState) {
            // Vertex handlers skip painting for expand icons, so selecting an icon shows no
            // selection or resize handles; other cells keep the default handler.
            if (graph.getModel().isVertex(inState.getCell())) {
                return new mxVertexHandler(this, inState) {
                    @Override
                    public void paint(Graphics inGraphics) {
                        if (!(inState.getCell() instanceof VertexExpandIcon)) {
                            super.paint(inGraphics);
                        }
                    }
                };
            }
            return super.createHandler(inState);
        }

        /* (non-Javadoc)
          * @see com.mxgraph.swing.mxGraphComponent#createGraphControl()
          */
        protected mxGraphControl createGraphControl() {
            return new mxGraphControl() {
                // If the control's own target is a ULC NoDropTarget, the enclosing component's
                // target is reported instead, so drops still reach the graph's transfer handler.
                public DropTarget getDropTarget() {
                    DropTarget myTarget = super.getDropTarget();
                    if ((Object) myTarget instanceof NoDropTarget) {
                        myTarget = BasicGraphComponent.this.getDropTarget();
                    }
                    return myTarget;
                }
            };
        }

        /* (non-Javadoc)
          * @see com.mxgraph.swing.mxGraphComponent#createTransferHandler()
          */
        //this method is called early on in the lifecycle of the transferhandler - during initialization
        protected TransferHandler createTransferHandler() {
            // Later calls return the first handler created instead of building a new one.
            if (fTransferHandler == null) {
                fTransferHandler = super.createTransferHandler();
            }
            return fTransferHandler;
        }

        public Point convertPoint(Point inPoint) {
            final mxGraphView view = getGraph().getView();
            final double scale = view.getScale();
            // Divides by the zoom scale and truncates; at scale 2, (100, 50) becomes (50, 25), and
            // at scale 1.5, (100, 100) becomes (66, 66); view translation and scrolling are not
            // taken into account.
            final Point point = new Point((int) (inPoint.getX() / scale), (int) (inPoint.getY() / scale));
            LOG.info("convert point from " + inPoint + " to " + point);
            return point;
        }

        public Dimension getGraphSize() {
            final Dimension viewSize = getViewport().getViewSize();
            final double scale = getGraph().getView().getScale();
            // Viewport size in unscaled units, truncated; for example 800x600 at scale 0.5 gives
            // 1600x1200.
            final int width = new Double(viewSize.getWidth() / scale).intValue();
            final int height = new Double(viewSize.getHeight() / scale).intValue();
            return new Dimension(width, height);
        }

        public Object[] importCells(Object[] inCells, double inDx, double inDy, Object inTarget, Point inLocation) {
            LOG.info("Importing cells.");
            // Several cells only log a warning, a single non-vertex is ignored, and an empty array
            // fails at inCells[0].
            if (inCells.length > 1) {
                LOG.warning("Trying to import more than one cell (" + inCells.length + "). " + "UIGraphComponent only supports importing one cell at a time.");
            } else if (inCells[0] instanceof Vertex) {
                // Nothing is inserted locally; the adapter receives the vertex with its location
                // converted to unscaled coordinates.
                GraphDnDData dropData = new GraphDnDData(UIGraphComponent.this, (Vertex) inCells[0]);
                dropData.setLocation(convertPoint(inLocation));
                if (fTransferHandlerAdapter != null) {
                    fTransferHandlerAdapter.handleDrop(dropData);
                } else {
                    LOG.warning("No transfer handler registered; drop will probably have no effect.");
                }
            }
            // Null is returned in every case, so no cells are reported as imported.
            return null;
        }

        /* (non-Javadoc)
         * @see com.mxgraph.swing.mxGraphComponent#setCellWarning(java.lang.Object, java.lang.String, javax.swing.ImageIcon, boolean)
         */
        public mxICellOverlay setCellWarning(Object inCell, String inWarning, ImageIcon inIcon, boolean inSelect) {
            boolean validateColor = true;
            // Replaces overlay warnings: a port with a non-empty warning is painted in the missing
            // colors, and the inSelect and inIcon arguments are not used.
            if (inWarning != null && inWarning.length() > 0) {
                if (inCell instanceof Port) {
                    final mxGraph graph = getGraph();
                    graph.setCellStyles(mxConstants.STYLE_STROKECOLOR, getPortColor((Port) inCell, PortColor.missingStroke), new Object[] { inCell });
                    graph.setCellStyles(mxConstants.STYLE_FILLCOLOR, getPortColor((Port) inCell, PortColor.missingFill), new Object[]{inCell});
                    graph.setCellStyles(mxConstants.STYLE_GRADIENTCOLOR, getPortColor((Port) inCell, PortColor.missingGradient), new Object[]{inCell});
                    validateColor = false;
                }
            }
            // A port without a warning is recolored from its cardinality constraints instead.
            if (validateColor && inCell instanceof Port) {
                updatePortColor((Port) inCell);
            }
            // Overlays are removed for every cell, so no warning icon is ever shown.
            removeCellOverlays(inCell);
            return null;
        }

        private String getPortColor(Port inPort, PortColor inColor) {
            // Example: if the port's map has no entry for fullFill, the component default for
            // fullFill is used; if neither map has it, null is returned.
            if (inPort.getColorMap().containsKey(inColor)) {
                return (String) inPort.getColorMap().get(inColor);
            }
            return fColorMap.get(inColor);
        }

        public final String validateGraph() {
            // The superclass walks the cells and reports each result through setCellWarning, which
            // recolors ports here.
            final String validationString = super.validateGraph();
            final Map<String, String> errorMap = new HashMap<String, String>();
            // Per-port errors are collected only when the superclass found any problem.
            if (validationString != null) {
                final mxIGraphModel model = graph.getModel();
                final mxICell root = (mxICell) model.getRoot();
                validateCell(root, errorMap);
            }
            // The map is sent on every call, empty when the graph is valid, so the server can
            // clear earlier errors.
            invokeULC("setValidationState", new Object[] {errorMap});
            return validationString;
        }

        private void updatePortColor(Port inPort) {
            final Iterable<PortConstraint> portConstraints = inPort.getMetaData().getConstraints();
            final mxGraph graph = getGraph();

            // Each constraint overwrites the port's colors, so with several constraints the last
            // one decides; a port without constraints keeps its colors.
            for (PortConstraint portConstraint : portConstraints) {
                int edgeCount = inPort.getEdgeCount();
                if (inPort.hasInnerEdgeConnections()) {
                    // Example: bounds [1, 2] and 3 edges, one of them an inner connection, count
                    // as 2 and give the full colors; 0 edges give the allowed colors.
                    edgeCount--;
                }
                if (portConstraint.getCardinalityMin() <= edgeCount && portConstraint.getCardinalityMax() >= edgeCount) {
                    graph.setCellStyles(mxConstants.STYLE_STROKECOLOR, getPortColor(inPort, PortColor.fullStroke), new Object[] {inPort});
                    graph.setCellStyles(mxConstants.STYLE_FILLCOLOR, getPortColor(inPort, PortColor.fullFill), new Object[] {inPort});
                    graph.setCellStyles(mxConstants.STYLE_GRADIENTCOLOR, getPortColor(inPort, PortColor.fullGradient), new Object[] {inPort});
                } else {
                    graph.setCellStyles(mxConstants.STYLE_STROKECOLOR, getPortColor(inPort, PortColor.allowedStroke), new Object[] {inPort});
                    graph.setCellStyles(mxConstants.STYLE_FILLCOLOR, getPortColor(inPort, PortColor.allowedFill), new Object[] {inPort});
                    graph.setCellStyles(mxConstants.STYLE_GRADIENTCOLOR, getPortColor(inPort, PortColor.allowedGradient), new Object[] {inPort});
                }
            }
        }

        public void setColorPair(PortColor inPortColor, String inValue) {
            // Affects only colors set by later validations; nothing is repainted here.
            fColorMap.put(inPortColor, inValue);
        }

        private void validateCell(mxICell inCell, Map<String, String> inErrorMap) {
            final mxIGraphModel model = graph.getModel();
            final int childCount = model.getChildCount(inCell);
            // Children are visited before their parent, so the whole subtree below the root is
            // checked.
            for (int i = 0; i < childCount; i++) {
                final mxICell tmp = (mxICell) model.getChildAt(inCell, i);
                validateCell(tmp, inErrorMap);
            }
            if (inCell instanceof Port) {
                final String cellValidationError = graph.getCellValidationError(inCell);
                if (cellValidationError != null && cellValidationError.length() > 0) {
                    // Keyed by cell id, so a later port with the same id overwrites the earlier
                    // entry.
                    inErrorMap.put(inCell.getId(), cellValidationError);
                }
            }
        }

        private class PasteKeyAdapter extends KeyAdapter {
            public void keyPressed(KeyEvent inEvent) {
                // Paste needs Ctrl+V and a changeable structure; clipboard content of another
                // flavor is logged as a warning.
                if (inEvent.getKeyCode() == KeyEvent.VK_V && inEvent.isControlDown() && fStructureChangeable) {
                    final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                    try {
                        final Transferable transferable = clipboard.getContents(this);
                        final CellTransferData transferData = (CellTransferData) transferable.getTransferData(CellTransferable.MX_CELL_FLAVOR);

                        // Vertices go through the basic graph's addVertex while edges go through
                        // the outer UIGraph's addEdge; vertices are added first, before any edge.
                        for (Vertex vertex : transferData.getCopiedVertices()) {
                            fUiGraph.getBasicObject().addVertex(vertex);
                        }

                        for (Edge copiedEdge : transferData.getCopiedEdges()) {
                            // Null entries in the copied edges are skipped.
                            if (copiedEdge != null) {
                                fUiGraph.addEdge(copiedEdge);
                            }
                        }
                    } catch (UnsupportedFlavorException e) {
                        LOG.warning("Flavor not supported:" + e.toString());
                    } catch (IOException e) {
                        LOG.warning("IOException on paste:" + e.toString());
                    }
                }
            }
        }

        private class CopyKeyAdapter extends KeyAdapter {
            public void keyPressed(KeyEvent inEvent) {
                // Copy ignores fStructureChangeable, so a read-only graph can still be copied.
                if (inEvent.getKeyCode() == KeyEvent.VK_C && inEvent.isControlDown()) {
                    final mxGraph graph = getGraph();
                    final Object[] cells = graph.getSelectionCells();
                    final List<GraphElement> cellsToBeCopied = new ArrayList<GraphElement>();
                    for (Object o : cells) {
                        // Every selected cell is assumed to be a GraphElement.
                        final GraphElement selectedCell = (GraphElement) o;
                        if (selectedCell instanceof Port) {
                            //Ports may not be copied separately
                            continue;
                        }
                        cellsToBeCopied.add(selectedCell);
                    }

                    final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                    // No clipboard owner is passed, so nothing is notified when the contents are
                    // replaced.
                    clipboard.setContents(new CellTransferable(cellsToBeCopied), null);
                }
            }
        }

        private class DeleteKeyAdapter extends KeyAdapter {
            public void keyPressed(KeyEvent inEvent) {
                // Delete needs the Delete key and a changeable structure.
                if (inEvent.getKeyCode() == KeyEvent.VK_DELETE && fStructureChangeable) {
                    final mxGraph graph = getGraph();
                    final Object[] cells = graph.getSelectionCells();
                    for (Object o : cells) {
                        final mxCell selectedCell = (mxCell) o;
                        if (selectedCell instanceof Port) {
                            //we don't want users to delete the ports - they are part of the vertex,
                            //and are only deleted automatically when the vertex is being removed
                            continue;
                        }
                        // Cells are removed one at a time, so a port only leaves together with its
                        // vertex.
                        graph.removeCells(new Object[] {selectedCell});
                    }
                }
            }
        }

        private class DoubleClickMouseAdapter extends MouseAdapter {
            public void mouseReleased(MouseEvent inEvent) {
                // isEditEvent decides what counts as the gesture; consumed events are skipped so
                // clicks already handled elsewhere are not reported.
                if (!inEvent.isConsumed() && isEditEvent(inEvent)) {
                    final Object cell = getCellAt(inEvent.getX(), inEvent.getY(), false);
                    if (cell instanceof GraphElement) {
                        // Only GraphElement cells are reported to the server; empty space is
                        // ignored.
                        invokeULC("doubleClickOnElement", new Object[] {cell});
                    }
                }
            }
        }

        private class PopupMenuMouseAdapter extends MouseAdapter {
            public void mousePressed(MouseEvent inEvent) {
                // Platforms raise the popup trigger either on press or on release, so both events
                // are checked.
                mouseReleased(inEvent);
            }

            public void mouseReleased(MouseEvent inEvent) {
                if (inEvent.isPopupTrigger()) {
                    showPopupMenu(inEvent);
                }
            }
        }

        private class OurGraphHandler extends mxGraphHandler {
            private OurGraphHandler() {
                super(BasicGraphComponent.this);
            }

            /* (non-Javadoc)
            * @see com.mxgraph.swing.handler.mxGraphHandler#getCursor(java.awt.event.MouseEvent)
            */
            protected Cursor getCursor(MouseEvent inEvent) {
                // Expand icons get the fold cursor; every other cell gets the default.
                final mxCell cell = (mxCell) graphComponent.getCellAt(inEvent.getX(), inEvent.getY(), false);
                if (cell instanceof VertexExpandIcon) {
                    return FOLD_CURSOR;
                }
                return super.getCursor(inEvent);
            }

            /* (non-Javadoc)
            * @see com.mxgraph.swing.handler.mxGraphHandler#mouseReleased(java.awt.event.MouseEvent)
            */
            public void mouseReleased(MouseEvent inEvent) {
                final mxCell cellAt = (mxCell) graphComponent.getCellAt(inEvent.getX(), inEvent.getY(), false);
                // A click on an expand icon asks the server for the nested elements of the parent
                // vertex, toggles its collapsed state and consumes the event so no selection or
                // move follows.
                if (cellAt instanceof VertexExpandIcon && !inEvent.isConsumed()) {
                    final Vertex parent = (Vertex) cellAt.getParent();
                    invokeULC("fetchNestedElements", new Object[] {parent});
                    parent.switchCollapsed();
                    if (parent.getCollapseState() == CollapseState.COLLAPSED) {
                        // Only a vertex that has just collapsed is resized to fit its shape; an
                        // expanded one keeps its size.
                        autoAdjustVertexSize(parent);
                    }
                    graphComponent.refresh();
                    inEvent.consume();
                } else {
                    // The folding-icon check uses the cell under the initial mouse press and
                    // assumes it is a Vertex.
                    if (graphComponent.hitFoldingIcon(initialCell, inEvent.getX(), inEvent.getY())) {
                        ((Vertex) initialCell).switchFolded();
                    }
                    super.mouseReleased(inEvent);
                }
            }

            // Leaves drop locations unconverted
            public Point convertPoint(Point inPoint) {
                // createEvent calls this override, not the component's scale-dividing
                // convertPoint, so synthetic drag events keep raw component coordinates.
                return inPoint;
            }

            /* (non-Javadoc)
            * @see com.mxgraph.swing.handler.mxGraphHandler#dragOver(java.awt.dnd.DropTargetDragEvent)
            */
            public void dragOver(DropTargetDragEvent inEvent) {
                // While import is not allowed, the drag is rejected and no preview moves.
                if (canImport) {
                    // Sends event to mouse moved
                    mouseDragged(createEvent(inEvent));

                    mxGraphTransferHandler handler = getGraphTransferHandler(inEvent);

                    if (handler != null) {
                        final mxGraph graph = graphComponent.getGraph();
                        double scale = graph.getView().getScale();
                        Point pt = inEvent.getLocation();

                        // Snaps the drop location to the grid
                        pt = graphComponent.snapScaledPoint(new mxPoint(pt)).getPoint();

                        handler.setLocation(new Point(pt));
                        int dx = 0;
                        int dy = 0;

                        if (centerPreview && (transferBounds != null)) {
                            // Centers the preview on the cursor; for 100x40 bounds at scale 2, dx
                            // is -100 and dy is -40, and the offset becomes the snapped values of
                            // -50 and -20.
                            dx -= Math.round((transferBounds.getWidth() * scale) / 2);
                            dy -= Math.round((transferBounds.getHeight() * scale) / 2);
                        }

                        handler.setOffset(new Point((int) graph.snap(dx / scale),
                                (int) graph.snap(dy / scale)));
                        pt.translate(dx, dy);

                        if (transferBounds != null && dragImage != null) {
                            // Subtracts insets for dragImage (includes padding)
                            dx = (int) Math.round((dragImage.getIconWidth() - 2 - transferBounds.getWidth() * scale) / 2);
                            dy = (int) Math.round((dragImage.getIconHeight() - 2 - transferBounds.getHeight() * scale) / 2);
                            pt.translate(-dx, -dy);
                        }

                        // The preview rectangle moves only for drags coming from outside this
                        // component.
                        if (!handler.isLocalDrag() && previewBounds != null) {
                            setPreviewBounds(new Rectangle(pt, previewBounds.getSize()));
                        }
                    }
                } else {
                    inEvent.rejectDrag();
                }
            }

            protected MouseEvent createEvent(DropTargetEvent inEvent) {
                JComponent component = this.getDropTarget(inEvent);
                Point location = null;
                int action = DnDConstants.ACTION_NONE;

                // Only drop and drag events carry a location; for any other event it stays null.
                if (inEvent instanceof DropTargetDropEvent) {
                    location = ((DropTargetDropEvent) inEvent).getLocation();
                    action = ((DropTargetDropEvent) inEvent).getDropAction();
                } else if (inEvent instanceof DropTargetDragEvent) {
                    location = ((DropTargetDragEvent) inEvent).getLocation();
                    action = ((DropTargetDragEvent) inEvent).getDropAction();
                }

                if (location != null) {
                    location = convertPoint(location);

                    // Shifts locations left of or above the visible area by the viewport offset
                    Rectangle r = graphComponent.getViewport().getViewRect();
                    if (location.getX() < r.getX() || location.getY() < r.getY()) {
                        // Example: view rectangle at (200, 300) and location (50, 400); x lies
                        // left of it, so the location becomes (250, 700).
                        location.translate(r.x, r.y);
                    }
                }

                // A copy drop action is passed on as a Ctrl-held mouse event, so the handler
                // treats the drag as a copy.
                int mod = (action == DnDConstants.ACTION_COPY) ? InputEvent.CTRL_MASK : 0;

                assert location != null;
                return new MouseEvent(component, 0, System.currentTimeMillis(),
                        mod, location.x, location.y, 1, false, 1);
            }
        }
    }
}
