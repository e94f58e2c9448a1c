/*
 * Client side of a ULC graph widget that wraps a JGraphX mxGraphComponent, built as the inner
 * BasicGraphComponent from the graph, a port colour map and a drop adapter passed to
 * createBasicObject. The component loads a stylesheet, adds rubber-band selection, Ctrl+C, Ctrl+V
 * and Delete keys, double-click and popup handling, and fold and expand icons. Cell additions and
 * removals trigger validation, except during a bulk update, where it runs once at the end. Each
 * validation colours ports by their edge counts and sends a map of port errors to the ULC
 * counterpart through invokeULC. Layout runs bottom-up over nested vertices, and export sends
 * rendered image bytes the same way.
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
import com.mxgraph.swing.util.mxICellOverlay;
import com.mxgraph.util.mxCellRenderer;
import com.mxgraph.util.mxConstants;
import com.mxgraph.util.mxEvent;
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
import javax.swing.SwingConstants;
import javax.swing.TransferHandler;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;

/**
 * Client proxy that owns a BasicGraphComponent and the drop adapter used for imports.
 */
@SuppressWarnings("PackageScopeMethodCall")
public class UIGraphComponent extends UIComponent {

    private static final Logger LOG = Logger.getLogger(UIGraphComponent.class);

    /**
     * UI proxy of the graph; paste adds vertices through its basic object and edges through this
     * proxy.
     */
    protected UIGraph fUiGraph;

    /**
     * Receives drops from importCells; it can be replaced or set to null, and a null value only
     * logs a warning on drop.
     */
    protected UIGraphTransferHandlerAdapter fTransferHandlerAdapter;

    /**
     * Arguments are expected in a fixed order, [0] UIGraph, [1] Map of PortColor to colour string,
     * [2] drop adapter, and each must be non-null or an IllegalArgumentException is thrown. The
     * array needs at least three entries. Both fields are assigned before the component is
     * constructed, so they are already set for anything its constructor triggers.
     */
    @SuppressWarnings("MethodOverridesPrivateMethodOfSuperclass")
    @NotNull
    protected Object createBasicObject(Object[] inArguments) {
        if (inArguments[0] == null) {
            throw new IllegalArgumentException("Parameter inArguments[0] cannot be null. Should be the Graph.");
        }
        if (inArguments[1] == null) {
            throw new IllegalArgumentException("Parameter inArguments[1] cannot be null.");
        }
        if (inArguments[2] == null) {
            throw new IllegalArgumentException("Parameter inArguments[2] cannot be null. Should be the TransferHandlerAdapter");
        }
        final UIGraph graph = (UIGraph) inArguments[0];
        fUiGraph = graph;
        fTransferHandlerAdapter = (UIGraphTransferHandlerAdapter) inArguments[2];
        // The unchecked map cast is not verified here; the constructor copies the map into its own
        // HashMap.
        return new BasicGraphComponent(graph.getBasicObject(), (Map<PortColor, String>) inArguments[1]);
    }

    @Override
    @NotNull
    public BasicGraphComponent getBasicComponent() {
        // The assert only runs when assertions are enabled; otherwise a null would pass through.
        BasicGraphComponent basicComponent = (BasicGraphComponent) super.getBasicComponent();
        assert basicComponent != null : "basic component must not be null";
        return basicComponent;
    }

    public UIGraph.BasicGraph getGraph() {
        // Returns the graph given to the component constructor, which is the UIGraph's basic
        // object.
        return (UIGraph.BasicGraph) getBasicComponent().getGraph();
    }

    public void shrinkVertex(final Vertex inVertex) {
        // Resolves to the instance already in the graph with the same id, so the resize affects
        // the displayed cell and not a detached copy.
        final Vertex vertex = (Vertex) mergeCell(inVertex);
        final VertexCustomizationStrategyFactory factory = VertexCustomizationStrategyFactory.getInstance();
        // The strategy is chosen by the vertex's shape type as read from its style in this graph.
        final IVertexCustomizationStrategy strategy = factory.getStrategy(JGraphStyleUtils.getShapeType(vertex, getGraph()));
        strategy.resizeVertex(vertex, getBasicComponent());
    }

