package com.valnevo.ulc.graph;

import com.valnevo.ulc.graph.dnd.GraphTransferHandler;
import com.valnevo.ulc.graph.dnd.ULCGraphTransferHandlerAdapter;
import com.valnevo.ulc.graph.event.IGraphComponentListener;
import com.valnevo.ulc.graph.event.IGraphExportListener;
import com.valnevo.ulc.graph.export.ExportFileType;
import com.valnevo.ulc.graph.model.GraphElement;
import com.valnevo.ulc.graph.model.Port;
import com.valnevo.ulc.graph.model.Vertex;
import com.valnevo.ulc.graph.shared.PortColor;
import com.ulcjava.base.application.ULCComponent;
import com.ulcjava.base.application.ULCPopupMenu;
import com.ulcjava.base.application.dnd.TransferHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This is the ULC actual visual component, which is only the visualization of an {@link ULCGraph} instance which needs to
 * be passed in the constructor;
 */
public class ULCGraphComponent extends ULCComponent {
    @NotNull
    private static final String PROPERTY_PREFIX = "GraphComponent";
    @NotNull
    private static final String TYPE_STRING = "com.valnevo.ulc.graph.client.UIGraphComponent";

    public static final String STRUCTURE_CHANGEABLE = "structureChangeable";
    public static final boolean STRUCTURE_CHANGEABLE_DEFAULT = true;
    private boolean fStructureChangeable = STRUCTURE_CHANGEABLE_DEFAULT;

    private final ULCGraph fGraph;
    private boolean fDragEnabled;
    private TransferHandler fTransferHandler;
    private ULCGraphTransferHandlerAdapter fTransferHandlerAdapter;

    private final List<IGraphComponentListener> fGraphComponentListeners = new ArrayList<IGraphComponentListener>();
    private final List<IGraphExportListener> fGraphExportListeners = new ArrayList<IGraphExportListener>();

    /**
     * Create a new ULCGraphComponent instance with the {@link ULCGraph} you would like the component to represent.
     *
     * @param inGraph The graph you would like to represent.
     */
    public ULCGraphComponent(ULCGraph inGraph) {
        fGraph = inGraph;
        // Installs the default transfer handler, so fTransferHandler and the adapter are never
        // null after construction.
        setTransferHandler(null);
    }

    protected void uploadStateUI() {
        super.uploadStateUI();
        Map<PortColor, String> portColorStringHashMap = new HashMap<PortColor, String>();
        portColorStringHashMap.put(PortColor.allowedFill, "yellow");
        portColorStringHashMap.put(PortColor.allowedGradient, "yellow");
        portColorStringHashMap.put(PortColor.allowedStroke, "yellow");
        portColorStringHashMap.put(PortColor.missingFill, "red");
        portColorStringHashMap.put(PortColor.missingGradient, "red");
        portColorStringHashMap.put(PortColor.missingStroke, "red");
        portColorStringHashMap.put(PortColor.fullFill, "#adc5ff");
        portColorStringHashMap.put(PortColor.fullGradient, "#7d85df");
        portColorStringHashMap.put(PortColor.fullStroke, "#5d65df");
        // The order of these arguments is the creation contract for the client component: graph,
        // port color map, transfer adapter. The port colors always start from these defaults,
        // whatever setColorPair was given before upload.
        createStateUI(new Object[]{fGraph, portColorStringHashMap, fTransferHandlerAdapter});
        // Sends the flag only if it differs from the default.
        setStateUI(STRUCTURE_CHANGEABLE, STRUCTURE_CHANGEABLE_DEFAULT, fStructureChangeable);
        setStateUI("dragEnabled", false, fDragEnabled);
    }

    public void setValidationState(Map<String, String> inErrorMap) {
        Map<Port, String> errorMap = new HashMap<Port, String>(inErrorMap.size());
        for (Map.Entry<String, String> entry : inErrorMap.entrySet()) {
            // Ids that match no port are stored under a null key, and all such ids collapse into
            // one entry, where the last value wins.
            errorMap.put(fGraph.getPort(entry.getKey()), entry.getValue());
        }
        fGraph.setValidationState(errorMap);
    }

    public void doubleClickOnElement(GraphElement inElement) {
        for (IGraphComponentListener graphComponentListener : fGraphComponentListeners) {
            graphComponentListener.doubleClickOnElement(inElement);
        }
    }

    public void receiveBytes(byte[] inBytes) {
        for (IGraphExportListener graphExportListener : fGraphExportListeners) {
            graphExportListener.receiveBytes(inBytes);
        }
    }

    /**
     * The lookup is repeated once per listener and nothing runs if no listener is registered. The
     * registered vertex, updated with the client's collapse state, is passed on rather than the
     * client copy.
     */
    public void fetchNestedElements(Vertex inVertex) {
        for (IGraphComponentListener graphComponentListener : fGraphComponentListeners) {
            final Vertex vertex = getGraph().getVertex(inVertex.getId());
            assert vertex != null;
            vertex.setCollapseState(inVertex.getCollapseState());
            graphComponentListener.fetchNestedElements(vertex);
        }
    }

    /**
     * Register an {@link IGraphComponentListener} in order to be able to respond to changes in this graph component.
     *
     * @param inListener listener to register
     */
    public void addListener(IGraphComponentListener inListener) {
        fGraphComponentListeners.add(inListener);
    }

