package com.valnevo.ulc.graph;

import com.valnevo.ulc.graph.event.DuplicateIdException;
import com.valnevo.ulc.graph.event.IGraphListener;
import com.valnevo.ulc.graph.event.InvalidEdgeException;
import com.valnevo.ulc.graph.event.InvalidStateException;
import com.valnevo.ulc.graph.model.Edge;
import com.valnevo.ulc.graph.model.GraphElement;
import com.valnevo.ulc.graph.model.GraphModel;
import com.valnevo.ulc.graph.model.Port;
import com.valnevo.ulc.graph.model.Vertex;
import com.valnevo.ulc.graph.shared.PortType;
import com.ulcjava.base.application.ULCProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The central class actually containing the complete graph model. Assign your model to this
 * class and make it known to visual component using {@link com.valnevo.ulc.graph.ULCGraphComponent}
 * <p/>
 * Change events can be delegated from this class by implementing {@link IGraphListener} and registering
 * the listener to the graph instance. Note that you can update graph elements very easily using the
 * {@link #updateElement} methods.
 */
public class ULCGraph extends ULCProxy {
    @NotNull
    private static final String TYPE_STRING = "com.valnevo.ulc.graph.client.UIGraph";


    private static final String VERTEX = "vertex";
    private static final String VERTICES = "vertices";
    private static final String EDGE = "edge";
    private static final String EDGES = "edges";
    private static final String PORT = "port";
    private static final String UPDATE_ELEMENT = "updateElement";

    private final GraphModel fGraphModel = new GraphModel();
    private final List<IGraphListener> fListeners = new ArrayList<IGraphListener>();

    private final List<Vertex> fNotUploadedVertices = new ArrayList<Vertex>();
    private final List<Edge> fNotUploadedEdges = new ArrayList<Edge>();
    private final Map<Port, Vertex> fNotUploadedPorts = new HashMap<Port, Vertex>();
    private Map<Port, String> fErrorMap = new HashMap<Port, String>();
    private final GraphSelectionModel fSelectionModel = new GraphSelectionModel();

    private Vertex fRootVertex;

    public ULCGraph() {
    }

    public ULCGraph(@NotNull Vertex inRootVertex) throws DuplicateIdException {
        this();
        // The root vertex is checked before it is registered, so a rejected vertex never enters
        // the model and fRootVertex stays null.
        if (!"swimlane".equals(inRootVertex.getStyle())) {
            throw new IllegalArgumentException("root vertex must be a swimlane");
        }
        // Ports of type IN or OUT are refused on the root; any other port type is accepted.
        for (Port port : inRootVertex.getPorts()) {
            if (port.getType() == PortType.IN || port.getType() == PortType.OUT) {
                throw new IllegalArgumentException("Only replicate ports are allowed on a root vertex");
            }
        }
        fGraphModel.addVertex(inRootVertex);
        fRootVertex = inRootVertex;
    }

    /**
     * @return The model registry of the currently selected graph elements.
     */
    public GraphSelectionModel getSelectionModel() {
        return fSelectionModel;
    }

    /**
     * Called with vertices created on the client. A vertex whose id is already registered is
     * resolved to the registered instance and only its client id is copied over, so later steps
     * work on the server object.
     */
    public void clientVerticesAdded(List<Vertex> inList) throws InvalidStateException, DuplicateIdException {
        for (Vertex vertex : inList) {
            boolean newVertex = false;
            Vertex vertexInRegistry = null;
            String id = vertex.getId();
            if (id != null) {
                vertexInRegistry = fGraphModel.getVertex(id);
            }
            if (vertexInRegistry != null) {
                vertexInRegistry.setClientId(vertex.getClientId());
                vertex = vertexInRegistry;
            } else {
                newVertex = true;
            }
            // Server-created vertices are already known here, so listeners are not told about them
            // and they are not added again.
            if (!vertex.isServerSideCreated()) {
                for (IGraphListener listener : fListeners) {
                    listener.vertexAdded(vertex);
                }

                // Listeners run before this check because they are expected to assign the id of a
                // client-generated vertex; null and empty ids are both rejected.
                if (vertex.getId() == null || vertex.getId().length() <= 0) {
                    throw new InvalidStateException("Id must be set in IGraphListener implementation for generated vertices.");
                }

                // Only vertices that were not found in the registry are added, so an existing
                // vertex is never registered twice.
                if (newVertex) {
                    try {
                        fGraphModel.addVertex(vertex);
                    } catch (DuplicateIdException ignored) {
                        // The model's exception is replaced by one that names the offending id.
                        throw new DuplicateIdException("Id '" + vertex.getId() + "' already used in repository.");
                    }
                }
            }
        }
    }

    /**
     * inFromServer suppresses listener callbacks so that a removal started on the server is not
     * reported back to it; the model is updated in both cases.
     */
    public void clientVerticesRemoved(List<Vertex> inList, boolean inFromServer) {
        for (Vertex vertex : inList) {

            fGraphModel.removeVertex(vertex);

            if (!inFromServer) {
                for (IGraphListener listener : fListeners) {
                    listener.vertexRemoved(vertex);
                }
            }
        }
    }

    public void clientEdgesRemoved(List<Edge> inList, boolean inFromServer) {
        for (Edge edge : inList) {
            fGraphModel.removeEdge(edge);

            if (!inFromServer) {
                for (IGraphListener listener : fListeners) {
                    listener.edgeRemoved(edge);
                }
            }
        }
    }

    /**
     * Mirrors clientVerticesAdded, but an edge is matched through mergeGraphElement, which also
     * copies its control points onto the registered edge.
     */
    public void clientEdgesAdded(List<Edge> inEdges) throws InvalidStateException, DuplicateIdException, InvalidEdgeException {
        for (Edge edge : inEdges) {
            boolean newEdge = true;
            Edge edgeInRegistry = (Edge) mergeGraphElement(edge);
            if(edgeInRegistry != null){
                newEdge = false;
                edge = edgeInRegistry;
            }
            if (!edge.isServerSideCreated()) {
                for (IGraphListener listener : fListeners) {
                    listener.edgeAdded(edge);
                }

                if (edge.getId() == null || edge.getId().length() <= 0) {
                    throw new InvalidStateException("Id must be set in IGraphListener implementation for generated edges.");
                }

                if (newEdge) {
                    try {
                        fGraphModel.addEdge(edge);
                    } catch (DuplicateIdException ignored) {
                        throw new DuplicateIdException("Id '" + edge.getId() + "' already used in repository.");
                    }
                }
            }

        }
    }

    public void processClientVerticesMoved(List<Vertex> inVertices) {
        for (Vertex vertex : inVertices) {
            mergeGraphElement(vertex);
        }
    }

    public void processClientEdgesMoved(List<Edge> inEdges) {
        for (Edge edge : inEdges) {
            mergeGraphElement(edge);
        }
    }

    public void processEdgeGeometryChanged(Edge inEdge) {
        mergeGraphElement(inEdge);
    }

    /**
     * Looks the id up among edges first and then among vertices. On a match it copies the client
     * id and the client-side layout (rectangle and collapse state for a vertex, control points for
     * an edge) onto the registered element and returns it; it returns null for a null id or an
     * unknown element, and nothing is added then.
     */
    public GraphElement mergeGraphElement(GraphElement inGraphElement) {
        final String id = inGraphElement.getId();
        if (id != null) {
            GraphElement element = fGraphModel.getEdge(id);
            if (element == null) {
                element = fGraphModel.getVertex(id);
            }
            if (element != null) {
                element.setClientId(inGraphElement.getClientId());
                if (inGraphElement instanceof Vertex) {
                    Vertex vertex = (Vertex) inGraphElement;
                    ((Vertex) element).setRectangle(vertex.getRectangle());
                    ((Vertex) element).setCollapseState(vertex.getCollapseState());
                }
                if (inGraphElement instanceof Edge) {
                    Edge edge = (Edge) inGraphElement;
                    ((Edge) element).setControlPoints(edge.getControlPoints());
                }
                return element;
            }
        }
        return null;
    }

    /**
     * Get the object represented by an ID. Returns null if no match.
     *
     * @param inId String representing vertex ID
     * @return Vertex represented by ID.
     */
    @Nullable
    public Vertex getVertex(@NotNull String inId) {
        return fGraphModel.getVertex(inId);
    }

    /**
     * Gets the port with the given id.
     *
     * @param inId a String identifying a port
     * @return the port with the given id or null if none was found
     */
    @Nullable
    public Port getPort(@NotNull String inId) {
        return fGraphModel.getPort(inId);
    }

    /**
     * Add multiple vertices to the graph.
     * <p/>
     * Vertices being added need to have a proper unique string-based ID set. The ID set here will be uploaded to
     * the client.
     *
     * @param inVertex a series of {@link com.valnevo.ulc.graph.model.Vertex}es.
     * @throws DuplicateIdException      if a Vertex with the ID already exists.
     * @throws InvalidStateException     Occurs if Vertex has no ID set.
     */
    public void addVertex(@NotNull Vertex[] inVertex) throws DuplicateIdException, InvalidStateException {
        // All ids are checked before any vertex is added, so a missing id leaves the model
        // unchanged; a duplicate id found later can still leave earlier vertices added.
        for (Vertex vertex : inVertex) {
            if (vertex.getId() == null) {
                throw new InvalidStateException("Vertex must have an ID.");
            }
        }

        for (Vertex vertex : inVertex) {
            fGraphModel.addVertex(vertex);
        }

        // Before upload, vertices are queued and sent in uploadStateUI; afterwards they go to the
        // client at once.
        if (isUploaded()) {
            addCompositeStateUI(VERTICES, new Object[]{inVertex});
        } else {
            Collections.addAll(fNotUploadedVertices, inVertex);
        }
    }

    /**
     * Add a vertex to the graph.
     * <p/>
     * A vertex being added needs to have a proper unique string-based ID set. The ID set here will be uploaded to
     * the client.
     *
     * @param inVertex a {@link Vertex} object.
     * @throws DuplicateIdException  if a Vertex with the ID already exists.
     * @throws InvalidStateException Occurs if Vertex has no ID set.
     */
    public void addVertex(@NotNull Vertex inVertex) throws DuplicateIdException, InvalidStateException {
        if (inVertex.getId() == null) {
            throw new InvalidStateException("Vertex must have an ID.");
        }

        fGraphModel.addVertex(inVertex);

        if (isUploaded()) {
            addCompositeStateUI(VERTEX, new Object[]{inVertex});
        } else {
            fNotUploadedVertices.add(inVertex);
        }
    }

    /**
     * Adds multiple edges.
     *
     * @param inEdge the edges to add
     * @throws DuplicateIdException if an edge with the same id already is in the graph
     */
    public void addEdge(@NotNull Edge[] inEdge) throws DuplicateIdException, InvalidEdgeException {
        for (Edge edge : inEdge) {
            fGraphModel.addEdge(edge);
        }

        if (isUploaded()) {
            addCompositeStateUI(EDGES, new Object[]{inEdge});
        } else {
            Collections.addAll(fNotUploadedEdges, inEdge);
        }
    }

    /**
     * Add an single edge to the graph.
     *
     * @param inEdge the edge to add
     * @throws DuplicateIdException if an edge with the same id already is in the graph
     */
    public void addEdge(@NotNull Edge inEdge) throws DuplicateIdException, InvalidEdgeException {
        fGraphModel.addEdge(inEdge);

        if (isUploaded()) {
            addCompositeStateUI(EDGE, new Object[]{inEdge});
        } else {
            fNotUploadedEdges.add(inEdge);
        }
    }

    /**
     * Adds a port to a vertex.
     *
     * @param inVertex the vertex
     * @param inPort   the port
     */
    public void addPort(@NotNull Vertex inVertex, @NotNull Port inPort) {
        // Like the other add methods, an uploaded port is sent to the client at once; ports added
        // before upload are queued.
        inVertex.addPort(inPort);
        if (isUploaded()) {
            addCompositeStateUI(PORT, new Object[]{inVertex, inPort});
        } else {
            fNotUploadedPorts.put(inPort, inVertex);
        }
    }

    /**
     * Removes a port from a Vertex.
     *
     * @param inVertex the vertex
     * @param inPort   the port
     */
    public void removePort(@NotNull Vertex inVertex, @NotNull Port inPort) {
        inVertex.removePort(inPort);
        if (isUploaded()) {
            removeCompositeStateUI(PORT, new Object[]{inPort});
        }
    }

    /**
     * Calling this method will transfer the complete element to the client. If the graph has not been uploaded yet
     * the element is queued and transferred as soon as the graph uploads its state.
     *
     * @param inElement the element to be updated
     */
    public void updateElement(@NotNull GraphElement inElement) {
        // Before upload the element is placed in the same queue as new elements, so it reaches the
        // client with the initial state. Elements that are neither vertex nor edge are dropped in
        // that case.
        if (isUploaded()) {
            invokeUI(UPDATE_ELEMENT, new Object[]{inElement});
        } else {
            if (inElement instanceof Vertex) {
                fNotUploadedVertices.add((Vertex) inElement);
            } else if (inElement instanceof Edge) {
                fNotUploadedEdges.add((Edge) inElement);
            }
        }
    }

    @NotNull
    protected String typeString() {
        return TYPE_STRING;
    }

    public void addGraphListener(@NotNull IGraphListener inListener) {
        fListeners.add(inListener);
    }

    public void removeGraphListener(@NotNull IGraphListener inListener) {
        fListeners.remove(inListener);
    }

    public List<IGraphListener> getGraphListeners() {
        return fListeners;
    }

    /**
     * Get the edge represented by an ID. Returns null if no match.
     *
     * @param inEdgeId String representing edge ID
     * @return edge represented by ID.
     */
    @Nullable
    public Edge getEdge(@NotNull String inEdgeId) {
        return fGraphModel.getEdge(inEdgeId);
    }

    /**
     * Only the client side or the upload queue is changed; the vertex stays in the graph model.
     */
    public void removeVertex(Vertex inVertex) {
        if (isUploaded()) {
            removeCompositeStateUI(VERTEX, new Object[]{inVertex});
        } else {
            fNotUploadedVertices.remove(inVertex);
        }
    }

    public void removeEdge(Edge inEdge) {
        if (isUploaded()) {
            removeCompositeStateUI(EDGE, new Object[]{inEdge});
        } else {
            fNotUploadedEdges.remove(inEdge);
        }
    }

    /**
     * Vertices are sent before ports and ports before edges, so that ports find their vertex and
     * edges find their endpoints. Each queue is cleared once it has been sent.
     */
    protected void uploadStateUI() {
        super.uploadStateUI();
        addCompositeStateUI(VERTICES, new Object[]{fNotUploadedVertices.toArray(new Vertex[fNotUploadedVertices.size()])});
        fNotUploadedVertices.clear();
        for (Map.Entry<Port, Vertex> vertexPortEntry : fNotUploadedPorts.entrySet()) {
            addCompositeStateUI(PORT, new Object[]{vertexPortEntry.getValue(), vertexPortEntry.getKey()});
        }
        fNotUploadedPorts.clear();
        addCompositeStateUI(EDGES, new Object[]{fNotUploadedEdges.toArray(new Edge[fNotUploadedEdges.size()])});
        fNotUploadedEdges.clear();
        // The root vertex is passed as a creation argument only when the swimlane constructor was
        // used.
        if (fRootVertex != null) {
            createStateUI(new Object[]{fRootVertex});
        }
    }

    /**
     * This method replaces the validation state with a copy of the passed map. The state is used to keep track of
     * ports which are in an invalid state (i.e. they should have edges but don't). The passed map maps each port for
     * which a validation problem was detected to a string which can be used for an error message or tooltip giving
     * an indication of what's wrong.
     *
     * @param inErrorMap The map containing the error messages which should be applied.
     */
    public void setValidationState(Map<Port, String> inErrorMap) {
        // The map is copied, so later changes to the caller's map have no effect.
        fErrorMap = new HashMap<Port, String>(inErrorMap);
    }

    public void selectionAdded(GraphElement inElement) {
        fSelectionModel.clientSelectionAdded(inElement);
    }

    public void selectionRemoved(GraphElement inElement) {
        fSelectionModel.clientSelectionRemoved(inElement);
    }

    public Map<Port, String> getValidationState() {
        return fErrorMap;
    }

    public boolean isValid() {
        return fErrorMap.isEmpty();
    }

    /**
     * Returns registry object used to store all Model elements for the graph
     *
     * @return Model registry.
     */
    public GraphModel getModel() {
        return fGraphModel;
    }

    /**
     * Non-static inner class, so it reaches the enclosing graph's model and its invokeUI.
     */
    public class GraphSelectionModel implements Serializable {

        private final Set<Vertex> fSelectedVertices;
        private final Set<Edge> fSelectedEdges;
        private final Set<Port> fSelectedPorts;

        private final Set<IGraphSelectionListener> fListeners;

        public GraphSelectionModel() {
            this.fSelectedVertices = new HashSet<Vertex>();
            this.fSelectedEdges = new HashSet<Edge>();
            this.fSelectedPorts = new HashSet<Port>();
            this.fListeners = new HashSet<IGraphSelectionListener>();
        }

        public void addGraphSelectionListener(IGraphSelectionListener inListener) {
            this.fListeners.add(inListener);
        }

        public void removeGraphSelectionListener(IGraphSelectionListener inListener) {
            this.fListeners.remove(inListener);
        }

        protected void notifySelectionChanged() {
            for (IGraphSelectionListener listener : fListeners) {
                listener.selectionChanged();
            }
        }

        public Set<Edge> getSelectedEdges() {
            return Collections.unmodifiableSet(fSelectedEdges);
        }

        public Set<Port> getSelectedPorts() {
            return Collections.unmodifiableSet(fSelectedPorts);
        }

        public Set<Vertex> getSelectedVertices() {
            return Collections.unmodifiableSet(fSelectedVertices);
        }

        /**
         * Elements coming from the client are mapped to the registered server instances before
         * they are stored. A selected vertex also takes over its collapse state from the client.
         */
        void clientSelectionAdded(GraphElement inElement) {
            final String elementId = inElement.getId();
            if (inElement instanceof Vertex) {
                final Vertex serverSideVertex = fGraphModel.getVertex(elementId);
                assert serverSideVertex != null;
                serverSideVertex.setCollapseState(((Vertex) inElement).getCollapseState());
                fSelectedVertices.add(serverSideVertex);
            } else if (inElement instanceof Edge) {
                Edge edge = fGraphModel.getEdge(elementId);
                // An edge that does not yet have a server id is looked up by its client id
                // instead.
                if (edge == null) {
                    edge = fGraphModel.getEdgeByClientId(inElement.getClientId());
                }
                fSelectedEdges.add(edge);
            } else if (inElement instanceof Port) {
                fSelectedPorts.add(fGraphModel.getPort(elementId));
            }
            // Listeners are notified after every single change, even when the set did not actually
            // change.
            notifySelectionChanged();
        }

        void clientSelectionRemoved(GraphElement inElement) {
            final String elementId = inElement.getId();
            if (inElement instanceof Vertex) {
                fSelectedVertices.remove(fGraphModel.getVertex(elementId));
            } else if (inElement instanceof Edge) {
                fSelectedEdges.remove(fGraphModel.getEdge(elementId));
            } else if (inElement instanceof Port) {
                fSelectedPorts.remove(fGraphModel.getPort(elementId));
            }
            notifySelectionChanged();
        }

        /**
         * The elements are stored as they are given, without a lookup in the model. Listeners are
         * not notified here; the client is told to select the same cells.
         */
        public void selectElements(List<? extends GraphElement> inGraphElements) {
            for (GraphElement graphElement : inGraphElements) {
                if (graphElement instanceof Vertex) {
                    fSelectedVertices.add((Vertex) graphElement);
                } else if (graphElement instanceof Edge) {
                    fSelectedEdges.add((Edge) graphElement);
                } else if (graphElement instanceof Port) {
                    fSelectedPorts.add((Port) graphElement);
                }
            }
            invokeUI("selectCells", new Object[]{new ArrayList<GraphElement>(inGraphElements)});
        }

        /**
         * Only the client is told; the server-side sets are emptied later by
         * clientSelectionRemoved callbacks, if the client sends them.
         */
        public void clearSelection() {
            invokeUI("clearSelection");
        }
    }

}