    @SuppressWarnings("MagicNumber")
    public void layout() {
        // Ranks run toward the west, with 20 between hierarchies and 50 between ranks. Parents
        // grow to fit their children with a 50-unit border.
        final HierarchicalLayout layout = new HierarchicalLayout(getGraph(), SwingConstants.WEST);
        layout.setInterHierarchySpacing(20);
        layout.setInterRankCellSpacing(50);
        layout.setResizeParent(true);
        layout.setParentBorder(50);
        layoutInternal(layout, (mxCell) getGraph().getDefaultParent());
    }

    @SuppressWarnings("MethodMayBeStatic")
    protected void layoutInternal(mxGraphLayout layout, mxCell cell) {
        //First, run the layout to all children nodes
        for (Object o : getGraph().getChildCells(cell)) {
            if (o instanceof Vertex) {
                layoutInternal(layout, (mxCell) o);
            }
        }
        //Then, run the layout on the cell itself
        layout.execute(cell);
    }

    /**
     * Returns the input itself when its id is null or when no cell with that id is in the graph.
     */
    private GraphElement mergeCell(final GraphElement inMergeCell) {
        // Prefer the cell already in the graph with the same id.
        if (inMergeCell.getId() != null) {
            GraphElement existingCell = (GraphElement) getGraph().getCell(inMergeCell.getId());
            if (existingCell != null) {
                return existingCell;
            }
        }
        return inMergeCell;
    }

    /**
     * Replaces only the drop adapter used by importCells. It is separate from the Swing transfer
     * handler set on BasicGraphComponent.
     */
    public void setTransferHandler(final UIGraphTransferHandlerAdapter inTransferHandlerAdapter) {
        fTransferHandlerAdapter = inTransferHandlerAdapter;
    }

    public UIGraphTransferHandlerAdapter getTransferHandlerAdapter() {
        return fTransferHandlerAdapter;
    }

    /**
     * The Swing graph view. As a bulk update listener it suppresses per-change validation while
     * the graph applies a batch of changes.
     */
    public class BasicGraphComponent extends com.mxgraph.swing.mxGraphComponent implements IBulkUpdateListener {
        /**
         * Gates the paste and delete keys and decides whether edges can be connected and a
         * transfer handler is installed.
         */
        private boolean fStructureChangeable = true;

        /**
         * Cache so createTransferHandler hands out one instance across calls.
         */
        private TransferHandler fTransferHandler;

        /**
         * Colour strings per port state, written into cell styles by setCellWarning and
         * updatePortColor.
         */
        private final Map<PortColor, String> fColorMap;

        /**
         * True between bulkUpdateStarted and bulkUpdateStopped; while set, the add and remove
         * listener skips validation.
         */
        private boolean fBulkMode = false;

        public BasicGraphComponent(final UIGraph.BasicGraph inGraph, final Map<PortColor, String> inColorMap) {
            super(inGraph);
            new mxRubberband(this);
            // Copied, so later setColorPair calls do not alter the caller's map.
            fColorMap = new HashMap<>(inColorMap);

            setGridVisible(true);
            setToolTips(true);
            mxCodec codec = new mxCodec();
            // The stylesheet must be on the classpath at /default-style.xml; getResource returns
            // null otherwise and the toString call throws. The decoded styles are merged into the
            // graph's existing stylesheet.
            Document doc = mxUtils.loadDocument(UIGraphComponent.class.getResource("/default-style.xml").toString());
            codec.decode(doc.getDocumentElement(), graph.getStylesheet());
            setTransferHandler(new GraphTransferHandler(UIGraphComponent.this));
            getViewport().setOpaque(true);
            getViewport().setBackground(Color.WHITE);
            getGraphHandler().setImagePreview(false);

            // Dragging a cell past its parent's bounds keeps it in that parent instead of moving
            // it out.
            getGraphHandler().setRemoveCellsFromParent(false);

            setKeepSelectionVisibleOnZoom(true);

            setTextAntiAlias(true);
            addKeyListener(new DeleteKeyAdapter());
            addKeyListener(new CopyKeyAdapter());
            addKeyListener(new PasteKeyAdapter());

            // Revalidates after every add or remove, unless a bulk update is running.
            mxEventSource.mxIEventListener validator = new mxEventSource.mxIEventListener() {
                public void invoke(final Object inSender, final mxEventObject inEvt) {
                    if (!fBulkMode) {
                        validateGraph();
                    }
                }
            };
            graph.addListener(mxEvent.CELLS_ADDED, validator);
            graph.addListener(mxEvent.CELLS_REMOVED, validator);

            graphControl.addMouseListener(new DoubleClickMouseAdapter());
            graphControl.addMouseListener(new PopupMenuMouseAdapter());
            // Refreshes and validates once at construction, so the counterpart gets an initial
            // validation state before any edit. The bulk listener is registered last.
            refresh();
            validateGraph();
            inGraph.addBulkUpdateListener(this);
        }