    /**
     * Removes an IGraphComponentListener.
     *
     * @param inListener listener to remove
     */
    public void removeListener(IGraphComponentListener inListener) {
        fGraphComponentListeners.remove(inListener);
    }

    /**
     * Returns a copy of the list of registered listeners. Modifications on the result do not influence the registered
     * listeners.
     *
     * @return the list of currently registered listeners
     */
    public ArrayList<IGraphComponentListener> getListeners() {
        return new ArrayList<IGraphComponentListener>(fGraphComponentListeners);
    }

    /**
     * Returns a copy of the list of registered export listeners. Modifications on the result do not influence the registered
     * listeners.
     *
     * @return the list of currently registered listeners
     */
    public ArrayList<IGraphExportListener> getExportListeners() {
        return new ArrayList<IGraphExportListener>(fGraphExportListeners);
    }

    /**
     * Adds a new {@link IGraphExportListener}.
     *
     * @param inListener changes on this listener will be delegated to {@link com.valnevo.ulc.graph.event.IGraphExportListener}
     */
    public void addExportListener(IGraphExportListener inListener) {
        fGraphExportListeners.add(inListener);
    }

    /**
     * Removes an IGraphExportListener.
     *
     * @param inListener listener to remove
     */
    public void removeExportListener(IGraphExportListener inListener) {
        fGraphExportListeners.remove(inListener);
    }

    /**
     * Triggers a layout of the graph on the client side.
     */
    public void layout() {
        invokeUI("layout");
    }


    /**
     * Get the current graph set on this component. This should be the same instance which has been passed in the
     * constructor.
     *
     * @return The current graph instance
     */
    public ULCGraph getGraph() {
        return fGraph;
    }

    /**
     * If the passed vertex is wrapping foreign code, this method will automatically resize it according to the space
     * required by the wrapped component.
     *
     * @param inVertex The vertex which in turn contains the wrapped component.
     */
    public void autoAdjustVertexSize(Vertex inVertex) {
        invokeUI("autoAdjustVertexSize", new Object[]{inVertex});
    }

    /**
     * Use this method for making a live export of your current graph with the given file type.
     * Implement {@link IGraphExportListener} and register those on your instance to an instance
     * so that you can receive the actual bytes of the exported file.
     *
     * @param inType type of the file to export.
     */
    public void exportDiagram(ExportFileType inType) {
        invokeUI("export", new Object[]{inType.fExtension});
    }

    /**
     * Sets the component popup menu.
     *
     * @param inComponentPopupMenu the popup menu to be set
     */
    public void setComponentPopupMenu(ULCPopupMenu inComponentPopupMenu) {
        super.setComponentPopupMenu(inComponentPopupMenu);
    }

    @NotNull
    protected String getPropertyPrefix() {
        return PROPERTY_PREFIX;
    }

    @NotNull
    protected String typeString() {
        return TYPE_STRING;
    }

    /**
     * Use this method to trigger a refresh of the current graph on this component.
     */
    public void refresh() {
        invokeUI("refresh");
    }

    /**
     * Use this method to trigger a validation of the current graph on this component.
     */
    public void validate() {
        invokeUI("validateGraph");
    }

    /**
     * You can set colors of ports in relation to their types. Colors need to be hexadecimal strings (e.g. #ff003b) for
     * working properly. Refer to {@link com.valnevo.ulc.graph.shared.PortColor} for more input.
     *
     * @param inPortColor The type of port for which you would like to set the color.
     * @param inValue     The color value as hexidecimal string (e.g. #ff003b)
     */
    public void setColorPair(PortColor inPortColor, String inValue) {
        invokeUI("setColorPair", new Object[]{inPortColor, inValue});
    }

    /**
     * Use this method if you would like a user to be able to change the composition of the current graph.
     *
     * @param inChangeable true for allowing changes, false otherwise
     */
    public void setStructureChangeable(boolean inChangeable) {
        fStructureChangeable = setStateUI(STRUCTURE_CHANGEABLE, fStructureChangeable, inChangeable);
    }

    /**
     * This methods allows you to zoom the current graphics view on the client side.
     *
     * @param inZoomfactor zoom factor
     */
    public void zoom(double inZoomfactor) {
        invokeUI("zoom", new Object[]{inZoomfactor});
    }

    public boolean isDragEnabled() {
        return fDragEnabled;
    }

    public void setDragEnabled(boolean inEnabled) {
        fDragEnabled = setStateUI("dragEnabled", fDragEnabled, inEnabled);
    }

    public final void setTransferHandler(@Nullable GraphTransferHandler inTransferHandler) {
        // Setting the handler that is already installed does nothing; passing null always creates
        // a fresh default handler.
        if(inTransferHandler != null && inTransferHandler == fTransferHandler){
            return;
        }
        fTransferHandler = inTransferHandler != null ? inTransferHandler : createDefaultTransferHandler();
        // The client only receives the supported source and target actions through the adapter,
        // never the handler itself.
        ULCGraphTransferHandlerAdapter transferHandlerAdapter = new ULCGraphTransferHandlerAdapter(fTransferHandler.getSourceActions(this), fTransferHandler.getTargetActions(this));
        fTransferHandlerAdapter = (ULCGraphTransferHandlerAdapter) setStateUI("transferHandler", fTransferHandlerAdapter, transferHandlerAdapter);
    }

    protected GraphTransferHandler createDefaultTransferHandler() {
        return new GraphTransferHandler(this);
    }

    public TransferHandler getTransferHandler() {
        return fTransferHandler;
    }
}