        /**
         * Renders the whole graph at scale 1 and sends the encoded bytes to the counterpart as
         * receiveBytes. GIF and PNG get a null background so the image keeps transparency; other
         * formats use the component background. If ImageIO has no writer for the extension or
         * writing fails, the bytes sent may be empty or partial, and the IOException is only
         * logged.
         */
        public void export(final String inExtension) {
            final Color bg;
            if (("gif".equalsIgnoreCase(inExtension)) || ("png".equalsIgnoreCase(inExtension))) {
                bg = null;
            } else {
                bg = getBackground();
            }
            BufferedImage image = mxCellRenderer.createBufferedImage(graph, null, 1, bg, isAntiAlias(), null, getCanvas());
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, inExtension, stream);
            } catch (IOException e) {
                LOG.log(Level.SEVERE, "Exception caught while creating image: ", e);
            }
            invokeULC("receiveBytes", new Object[]{stream.toByteArray()});
        }

        public void bulkUpdateStarted() {
            fBulkMode = true;
        }

        /**
         * Runs the one validation deferred during the batch. The finally block clears the flag
         * even if validation throws, so later edits are validated again.
         */
        public void bulkUpdateStopped() {
            try {
                validateGraph();
            } finally {
                fBulkMode = false;
            }
        }

        public boolean isStructureChangeable() {
            return fStructureChangeable;
        }

        /**
         * Turning structure changes off disables connecting and removes the Swing transfer
         * handler, which stops drag and drop. Turning them on installs a new GraphTransferHandler
         * on each call.
         */
        public void setStructureChangeable(final boolean inStructureChangeable) {
            fStructureChangeable = inStructureChangeable;
            getBasicComponent().setConnectable(inStructureChangeable);
            if (inStructureChangeable) {
                getBasicComponent().setTransferHandler(new GraphTransferHandler(UIGraphComponent.this));
            } else {
                getBasicComponent().setTransferHandler(null);
            }
        }

        public final mxGraphHandler createGraphHandler() {
            return new OurGraphHandler();
        }

        /**
         * Vertex handlers skip painting for expand-icon cells, so no selection handles are drawn
         * over the icon. Non-vertex cells get the default handler.
         */
        public mxCellHandler createHandler(final mxCellState inState) {
            if (graph.getModel().isVertex(inState.getCell())) {
                return new mxVertexHandler(this, inState) {
                    @Override
                    public void paint(final Graphics inGraphics) {
                        if (!(inState.getCell() instanceof VertexExpandIcon)) {
                            super.paint(inGraphics);
                        }
                    }
                };
            }
            return super.createHandler(inState);
        }

        /**
         * When the control reports a NoDropTarget, the component's own drop target is returned
         * instead, so drops over the canvas reach the component's handler.
         */
        protected mxGraphControl createGraphControl() {
            return new mxGraphControl(this) {
                @Override
                public DropTarget getDropTarget() {
                    DropTarget dropTarget = super.getDropTarget();
                    if ((Object) dropTarget instanceof NoDropTarget) {
                        dropTarget = BasicGraphComponent.this.getDropTarget();
                    }
                    return dropTarget;
                }
            };
        }

        @SuppressWarnings("RefusedBequest")
        @Override
        protected TransferHandler createTransferHandler() {
            // The superclass handler is created lazily on the first call and reused afterwards.
            if (fTransferHandler == null) {
                fTransferHandler = super.createTransferHandler();
            }
            return fTransferHandler;
        }

        /**
         * Turns a view point into unscaled graph coordinates by dividing by the view scale,
         * truncating toward zero. At scale 2, (100, 50) becomes (50, 25). The view translation is
         * not applied, and each call logs at info level.
         */
        public Point convertPoint(final Point inPoint) {
            mxGraphView view = getGraph().getView();
            double scale = view.getScale();
            Point point = new Point((int) (inPoint.getX() / scale), (int) (inPoint.getY() / scale));
            LOG.info("convert point from " + inPoint + " to " + point);
            return point;
        }

        @SuppressWarnings("MagicNumber")
        public Dimension getGraphSize() {
            // Scrollable view size in unscaled units, truncated. An 800x600 view at scale 0.5
            // yields 1600x1200.
            Dimension viewSize = getViewport().getViewSize();
            double scale = getGraph().getView().getScale();
            int width = new Double(viewSize.getWidth() / scale).intValue();
            int height = new Double(viewSize.getHeight() / scale).intValue();
            return new Dimension(width, height);

        }

        /**
         * Does not insert cells itself and always returns null; the single dropped vertex is
         * handed to the drop adapter with an unscaled location. More than one cell is logged and
         * ignored. The array must not be empty, because an empty array falls into the single-cell
         * branch and index 0 is read. The cell is cast to Vertex.
         */
        public Object[] importCells(final Object[] inCells, final double inDx, final double inDy, final Object inTarget, final Point inLocation) {
            LOG.info("Importing cells.");
            if (inCells.length > 1) {
                LOG.warning("Trying to import more than one cell (" + inCells.length + "). " +
                        "UIGraphComponent only supports importing one cell at a time.");
            } else {
                GraphDnDData dropData = new GraphDnDData(UIGraphComponent.this, (Vertex) inCells[0]);
                dropData.setLocation(convertPoint(inLocation));
                if (fTransferHandlerAdapter != null) {
                    fTransferHandlerAdapter.handleDrop(dropData);
                } else {
                    LOG.warning("No transfer handler registered; drop will probably have no effect.");
                }
            }
            return null;
        }


        /**
         * Colours ports instead of drawing overlays. A non-empty warning on a Port applies the
         * missing colours, and a Port with no warning is recoloured from its edge counts. Any
         * overlay on the cell is removed and null is returned. Non-Port cells are only cleared of
         * overlays.
         */
        public mxICellOverlay setCellWarning(final Object inCell, final String inWarning, final ImageIcon inIcon,
                                             final boolean inSelect) {
            if (inWarning != null && inWarning.length() > 0 && inCell instanceof Port) {
                mxGraph graph = getGraph();
                graph.setCellStyles(mxConstants.STYLE_STROKECOLOR, fColorMap.get(PortColor.missingStroke), new Object[]{inCell});
                graph.setCellStyles(mxConstants.STYLE_FILLCOLOR, fColorMap.get(PortColor.missingFill), new Object[]{inCell});
                graph.setCellStyles(mxConstants.STYLE_GRADIENTCOLOR, fColorMap.get(PortColor.missingGradient), new Object[]{inCell});
            } else if (inCell instanceof Port) {
                updatePortColor((Port) inCell);
            }
            removeCellOverlays(inCell);
            return null;
        }

        /**
         * The superclass pass calls setCellWarning for each cell, which is what recolours ports,
         * and returns null when no cell has an error. Only then is the model walked from the root
         * to collect Port errors by id. The map is always sent to the counterpart, and it is empty
         * when the graph is valid.
         */
        public final String validateGraph() {
            String validationString = super.validateGraph();
            Map<String, String> errorMap = new HashMap<>();
            if (validationString != null) {
                mxIGraphModel model = graph.getModel();
                mxICell root = (mxICell) model.getRoot();
                validateCell(root, errorMap);
            }
            invokeULC("setValidationState", new Object[]{errorMap});
            return validationString;
        }

        /**
         * Each constraint whose minimum to maximum range holds the port's edge count sets the full
         * colours; any other sets the allowed colours. Later constraints overwrite earlier ones,
         * so the last constraint decides. With min 1, max 1: one edge gives full, zero edges give
         * allowed. A port with no constraints keeps its style.
         */
        private void updatePortColor(final Port inCell) {
            Iterable<PortConstraint> portConstraints = inCell.getMetaData().getConstraints();
            mxGraph graph = getGraph();
            for (PortConstraint portConstraint : portConstraints) {
                if (portConstraint.getCardinalityMin() <= inCell.getEdgeCount() && portConstraint.getCardinalityMax() >= inCell.getEdgeCount()) {
                    graph.setCellStyles(mxConstants.STYLE_STROKECOLOR, fColorMap.get(PortColor.fullStroke), new Object[]{inCell});
                    graph.setCellStyles(mxConstants.STYLE_FILLCOLOR, fColorMap.get(PortColor.fullFill), new Object[]{inCell});
                    graph.setCellStyles(mxConstants.STYLE_GRADIENTCOLOR, fColorMap.get(PortColor.fullGradient), new Object[]{inCell});
                } else {
                    graph.setCellStyles(mxConstants.STYLE_STROKECOLOR, fColorMap.get(PortColor.allowedStroke), new Object[]{inCell});
                    graph.setCellStyles(mxConstants.STYLE_FILLCOLOR, fColorMap.get(PortColor.allowedFill), new Object[]{inCell});
                    graph.setCellStyles(mxConstants.STYLE_GRADIENTCOLOR, fColorMap.get(PortColor.allowedGradient), new Object[]{inCell});
                }
            }
        }

        /**
         * Changes only the map; existing ports are restyled at the next validation.
         */
        public void setColorPair(final PortColor inPortColor, final String inValue) {
            fColorMap.put(inPortColor, inValue);
        }

        /**
         * Depth-first walk over all descendants that records only Port errors, keyed by cell id.
         * Empty messages are skipped, and a repeated id keeps the last message.
         */
        private void validateCell(final mxICell inCell, final Map<String, String> inErrorMap) {
            mxIGraphModel model = graph.getModel();
            int childCount = model.getChildCount(inCell);
            for (int i = 0; i < childCount; i++) {
                mxICell tmp = (mxICell) model.getChildAt(inCell, i);
                validateCell(tmp, inErrorMap);
            }
            if (inCell instanceof Port) {
                String cellValidationError = graph.getCellValidationError(inCell);
                if (cellValidationError != null && cellValidationError.length() > 0) {
                    inErrorMap.put(inCell.getId(), cellValidationError);
                }
            }
        }

        private class PasteKeyAdapter extends KeyAdapter {
            @Override
            public void keyPressed(final KeyEvent inEvent) {
                // Ctrl+V is ignored when structure changes are off. Clipboard contents lacking the
                // cell flavour raise UnsupportedFlavorException, which is only logged.
                if (inEvent.getKeyCode() == KeyEvent.VK_V && inEvent.isControlDown() && fStructureChangeable) {
                    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                    try {
                        Transferable transferable = clipboard.getContents(this);
                        final CellTransferData transferData =
                                (CellTransferData) transferable.getTransferData((CellTransferable.MX_CELL_FLAVOR));
                        // Vertices are added before edges, so each edge is added after the
                        // vertices it may connect. Null edges are skipped.
                        for (Vertex vertex : transferData.getCopiedVertices()) {
                            fUiGraph.getBasicObject().addVertex(vertex);
                        }
                        for (Edge copiedEdge : transferData.getCopiedEdges()) {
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
            @Override
            public void keyPressed(final KeyEvent inEvent) {
                // Ctrl+C works even when structure changes are off. Ports are dropped from the
                // copy, and an empty selection places an empty transferable on the system
                // clipboard.
                if (inEvent.getKeyCode() == KeyEvent.VK_C && inEvent.isControlDown()) {
                    mxGraph currentGraph = getGraph();
                    Object[] cells = currentGraph.getSelectionCells();
                    List<GraphElement> cellsToBeCopied = new ArrayList<>();
                    for (Object cell : cells) {
                        GraphElement selectedCell = (GraphElement) cell;
                        if (!(selectedCell instanceof Port)) {
                            cellsToBeCopied.add(selectedCell);
                        }
                    }

                    final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                    clipboard.setContents(new CellTransferable(cellsToBeCopied), null);
                }
            }
        }

        private class DeleteKeyAdapter extends KeyAdapter {
            @Override
            public void keyPressed(final KeyEvent inEvent) {
                // Removes each selected non-Port cell in a separate call, so ports can be deleted
                // only with their owner. Nothing happens when structure changes are off.
                if (inEvent.getKeyCode() == KeyEvent.VK_DELETE && fStructureChangeable) {
                    mxGraph graph = getGraph();
                    Object[] cells = graph.getSelectionCells();
                    for (Object cell : cells) {
                        mxCell selectedCell = (mxCell) cell;
                        if (!(selectedCell instanceof Port)) {
                            graph.removeCells(new Object[]{selectedCell});
                        }
                    }
                }
            }
        }

        private class DoubleClickMouseAdapter extends MouseAdapter {
            @Override
            public void mouseReleased(final MouseEvent inEvent) {
                // Skips events another listener already consumed. An edit gesture over a
                // GraphElement is sent to the counterpart; the background and other cells are
                // ignored.
                if (!inEvent.isConsumed() && isEditEvent(inEvent)) {
                    Object cell = getCellAt(inEvent.getX(), inEvent.getY(), false);
                    if (cell instanceof GraphElement) {
                        invokeULC("doubleClickOnElement", new Object[]{cell});
                    }
                }
            }
        }

        private class PopupMenuMouseAdapter extends MouseAdapter {
            @Override
            public void mousePressed(final MouseEvent inEvent) {
                mouseReleased(inEvent);
            }

            @Override
            public void mouseReleased(final MouseEvent inEvent) {
                if (inEvent.isPopupTrigger()) {
                    showPopupMenu(inEvent);
                }
            }
        }

        private class OurGraphHandler extends mxGraphHandler {
            private OurGraphHandler() {
                super(BasicGraphComponent.this);
            }

            /**
             * Shows the fold cursor over expand icons and defers to the default cursor elsewhere.
             */
            protected Cursor getCursor(final MouseEvent inEvent) {
                mxCell cell = (mxCell) graphComponent.getCellAt(inEvent.getX(), inEvent.getY(), false);
                if (cell instanceof VertexExpandIcon) {
                    return FOLD_CURSOR;
                }
                return super.getCursor(inEvent);
            }

            @Override
            public void mouseReleased(final MouseEvent inEvent) {
                // A click on an expand icon asks the counterpart to fetch the parent vertex's
                // nested elements, toggles the parent's collapsed state locally, refreshes, and
                // consumes the event so the default handler does not treat it as a move or
                // selection. Other releases first toggle folding when the press began on a cell's
                // folding icon, then run the default handling.
                mxCell cellAt = (mxCell) graphComponent.getCellAt(inEvent.getX(), inEvent.getY(), false);
                if (cellAt instanceof VertexExpandIcon && !inEvent.isConsumed()) {
                    Vertex parent = (Vertex) cellAt.getParent();
                    invokeULC("fetchNestedElements", new Object[]{parent});
                    parent.switchCollapsed();
                    graphComponent.refresh();
                    inEvent.consume();
                } else {
                    //Toggle folding when the folding icon of the initial cell was hit
                    if (graphComponent.hitFoldingIcon(initialCell, inEvent.getX(), inEvent.getY())) {
                        ((Vertex) initialCell).switchFolded();
                    }
                    super.mouseReleased(inEvent);
                }
            }

            /**
             * Identity conversion. createEvent calls this method and not the scaling one on
             * BasicGraphComponent, so drag locations stay in component coordinates.
             */
            public Point convertPoint(final Point inPoint) {
                return inPoint;
            }

            /**
             * Feeds the drag to the graph as a synthetic mouse drag, then places the transfer
             * handler at the grid-snapped point. For a centred preview the offset is half the
             * scaled transfer bounds: bounds of 100x40 at scale 2 give dx = -100 and dy = -40,
             * stored as the snapped values of -50 and -20 in graph units. A drag that cannot be
             * imported is rejected.
             */
            public void dragOver(final DropTargetDragEvent inEvent) {
                if (canImport) {
                    // Sends the event to the graph
                    mouseDragged(createEvent(inEvent));
                    mxGraphTransferHandler handler = getGraphTransferHandler(inEvent);
                    if (handler != null) {
                        mxGraph graph = graphComponent.getGraph();
                        double scale = graph.getView().getScale();
                        Point pt = inEvent.getLocation();
                        pt = graphComponent.snapScaledPoint(new mxPoint(pt)).getPoint();
                        handler.setLocation(new Point(pt));

                        int dx = 0;
                        int dy = 0;

                        if (centerPreview && transferBounds != null) {
                            dx -= Math.round(transferBounds.getWidth() * scale / 2);
                            dy -= Math.round(transferBounds.getHeight() * scale / 2);
                        }

                        handler.setOffset(new Point((int) graph.snap(dx / scale), (int) graph.snap(dy / scale)));

                        pt.translate(dx, dy);

                        if (transferBounds != null && dragImage != null) {
                            // Centres the drag image on the scaled bounds. An icon of width 202
                            // over bounds scaled to 200 gives dx = (202 - 2 - 200) / 2 = 0.
                            dx = (int) Math.round((dragImage.getIconWidth() - 2 - transferBounds.getWidth() * scale) / 2);
                            dy = (int) Math.round((dragImage.getIconHeight() - 2 - transferBounds.getHeight() * scale) / 2);
                            pt.translate(-dx, -dy);
                        }

                        // The preview rectangle is moved only for drags that started outside this
                        // component.
                        if (!handler.isLocalDrag() && previewBounds != null) {
                            setPreviewBounds(new Rectangle(pt, previewBounds.getSize()));
                        }
                    }
                } else {
                    inEvent.rejectDrag();
                }
            }

            /**
             * Builds a MouseEvent at the drop location for the drag handling. A copy action sets
             * the Ctrl modifier so it reads like a Ctrl-drag. Only drag and drop events carry a
             * location; any other event leaves it null, which the assert and the constructor call
             * reject.
             */
            protected MouseEvent createEvent(final DropTargetEvent e) {
                JComponent component = getDropTarget(e);
                // Creates a dummy MouseEvent using the return value of getDropTarget
                Point location = null;
                int action = DnDConstants.ACTION_NONE;
                if (e instanceof DropTargetDropEvent) {
                    location = ((DropTargetDropEvent) e).getLocation();
                    action = ((DropTargetDropEvent) e).getDropAction();
                } else if (e instanceof DropTargetDragEvent) {
                    location = ((DropTargetDragEvent) e).getLocation();
                    action = ((DropTargetDragEvent) e).getDropAction();
                }
                if (location != null) {
                    location = convertPoint(location);
                    final Rectangle r = graphComponent.getViewport().getViewRect();
                    // If either coordinate lies left of or above the visible rectangle, both are
                    // shifted by its origin. With the view at (200, 100), a point at (50, 300)
                    // becomes (250, 400).
                    if (location.getX() < r.getX() || location.getY() < r.getY()) {
                        location.translate(r.x, r.y);
                    }
                }
                int mod = (action == DnDConstants.ACTION_COPY) ? InputEvent.CTRL_MASK : 0;
                assert location != null;
                return new MouseEvent(component, 0, System.currentTimeMillis(), mod, location.x, location.y, 1, false,
                        MouseEvent.BUTTON1);
            }

        }
    }
}
