/*
 * Runs on the ULC client side and keeps an mxGraph component, the inner BasicGraph, in step with a
 * server-side graph. Server calls come in through the proxy methods, which resolve incoming copies
 * to the cells already in the model by id and wrap each change in beginUpdate/endUpdate.
 * BasicGraph listeners send client-side adds, moves, removals, resizes and edge geometry changes
 * back through invokeULC. Edges attach to Port cells that are children of Vertex cells, so the
 * connection queries are overridden to report vertices while terminals stay ports. Port
 * constraints become graph-wide multiplicity rules, used by edge validation, cell validation and
 * tooltips. One selection handler forwards selection changes and is muted while the server sets
 * the selection.
 */
package com.valnevo.ulc.graph.client;

import com.valnevo.ulc.graph.client.layout.IVertexCustomizationStrategy;
import com.valnevo.ulc.graph.client.layout.VertexCustomizationStrategyFactory;
import com.valnevo.ulc.graph.client.model.GraphMultiplicity;
import com.valnevo.ulc.graph.client.model.cell.CellMetaData;
import com.valnevo.ulc.graph.client.model.cell.Edge;
import com.valnevo.ulc.graph.client.model.cell.GraphElement;
import com.valnevo.ulc.graph.client.model.cell.Port;
import com.valnevo.ulc.graph.client.model.cell.Vertex;
import com.valnevo.ulc.graph.client.model.cell.VertexExpandIcon;
import com.valnevo.ulc.graph.client.util.JGraphStyleUtils;
import com.valnevo.ulc.graph.shared.CollapseState;
import com.valnevo.ulc.graph.shared.PortConstraint;
import com.valnevo.ulc.graph.shared.PortType;
import com.mxgraph.model.mxCell;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.model.mxGraphModel;
import com.mxgraph.model.mxICell;
import com.mxgraph.util.mxConstants;
import com.mxgraph.util.mxEvent;
import com.mxgraph.util.mxEventObject;
import com.mxgraph.util.mxEventSource;
import com.mxgraph.util.mxPoint;
import com.mxgraph.util.mxRectangle;
import com.mxgraph.util.mxResources;
import com.mxgraph.view.mxConnectionConstraint;
import com.mxgraph.view.mxEdgeStyle;
import com.mxgraph.view.mxGraph;
import com.mxgraph.view.mxGraphSelectionModel;
import com.mxgraph.view.mxMultiplicity;
import com.ulcjava.base.client.UIProxy;
import com.ulcjava.base.shared.logging.Level;
import com.ulcjava.base.shared.logging.Logger;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/** The UIGraph class is a proxy to a jgraph graphical component.
 *
 */
public class UIGraph extends UIProxy {

  private static final Logger LOG = Logger.getLogger(UIGraph.class);
  /**
   * Single handler shared by the proxy and the graph: createBasicObject registers it on the
   * selection model, and BasicGraph.selectCells mutes it so selection set by the server is not
   * sent back.
   */
  private final GraphSelectionHandler fSelectionHandler = new GraphSelectionHandler();

  /**
   * Builds the component when the proxy is created. One argument is taken as the root Vertex,
   * which becomes the default parent, so later vertices and edges added without a parent are
   * nested inside it. Any other argument count gives an empty graph that keeps mxGraph's own
   * default parent.
   */
  @NotNull
  protected Object createBasicObject(Object[] inArguments) {
    BasicGraph graph;
    if (inArguments.length == 1) {
      graph = new BasicGraph((Vertex) inArguments[0]);
    }
    else {
      graph = new BasicGraph();
    }
    //add a selection listener so that ulc is able to see the selection
    final mxGraphSelectionModel selectionModel = graph.getSelectionModel();
    // Attached after construction because the selection model belongs to the new graph; without
    // it, selection changes made by the user would never reach the server.
    selectionModel.addListener(mxEvent.CHANGE, fSelectionHandler);

    return graph;
  }

  public void removeVertex(Vertex inVertex) {
    removeGraphElement(inVertex);
  }

  public void removePort(Port inPort) {
    removeGraphElement(inPort);
  }

  /**
   * Resolves the element to the instance held in the model, sets its server-deleted flag, then
   * removes it, all in one model update. The CELLS_REMOVED listener reports the removal to the
   * server together with this flag.
   */
  private void removeGraphElement(GraphElement inGraphElement) {
    final BasicGraph graph = getBasicObject();
    graph.getModel().beginUpdate();
    try {
      // removeCells needs the object actually in the model, not the incoming copy; when no cell
      // has that id, the argument itself is used.
      final GraphElement graphElement = graph.mergeCell(inGraphElement);
      graphElement.setIsServerSideDeleted(true);
      graph.removeCells(new Object[]{graphElement});
    } finally {
      graph.getModel().endUpdate();
    }
  }

  /**
   * Bulk listeners are told before the model update opens and after it closes, so the whole batch
   * forms a single model update; the finally block still closes the update and sends the stop
   * notice if one addEdge throws.
   */
  public void addEdges(Edge[] inEdges) {
    final BasicGraph graph = getBasicObject();
    graph.fireBulkUpdateStarted();
    graph.getModel().beginUpdate();
    try {
      for (Edge edge : inEdges) {
        addEdge(edge);
      }
    } finally {
      graph.getModel().endUpdate();
      graph.fireBulkUpdateStopped();
    }
  }


  /** Adds inEdge to root node, if both inSource and inTarget have been previously added to the root node.
   *
   * @param inEdge
   */
  public void addEdge(Edge inEdge) {
    // The default parent is the root vertex if the graph was built with one, otherwise mxGraph's
    // default layer.
    addEdge(inEdge, (mxICell) getBasicObject().getDefaultParent());
  }

  /** Adds inEdge to inParent node, if both inEdge.getSource() and inEdge.getTarget() are present in the graph.
   *
   * @param inEdge
   * @param inParent
   */
  public void addEdge(Edge inEdge, mxICell inParent) {
    // Terminals are found by the ids stored in the edge, which normally name ports. If an id is
    // unknown, getCell yields null, the following call throws, and the catch block logs it, so the
    // edge is left out instead of aborting a batch in addEdges.
    final BasicGraph graph = getBasicObject();
    graph.getModel().beginUpdate();
    try {
      // The edge itself must not serve as a terminal for new connections.
      inEdge.setConnectable(false);
      mxCell source = graph.getCell(inEdge.getSourceId());
      mxCell target = graph.getCell(inEdge.getTargetId());

      //Insert the edge
      source.insertEdge(inEdge, true);
      target.insertEdge(inEdge, false);

      List<mxPoint> points = inEdge.getGeometry().getPoints();
      if (points != null && points.size() > 0) {
        //Backup geometry, in case we loose the points which are lost, when we change the edge style and back
        mxGeometry geometry = inEdge.getGeometry();
        graph.addEdge(inEdge, inParent, source, target, 0);
        enableControlPointsOnEdge(inEdge);
        // The geometry object saved before the style switch is put back so its control points are
        // the ones drawn.
        inEdge.setGeometry(geometry);
      }
      else {
        graph.addEdge(inEdge, inParent, source, target, 0);
      }
    } catch (Exception e) {
      LOG.log(Level.SEVERE, "Exception caught while adding Edge: ", e);
    } finally {
      graph.getModel().endUpdate();
    }
  }

  /**
   * Setting noEdgeStyle to 1 stops the default ElbowConnector from routing this one edge, so its
   * stored points are used as given. Both styles go through the graph, which applies them through
   * the model to this edge only.
   */
  private void enableControlPointsOnEdge(Edge inEdge) {
    // Enables manual placement of control points on an edge by switching off the edge style
    BasicGraph inGraph = getBasicObject();
    inGraph.setCellStyles(mxConstants.STYLE_NOEDGESTYLE, "1", new Object[]{inEdge});
    inGraph.setCellStyles(mxConstants.STYLE_ORTHOGONAL, "1", new Object[]{inEdge});
  }

  /*
   * Removes inEdge from graph and marks it as deleted to avoid the removal being propagated to the server.
   */
  public void removeEdge(Edge inEdge) {
    // Works like removeGraphElement, but the deleted flag is set on the edge's metadata, which is
    // where the CELLS_REMOVED listener reads it for edges.
    final BasicGraph graph = getBasicObject();
    graph.getModel().beginUpdate();
    try {
      Edge edge = ((Edge) graph.mergeCell(inEdge));
      edge.getMetaData().setIsServerSideDeleted(true);
      graph.removeCells(new Object[]{edge});
    } finally {
      graph.getModel().endUpdate();
    }
  }

  /*
   * Used to update an existing element (Vertex or Edge) from the Server
   */
  public void updateElement(GraphElement inElement) {
    // Elements without an id cannot be matched. Updates for ids with no cell in the model are
    // dropped without error as well.
    if (inElement.getId() == null) {
      return;
    }
    mxCell existingCell = getBasicObject().getCell(inElement.getId());
    if (existingCell != null) {
      // Vertex updates replace style and geometry outright, unlike edges, whose style is merged,
      // then resync expand icon, title, ports and inner elements.
      if (inElement instanceof Vertex && existingCell instanceof Vertex) {
        // update of vertex only
        Vertex cell = ((Vertex) existingCell);
        Vertex inVertex = (Vertex) inElement;
        //Prevent id magic
        if ((cell.getServerSideId() != null) && (!cell.getServerSideId().equals(inVertex.getServerSideId()))) {
          throw new IllegalStateException("Id must not change.");
        }
        cell.setStyle(inVertex.getStyle());
        cell.setGeometry(inVertex.getGeometry());
        cell.setShowExpandIcon(inVertex.isShowExpandIcon());
        // Must follow setShowExpandIcon, because it reads that flag to add or remove the icon
        // child.
        getBasicObject().setExpandIconForVertex(cell);
        cell.getMetaData().setTitle(inVertex.getTitle());

        updateVertexPorts(cell, inVertex);

        // Inner vertices are added in a first pass and inner edges in a second, because addEdge
        // looks up its terminals by id and those may be ports of vertices added in the first pass.
        Set<GraphElement> innerElements = inVertex.getInnerElements();
        cell.setInnerElements(innerElements);
        for (GraphElement graphElement : innerElements) {
          final BasicGraph graph = getBasicObject();
          // Inner elements already in the model are skipped, so their contents are not updated
          // here.
          if (graph.getCell(graphElement.getId()) == null) {
            if (graphElement instanceof Vertex) {
              graph.addVertex((Vertex) graphElement, cell);
            }
          }
        }
        for (GraphElement graphElement : innerElements) {
          final BasicGraph graph = getBasicObject();
          if (graph.getCell(graphElement.getId()) == null) {
            if (graphElement instanceof Edge) {
              addEdge((Edge) graphElement, cell);
            }
          }
        }
      }
      else if (inElement instanceof Edge) {
        // update of edge, just get the new values
        Edge cell = ((Edge) existingCell);
        Edge inEdge = (Edge) inElement;
        cell.getMetaData().setTitle(inEdge.getTitle());
        cell.getMetaData().setId(inEdge.getServerSideId());
        cell.setStyle(mergeStyles(cell.getStyle(), inEdge.getStyle()));
        cell.setGeometry(inEdge.getGeometry());
        getBasicObject().getModel().setGeometry(cell, cell.getGeometry());
        // Points may be null here. When the edge has control points, the edge style is
        // switched off so that they stay in place.
        if (cell.getGeometry().getPoints() != null && cell.getGeometry().getPoints().size() > 0) {
          enableControlPointsOnEdge(cell);
        }
        getBasicObject().refresh();
      }
      else {
        // Reached for ports and for a vertex whose id belongs to a cell that is not a Vertex.
        throw new RuntimeException("Only update of vertices is supported. Ports will be updated via the parent vertex.");
      }
    }
  }

  /**
   * Three phases: drop ports the new vertex no longer has, copy title, style and metadata onto
   * kept ports while rebuilding their rules, and add ports that are new. Ports are matched by id.
   * Rules live in one graph-wide array, so a working list is built and written back at the end.
   */
  private void updateVertexPorts(Vertex inCell, Vertex inVertex) {
    for (Port port : inCell.getPorts()) {
      boolean stillExists = false;
      for (Port inPort : inVertex.getPorts()) {
        if (inPort.getId().equals(port.getId())) {
          stillExists = true;
        }
      }
      if (!stillExists) {
        // removePort also drops the port's rules and its connected edges.
        getBasicObject().removePort(port);
      }
    }

    // Read after the removals, so rules of ports removed above are already gone.
    final mxMultiplicity[] current = getBasicObject().getMultiplicities();
    List<mxMultiplicity> multiplicityList;
    if (current != null) {
      multiplicityList = new ArrayList<mxMultiplicity>(Arrays.asList(current));
    }
    else {
      multiplicityList = new ArrayList<mxMultiplicity>();
    }

    // update stuff
    for (Port newPort : inVertex.getPorts()) {
      boolean isNew = true;
      for (Port oldPort : inCell.getPorts()) {
        if (oldPort.getId().equals(newPort.getId())) {
          isNew = false;
          oldPort.setTitle(newPort.getTitle());
          oldPort.setStyle(newPort.getStyle());
          oldPort.getMetaData().setConstraints(newPort.getMetaData().getConstraints());
          oldPort.getMetaData().setPortClass(newPort.getMetaData().getPortClass());
          oldPort.getMetaData().setPortType(newPort.getMetaData().getPortType());

          // All old rules for this port are dropped before new ones are added, so an unchanged
          // port does not gain duplicates, and a port with no constraints ends with no rules.
          for (Iterator<mxMultiplicity> iterator = multiplicityList.iterator(); iterator.hasNext(); ) {
            mxMultiplicity multiplicity = iterator.next();
            if (((GraphMultiplicity) multiplicity).getPortId().equals(oldPort.getId())) {
              iterator.remove();
            }
          }

          final String portClass = oldPort.getMetaData().getPortClass();
          final Collection<PortConstraint> allowedTargetClasses = oldPort.getMetaData().getConstraints();

          for (PortConstraint portConstraint : allowedTargetClasses) {
            final String id = oldPort.getId();
            assert (id != null);
            // One rule per constraint: keyed by port id, source flag true, port class as type, the
            // constraint's min, its max as text and its connectable class as the only valid
            // neighbour. For min 1 and max 2 the count error reads "Wrong connection count.
            // Allowed:  min: 1 max: 2".
            multiplicityList.add(new GraphMultiplicity(id, true, portClass, null, null,
                    portConstraint.getCardinalityMin(),
                    Integer.toString(portConstraint.getCardinalityMax()),
                    Arrays.asList(portConstraint.getConnectableClass()),
                    "Wrong connection count. Allowed: " + " min: " + portConstraint.getCardinalityMin() + " max: " + portConstraint.getCardinalityMax(),
                    "Forbidden connection. Port of type\n" + portClass + "\n" + "is allowed to be connected only to:\n" + portConstraint.getConnectableClass(), true));
          }
        }
      }
      if (isNew) {
        // addPort reads getMultiplicities and appends the new port's rules, so the working list is
        // written back first and read again after; otherwise the final write would drop either the
        // earlier edits or the new rules.
        getBasicObject().setMultiplicities(multiplicityList.toArray(new mxMultiplicity[0]));
        getBasicObject().addPort(inCell, newPort);
        multiplicityList = new ArrayList<mxMultiplicity>(Arrays.asList(getBasicObject().getMultiplicities()));
      }
    }
    final mxMultiplicity[] value = multiplicityList.toArray(new mxMultiplicity[0]);
    getBasicObject().setMultiplicities(value);
  }

  /**
   * Remote keys win, local-only keys are kept and put in front. Example: local "a=1;noEdgeStyle=1"
   * and remote "a=2;b" give "noEdgeStyle=1;a=2;b;". Order within each group follows HashMap
   * iteration. A null remote returns local unchanged and a null local counts as empty.
   */
  private String mergeStyles(String inStyleLocal, String inStyleRemote) {
    if (inStyleRemote == null) {
      return inStyleLocal;
    }
    final String[] localStyles = inStyleLocal != null ? inStyleLocal.split(";") : new String[0];
    final String[] remoteStyle = inStyleRemote.split(";");

    final Map<String, String> locals = stylesArrayToHashmap(localStyles);
    final Map<String, String> remotes = stylesArrayToHashmap(remoteStyle);

    final StringBuilder sb = new StringBuilder();

    for (String s : remotes.keySet()) {
      if (locals.containsKey(s)) {
        locals.remove(s);
      }
      sb.append(s);
      final String value = remotes.get(s);
      if (value != null) {
        sb.append("=").append(value);
      }
      sb.append(";");
    }

    final StringBuilder l = new StringBuilder();

    for (String s : locals.keySet()) {
      l.append(s);
      final String value = locals.get(s);
      if (value != null) {
        l.append("=").append(value);
      }
      l.append(";");
    }
    sb.insert(0, l.toString());
    return sb.toString();
  }

  /**
   * An entry splitting into exactly two parts becomes key and value; any other entry is stored
   * under its first part with a null value, which mergeStyles writes back as a bare key, as with
   * "b". A repeated key keeps its last value.
   */
  private Map<String, String> stylesArrayToHashmap(String[] inStrings) {
    final Map<String, String> styles = new HashMap<String, String>();
    for (String s : inStrings) {
      final String[] split = s.split("=");
      if (split.length == 2) {
        styles.put(split[0], split[1]);
      }
      else {
        styles.put(split[0], null);
      }
    }
    return styles;
  }


  @Override
  @NotNull
  public BasicGraph getBasicObject() {
    // The assert only runs when assertions are enabled.
    BasicGraph basicComponent = (BasicGraph) super.getBasicObject();
    assert basicComponent != null : "basic component must not be null";
    return basicComponent;
  }


  /** Proxy to a BasicGraph object from the jgraph library.
   *
   */
  public class BasicGraph extends mxGraph {

    /**
     * BasicGraph is an inner class so its listeners can call invokeULC of the enclosing proxy and
     * selectCells can mute fSelectionHandler. These listeners are told when addEdges or
     * addVertices batches begin and end, in registration order.
     */
    private final List<IBulkUpdateListener> fBulkUpdateListeners = new LinkedList<IBulkUpdateListener>();

    public BasicGraph(Vertex inRootVertex) {
      // The root vertex is added under mxGraph's default parent before becoming the default parent
      // itself.
      this();
      addVertex(inRootVertex);
      setDefaultParent(inRootVertex);
    }

    public BasicGraph() {
      Map<String, Object> style = getStylesheet().getDefaultEdgeStyle();
      // Every edge without its own edge style is routed as an elbow; enableControlPointsOnEdge
      // turns this off per edge.
      style.put(mxConstants.STYLE_EDGE, mxEdgeStyle.ElbowConnector);
      // CONNECT_HANDLE_ENABLED is a static field, so this setting applies to every mxGraph in the
      // JVM, not just this instance.
      mxConstants.CONNECT_HANDLE_ENABLED = true;
      setAllowDanglingEdges(false);
      // With multigraph off, getEdgeValidationError rejects a second edge between the same two
      // terminals.
      setMultigraph(false);
      setCellsEditable(false);
      ((mxGraphModel)getModel()).setMaintainEdgeParent(false);

      // Splits the added cells into vertices and edges and sends at most one call per kind; other
      // cells, such as ports and expand icons, are not reported.
      addListener(mxEvent.CELLS_ADDED, new mxEventSource.mxIEventListener() {
        public void invoke(Object inSender, mxEventObject inEvt) {
          Map<String, Object> properties = inEvt.getProperties();
          Object[] cells = (Object[]) inEvt.getProperty("cells");
          final List<Vertex> vertices = new ArrayList<Vertex>();
          final List<Edge> edges = new ArrayList<Edge>();
          for (Object cell : cells) {
            if (cell instanceof Vertex) {
              final Vertex vertex = ((Vertex) cell);
              vertices.add(vertex);
            }
            if (cell instanceof Edge) {
              edges.add(((Edge) cell));
            }
          }
          if (!vertices.isEmpty()) {
            invokeULC("clientVerticesAdded", new Object[]{vertices});
          }
          if (!edges.isEmpty()) {
            invokeULC("clientEdgesAdded", new Object[]{edges});
          }
        }
      });
      // Same split as for added cells; only GraphElement cells are reported, as vertices or edges.
      addListener(mxEvent.CELLS_MOVED, new mxEventSource.mxIEventListener() {
        public void invoke(Object inSender, mxEventObject inEventObject) {
          Object[] mxCells = (Object[]) inEventObject.getProperty("cells");
          List<Object> cells = new ArrayList<Object>(Arrays.asList(mxCells));
          final List<Vertex> vertices = new ArrayList<Vertex>();
          final List<Edge> edges = new ArrayList<Edge>();
          for (Object cell : mxCells) {
            if (cell instanceof GraphElement) {
              if (cell instanceof Edge) {
                edges.add(((Edge) cell));
              }
              if (cell instanceof Vertex) {
                vertices.add(((Vertex) cell));
              }
            }
            else {
              cells.remove(cell);
            }
          }
          if (vertices.size() > 0) {
            invokeULC("processClientVerticesMoved", new Object[]{vertices});
          }
          if (edges.size() > 0) {
            invokeULC("processClientEdgesMoved", new Object[]{edges});
          }
        }
      });
      // Removed cells that are still selected are reported as selectionRemoved one by one before
      // the batch call. The server-deleted flag sent with each batch is taken from its first
      // element only.
      addListener(mxEvent.CELLS_REMOVED, new mxEventSource.mxIEventListener() {
        public void invoke(Object inSender, mxEventObject inEventObject) {
          Object[] cells = (Object[]) inEventObject.getProperty("cells");
          final List<Vertex> vertices = new ArrayList<Vertex>();
          final List<Edge> edges = new ArrayList<Edge>();

          for (Object cell : cells) {
            if (cell instanceof Vertex) {
              vertices.add(((Vertex) cell));
            }
            else if (cell instanceof Edge) {
              edges.add(((Edge) cell));
            }
          }
          if (!vertices.isEmpty()) {
            for (Vertex vertex : vertices) {
              if (Arrays.asList(getSelectionCells()).contains(vertex)) {
                invokeULC("selectionRemoved", new Object[]{vertex});
              }
            }
            invokeULC("clientVerticesRemoved", new Object[]{vertices, vertices.get(0).isServerSideDeleted()});
          }
          if (!edges.isEmpty()) {
            for (Edge edge : edges) {
              if (Arrays.asList(getSelectionCells()).contains(edge)) {
                invokeULC("selectionRemoved", new Object[]{edge});
              }
            }
            invokeULC("clientEdgesRemoved", new Object[]{edges, edges.get(0).getMetaData().isIsServerSideDeleted()});
          }
        }
      });

      // For each resized vertex the strategy for its shape type decides whether its ports are
      // repositioned; the cellsResized override fires this event.
      addListener(mxEvent.CELLS_RESIZED, new mxEventSource.mxIEventListener() {
        public void invoke(Object inSender, mxEventObject inEventObject) {
          Object[] cells = (Object[]) inEventObject.getProperty("cells");
          for (Object cell : cells) {
            if (cell instanceof Vertex) {
              final IVertexCustomizationStrategy resizingStrategy = VertexCustomizationStrategyFactory.getInstance().
                getStrategy(JGraphStyleUtils.getShapeType((mxICell) cell, BasicGraph.this));
              if (resizingStrategy.rearrangePortsAfterResize()) {
                resizingStrategy.rearrangePorts((Vertex) cell, BasicGraph.this);
              }
            }
          }
        }
      });

      // Only the first change of each model update is inspected, so an edge geometry change is
      // reported only when it comes first in its update.
      getModel().addListener(mxEvent.CHANGE, new mxEventSource.mxIEventListener() {
        public void invoke(Object inSender, mxEventObject inEvt) {
          final List changes = (List) inEvt.getProperty("changes");
          Object change = changes.get(0);
          if (change instanceof mxGraphModel.mxGeometryChange) {
            Object cell = ((mxGraphModel.mxGeometryChange) change).getCell();
            if (cell instanceof Edge) {
              invokeULC("processEdgeGeometryChanged", new Object[]{cell});
            }
          }
        }
      });
    }

    /**
     * The list allows duplicates, so a listener added twice is notified twice; removal takes out
     * one occurrence.
     */
    public void addBulkUpdateListener(IBulkUpdateListener inBulkUpdateListener) {
      fBulkUpdateListeners.add(inBulkUpdateListener);
    }

    public void removeBulkUpdateListener(IBulkUpdateListener inBulkUpdateListener) {
      fBulkUpdateListeners.remove(inBulkUpdateListener);
    }

    protected void fireBulkUpdateStarted() {
      for (IBulkUpdateListener bulkUpdateListener : fBulkUpdateListeners) {
        bulkUpdateListener.bulkUpdateStarted();
      }
    }

    protected void fireBulkUpdateStopped() {
      for (IBulkUpdateListener bulkUpdateListener : fBulkUpdateListeners) {
        bulkUpdateListener.bulkUpdateStopped();
      }
    }

    /**
     * The expand icon is held only to the maximum graph bounds, not to its parent vertex, so it
     * may lie outside the vertex.
     */
    @Override
    public mxRectangle getCellContainmentArea(Object inCell) {
      if (inCell instanceof VertexExpandIcon) {
        return getMaximumGraphBounds();
      }
      return super.getCellContainmentArea(inCell);
    }

    /**
     * Returning null means moved cells are never re-parented into the cell under the pointer.
     */
    public Object getDropTarget(Object[] inCells, Point inPt, Object inCell) {
      // dropping cells into other cells is not allowed
      return null;
    }

    /**
     * Edges attach to ports, so edges of the vertex's Port children are gathered as well as the
     * cell's own edges and those of hidden children, or of all children when collapsed. An edge is
     * kept only if both port-owning vertices share a parent, the two ports differ, and the cell is
     * the source or target vertex, lying under parent when parent is given.
     */
    @Override
    public Object[] getConnections(Object cell, Object parent) {
      boolean isCollapsed = isCellCollapsed(cell);

      List<Object> edges = new ArrayList<Object>();
      int childCount = model.getChildCount(cell);

      for (int i = 0; i < childCount; i++) {
        Object child = model.getChildAt(cell, i);

        if (isCollapsed || !isCellVisible(child)) {
          edges.addAll(Arrays.asList(mxGraphModel.
                  getEdges(model, child, true, true, false)));
        }
      }


      if (cell instanceof Vertex) {
        for (int i = 0; i < model.getChildCount(cell); i++) {
          Object child = model.getChildAt(cell, i);
          if (child instanceof Port) {
            edges.addAll(Arrays.asList(mxGraphModel.
                    getEdges(model, child, true, true, false)));
          }
        }
      }

      edges.addAll(Arrays.asList(mxGraphModel.
              getEdges(model, cell, true, true, false)));

      List<Object> result = new ArrayList<Object>(edges.size());

      Iterator<Object> it = edges.iterator();

      while (it.hasNext()) {
        Object edge = it.next();
        // These casts expect every terminal to be a Port whose parent is a Vertex.
        Port source = (Port) model.getTerminal(edge, true);
        Port target = (Port) model.getTerminal(edge, false);

        Vertex sourceVertex = (Vertex) model.getParent(source);
        Vertex targetVertex = (Vertex) model.getParent(target);

        // Example: an edge from a port of A to a port of B, both under the root, is kept for
        // getConnections(A, null), but dropped for getConnections(A, p) when A's parent is not p.
        if (sourceVertex.getParent() != targetVertex.getParent() ||
                (source == target ||
                        ((targetVertex != cell ||
                                (parent != null && model.getParent(targetVertex) != parent)) &&
                                (sourceVertex != cell ||
                                        (parent != null && model.getParent(sourceVertex) != parent))))
                ) {
          continue;
        }

        result.add(edge);
      }

      return result.toArray();
    }

    /**
     * Follows mxGraph's root search, but compares the parent vertex of each visible terminal,
     * since terminals are ports. A root has no incoming and some outgoing edges, or the reverse
     * when inverted. If none qualifies, the vertex with the largest positive difference is taken;
     * if no difference is positive, the list stays empty.
     */
    @Override
    public List<Object> findTreeRoots(Object parent, boolean isolate, boolean invert) {
      List<Object> roots = new ArrayList<Object>();

      if (parent != null) {
        int childCount = model.getChildCount(parent);
        Object best = null;
        int maxDiff = 0;

        for (int i = 0; i < childCount; i++) {
          Object cell = model.getChildAt(parent, i);

          if (model.isVertex(cell) && isCellVisible(cell)) {
            // With isolate set, only connections whose vertices lie directly under parent count.
            Object[] conns = getConnections(cell, ((isolate) ? parent : null));

            int fanOut = 0;
            int fanIn = 0;

            for (int j = 0; j < conns.length; j++) {
              Object src =
                      view.getVisibleTerminal(conns[j], true);
              src = model.getParent(src);

              if (src == cell) {
                fanOut++;
              }
              else {
                fanIn++;
              }
            }

            if ((invert && fanOut == 0 && fanIn > 0) ||
                    (!invert && fanIn == 0 && fanOut > 0)) {
              // Example: for A→B and B→C, A has fanOut 1 and fanIn 0, so only A is a root;
              // inverted, only C is.
              roots.add(cell);
            }

            int diff = (invert) ? fanIn - fanOut : fanOut - fanIn;

            if (diff > maxDiff) {
              maxDiff = diff;
              best = cell;
            }
          }
        }

        if (roots.isEmpty() && best != null) {
          roots.add(best);
        }
      }

      return roots;
    }

    /**
     * Maps each edge's ports to their vertices and returns the far vertex. The LinkedHashSet drops
     * duplicates while keeping first-seen order. An edge counts at most once, as target first, and
     * edges between two ports of the same vertex give nothing.
     */
    @Override
    public Object[] getOpposites(Object[] edges, Object terminal, boolean sources, boolean targets) {
      Collection<Object> terminals = new LinkedHashSet<Object>();

      if (edges != null) {
        for (int i = 0; i < edges.length; i++) {
          Port source = (Port) view.getVisibleTerminal(edges[i], true);
          Port target = (Port) view.getVisibleTerminal(edges[i], false);
          Vertex sourceVertex = (Vertex) model.getParent(source);
          Vertex targetVertex = (Vertex) model.getParent(target);

          //connected to no port
          if (sourceVertex == getDefaultParent() || targetVertex == getDefaultParent()) {
            //just ignore
            continue;
          }

          // Source is terminal connected to target terminal
          if (targets && sourceVertex == terminal && targetVertex != null &&
                  targetVertex != terminal) {
            terminals.add(targetVertex);
          }

          // Target is terminal connected to source terminal
          else if (sources && targetVertex == terminal && sourceVertex != null &&
                  sourceVertex != terminal) {
            terminals.add(sourceVertex);
          }
        }
      }

      return terminals.toArray();
    }

    @Override
    public Object[] getEdgesBetween(Object source, Object target, boolean directed) {
      // Starts from getConnections, so only edges accepted there are considered, and compares the
      // vertices owning the two ports; when undirected, edges from target to source also count.
      Object[] edges = getConnections(source);
      List<Object> result = new ArrayList<Object>(edges.length);

      for (int i = 0; i < edges.length; i++) {
        Port src = (Port) view.getVisibleTerminal(edges[i], true);
        Port trg = (Port) view.getVisibleTerminal(edges[i], false);

        Vertex sourceVertex = (Vertex) model.getParent(src);
        Vertex targetVertex = (Vertex) model.getParent(trg);

        if ((sourceVertex == source && targetVertex == target) ||
                (!directed && sourceVertex == target && targetVertex == source)) {
          result.add(edges[i]);
        }
      }

      return result.toArray();
    }

    //override this creation of en edge from drag&drop
    @Override
    public Object createEdge(Object inParent, String inId, final Object inValue, Object inSource, Object inTarget, String inStyle) {
      // Used for edges the user drags out. Metadata takes the value's text, the source id, and the
      // target id or an empty string while the target is unknown. The geometry is relative, as for
      // mxGraph's own edges.
      mxCell target = (mxCell) inTarget;
      final CellMetaData.EdgeMetaData metaData = new CellMetaData.EdgeMetaData("", inValue.toString(), ((mxICell) inSource).getId(), target != null ? target.getId() : "");
      mxCell edge = new Edge(metaData, new mxGeometry(), inStyle);
      edge.setId(inId);
      edge.setEdge(true);
      edge.getGeometry().setRelative(true);
      return edge;
    }

    /**
     * Which end the port takes depends on its type, not on the inSource flag: OUT and REPLICATE_IN
     * ports become the source and all others the target, and super receives that decided role.
     * Dragging from an IN port to an OUT port therefore still gives an edge from the OUT port to
     * the IN port.
     */
    @Override
    public void cellConnected(Object inEdge, Object inTerminal, boolean inSource, mxConnectionConstraint inConstraint) {
      Edge edge = (Edge) inEdge;
      Port port = (Port) inTerminal;

      final boolean source = PortType.OUT == port.getType() || PortType.REPLICATE_IN == port.getType();
      if (source) {
        edge.getMetaData().setSourceId(port.getId());
      }
      else {
        edge.getMetaData().setTargetId(port.getId());
      }

      super.cellConnected(edge, inTerminal, source, inConstraint);
    }


    /** Adds inVertex to the root node. */
    public void addVertex(Vertex inVertex) {
      addVertex(inVertex, (mxICell) this.getDefaultParent());
    }

    /** Adds all inVertices to the root node. */
    public void addVertices(Vertex[] inVertices) {
      // All vertices share one model update between the bulk notices, and the view is refreshed
      // once at the end.
      fireBulkUpdateStarted();
      getModel().beginUpdate();
      try {
        for (Vertex vertex : inVertices) {
          addVertex(vertex, (mxICell) this.getDefaultParent());
        }
      } finally {
        getModel().endUpdate();
        fireBulkUpdateStopped();
        refresh();
      }
    }

    /** Adds inVertex to specified inParent node. */
    public void addVertex(Vertex inVertex, mxICell inParent) {
      // The vertex enters the model before its ports, so mergeCell in addPort finds it by id. The
      // expand icon and fold state follow once the vertex and its ports are in place. All steps
      // form one model update.
      this.getModel().beginUpdate();
      try {
        inVertex.setConnectable(true);
        addCell(inVertex, inParent);
        for (Port port : inVertex.getPorts()) {
          addPort(inVertex, port);
        }
        setExpandIconForVertex(inVertex);
        setCollapseState(inVertex);
      } finally {
        this.getModel().endUpdate();
      }
    }

    private void setCollapseState(Vertex inVertex) {
      CollapseState collapseState = inVertex.getCollapseState();
      // Only FOLDED is acted on here, collapsing the vertex without recursing into its children;
      // any other state leaves it as added.
      if (collapseState == CollapseState.FOLDED) {
        foldCells(true, false, new Object[]{inVertex});
      }
    }

    private void setExpandIconForVertex(Vertex inVertex) {
      final VertexExpandIcon vertexExpandIcon = inVertex.getExpandIcon();
      // Adds an icon only when none exists and removes the present one when the flag is off, so
      // repeated calls do not stack icons.
      if (inVertex.isShowExpandIcon()) {
        if (vertexExpandIcon == null) {
          final VertexExpandIcon icon = new VertexExpandIcon();
          addCell(icon, inVertex);
        }
      }
      else if (vertexExpandIcon != null) {
        removeCells(new Object[]{vertexExpandIcon});
      }
    }

    /** Adds a port to a vertex.*/
    protected void addPort(Vertex inVertex, Port inPort) {
      // Resolves to the vertex instance held in the model, since ports must be added to that one.
      inVertex = (Vertex)mergeCell(inVertex);
      getModel().beginUpdate();
      try {

        // A vertex with a port stops being a connection target, so new edges end on its ports; a
        // vertex without ports stays connectable.
        inVertex.setConnectable(false);

        //Set the multiplicity
        if (inPort.getMetaData().getConstraints().size() > 0) {
          final mxMultiplicity[] current = getMultiplicities();
          List<mxMultiplicity> multiplicityList;
          if (current != null) {
            multiplicityList = new ArrayList<mxMultiplicity>(Arrays.asList(current));
          }
          else {
            multiplicityList = new ArrayList<mxMultiplicity>();
          }

          final String portClass = inPort.getMetaData().getPortClass();
          final Collection<PortConstraint> allowedTargetClasses = inPort.getMetaData().getConstraints();

          for (PortConstraint portConstraint : allowedTargetClasses) {
            final String id = inPort.getId();
            assert (id != null);
            multiplicityList.add(new GraphMultiplicity(id, true, portClass, null, null,
                    portConstraint.getCardinalityMin(),
                    Integer.toString(portConstraint.getCardinalityMax()),
                    Arrays.asList(portConstraint.getConnectableClass()),
                    "Wrong connection count. Allowed: " + " min: " + portConstraint.getCardinalityMin() + " max: " + portConstraint.getCardinalityMax(),
                    "Forbidden connection. Port of type\n" + portClass + "\n" + "is allowed to be connected only to:\n" + portConstraint.getConnectableClass(), true));
          }

          final mxMultiplicity[] value = multiplicityList.toArray(current != null ? current : new mxMultiplicity[0]);
          setMultiplicities(value);
        }

        //Add the new port
        addCell(inPort, inVertex);
        //Calculate the position
        recalculatePortPosition(inVertex);
      } catch (Exception e) {
        // Only the message is logged; the port may then be missing from the model.
        LOG.severe("Exception while adding a port." + e.getMessage());
      } finally {
        getModel().endUpdate();
      }
    }

    /**
     * Drops every rule keyed by this port's id, then removes the port along with its connected
     * edges, which the CELLS_REMOVED listener reports.
     */
    protected void removePort(Port inPort) {
      //Remove the multiplicities of the port
      if (inPort.getMetaData().getConstraints().size() > 0) {
        final mxMultiplicity[] current = getMultiplicities();
        List<mxMultiplicity> multiplicityList;
        if (current != null) {
          multiplicityList = new ArrayList<mxMultiplicity>(Arrays.asList(current));
        }
        else {
          multiplicityList = new ArrayList<mxMultiplicity>();
        }

        for (mxMultiplicity multiplicity : new ArrayList<mxMultiplicity>(multiplicityList)) {
          if (((GraphMultiplicity) multiplicity).getPortId().equals(inPort.getId())) {
            multiplicityList.remove(multiplicity);
          }
        }
        final mxMultiplicity[] value = multiplicityList.toArray(new mxMultiplicity[0]);
        setMultiplicities(value);
      }

      //Remove the port
      removeCells(new Object[]{inPort}, true);

    }

    public boolean isPort(Object inCell) {
      // True for any cell with relative geometry; the Port type itself is not checked.
      mxGeometry geo = getCellGeometry(inCell);
      return ((geo != null) && geo.isRelative());
    }

    /**Calculate the position of the Port. Calculation works only on relative Stylesheet */
    protected void recalculatePortPosition(Vertex inVertex) {
      // Unlike the resize listener, this repositions ports without first asking
      // rearrangePortsAfterResize.
      final IVertexCustomizationStrategy resizingStrategy = VertexCustomizationStrategyFactory.getInstance().
        getStrategy(JGraphStyleUtils.getShapeType(inVertex, this));

      resizingStrategy.rearrangePorts(inVertex, this);

    }

    private GraphElement mergeCell(@NotNull GraphElement inMergeCell) {
      // Returns the model's cell with the same id, or the argument when its id is null or unknown.
      // The cast expects any cell with that id to be a GraphElement.
      if (inMergeCell.getId() != null) {
        final GraphElement existingCell = (GraphElement) getCell(inMergeCell.getId());
        if (existingCell != null) {
          return existingCell;
        }
      }
      return inMergeCell;
    }

    @Override
    public boolean isCellFoldable(Object inCell, boolean inCollapse) {
      // Only a Vertex that is FOLDED or COLLAPSED and shows its expand icon can be folded;
      // inCollapse is not used.
      return ((inCell instanceof Vertex) &&
              (((Vertex)inCell).getCollapseState() == CollapseState.FOLDED || ((Vertex)inCell).getCollapseState() == CollapseState.COLLAPSED) &&
              ((Vertex)inCell).isShowExpandIcon());
    }

    public mxCell getCell(String inId) {
      // Looks the id up in the model's id map; returns null when absent.
      mxGraphModel graphModel = (mxGraphModel) getModel();
      return (mxCell) graphModel.getCell(inId);
    }


    /*
     * Applies the new bounds and fires a cellsResized event for the changed cells.
     */
    public void cellsResized(Object[] inCells, mxRectangle[] inBounds) {
      // Null arrays or arrays of different lengths do nothing, not even the event. Otherwise only
      // cells whose bounds actually differ get a cloned, updated geometry, and CELLS_RESIZED is
      // fired for all given cells.
      if ((inCells != null) && (inBounds != null)
              && (inCells.length == inBounds.length)) {
        model.beginUpdate();
        try {
          for (int i = 0; i < inCells.length; i++) {
            mxRectangle tmp = inBounds[i];
            mxGeometry geo = model.getGeometry(inCells[i]);

            if (geo != null && (geo.getX() != tmp.getX() || geo.getY() != tmp.getY()
                    || geo.getWidth() != tmp.getWidth()
                    || geo.getHeight() != tmp.getHeight())) {
              // A clone is set so the model records a geometry change instead of the old object
              // being edited in place.
              geo = (mxGeometry) geo.clone();
              geo.setX(tmp.getX());
              geo.setY(tmp.getY());
              geo.setWidth(tmp.getWidth());
              geo.setHeight(tmp.getHeight());

              if (!geo.isRelative() && model.isVertex(inCells[i])
                      && !isAllowNegativeCoordinates()) {
                // Non-relative vertices are clamped to zero, so x = -5 becomes 0 unless negative
                // coordinates are allowed.
                geo.setX(Math.max(0, geo.getX()));
                geo.setY(Math.max(0, geo.getY()));
              }

              model.setGeometry(inCells[i], geo);

              if (isExtendParent(inCells[i])) {
                extendParent(inCells[i]);
              }
            }
          }

          if (isResetEdgesOnResize()) {
            resetEdges(inCells);
          }

          fireEvent(new mxEventObject(mxEvent.CELLS_RESIZED,
                  "cells", inCells, "bounds", inBounds));
        } finally {
          model.endUpdate();
        }
      }
    }

    public void translateCell(Object cell, double dx, double dy) {
      // The new geometry is computed and clamped like in cellsResized, but ports, positioned by
      // their vertex's strategy, and the default parent keep their geometry.
      mxGeometry geo = model.getGeometry(cell);

      if (geo != null) {
        geo = (mxGeometry) geo.clone();
        geo.translate(dx, dy);

        if (!geo.isRelative() && model.isVertex(cell)
                && !isAllowNegativeCoordinates()) {
          geo.setX(Math.max(0, geo.getX()));
          geo.setY(Math.max(0, geo.getY()));
        }

        if (!(cell instanceof Port) && cell != getDefaultParent()) {
          model.setGeometry(cell, geo);
        }
      }
    }


/*    
 *  Resizes the given groups to fit their children (ports excluded) and moves the children inside.
 */
    public Object[] updateGroupBounds(Object[] cells, int border,
                                      boolean moveParent) {
      // Null means the current selection. Ports are left out of the child set so the group fits
      // only nested cells. Example: child bounds x 30, y 40, w 100, h 50, border 10, no swimlane:
      // the group becomes 120 by 70 and children move by -20, -30; with moveParent the group also
      // moves by +20, +30.
      if (cells == null) {
        cells = getSelectionCells();
      }

      model.beginUpdate();

      try {
        for (int i = 0; i < cells.length; i++) {
          mxGeometry geo = getCellGeometry(cells[i]);

          if (geo != null) {
            Object[] children = getChildCells(cells[i]);
            // don't include Port in childrenCheck
            List<Object> withoutPorts = new ArrayList<Object>();
            for (Object child : children) {
              if (!(child instanceof Port)) {
                withoutPorts.add(child);
              }
            }
            children = withoutPorts.toArray();

            if (children != null && children.length > 0) {
              mxRectangle childBounds = getBoundingBoxFromGeometry(children);

              // Child bounds with zero width or height leave the group unchanged.
              if (childBounds.getWidth() > 0 && childBounds.getHeight() > 0) {
                mxRectangle size = (isSwimlane(cells[i])) ? getStartSize(cells[i])
                        : new mxRectangle();
                geo = (mxGeometry) geo.clone();

                if (moveParent) {
                  geo.setX(geo.getX() + childBounds.getX() - size.getWidth()
                          - border);
                  geo.setY(geo.getY() + childBounds.getY() - size.getHeight()
                          - border);
                }

                geo.setWidth(childBounds.getWidth() + size.getWidth() + 2
                        * border);
                geo.setHeight(childBounds.getHeight() + size.getHeight() + 2
                        * border);

                model.setGeometry(cells[i], geo);

                moveCells(children, -childBounds.getX() + size.getWidth()
                        + border, -childBounds.getY() + size.getHeight()
                        + border);
              }
            }
          }
        }
      } finally {
        model.endUpdate();
      }

      return cells;
    }

    @Override
    public String getCellValidationError(Object inCell) {
      // Counts both directions and, for rules keyed by this cell's id, reports max 0 with any
      // edge, min exactly 1 with none, and max 1 with more than one. Other min and max values are
      // not checked here. Both branches use the same total and differ only in the label. Returns
      // null without errors.
      final int outCount = mxGraphModel.getDirectedEdgeCount(model, inCell, true);
      final int inCount = mxGraphModel.getDirectedEdgeCount(model, inCell, false);
      final int edgeCount = outCount + inCount;

      StringBuilder error = new StringBuilder();

      if (multiplicities != null) {
        for (mxMultiplicity multiplicity : multiplicities) {
          if (multiplicity instanceof GraphMultiplicity) {
            GraphMultiplicity rule = (GraphMultiplicity) multiplicity;
            if (((GraphMultiplicity) multiplicity).getPortId().equals(((mxICell) inCell).getId())) {
              int max = rule.getMaxValue();
              //multiplicity rules only for ports
              if (rule.getSource() && (max == 0 && edgeCount > 0 || rule.getMinimum() == 1 && edgeCount == 0 || max == 1 && edgeCount > 1)) {
                error.append(rule.getCountError()).append("actual outCount: ").append(edgeCount).append('\n');
              }
              else if (!rule.getSource() && (max == 0 && edgeCount > 0 || rule.getMinimum() == 1 && edgeCount == 0 || max == 1 && edgeCount > 1)) {
                error.append(rule.getCountError()).append("actual inCount: ").append(edgeCount).append('\n');
              }
            }
          }
        }
      }
      return (error.length() > 0) ? error.toString() : null;
    }

    //Needed since mxGraph can't handle mxCells as ports
    @Override
    public Object getTerminalForPort(Object cell, boolean source) {
      // mxGraph's default returns the port's parent. Returning the cell unchanged keeps edges on
      // the Port itself, which getConnections, getOpposites and cellConnected rely on.
      return cell;
    }


    /**
     * Returns the error for the given edge and terminals. This returns null if
     * the edge is valid or allowDanglingEdges is true, or an error message (which
     * may be empty) if the edge is invalid.
     *
     * @param inEdge       mxCell that represents the edge to validate.
     * @param inSource     mxCell that represents the source terminal.
     * @param inTarget     mxCell that represents the target terminal.
     */
    @Override
    public String getEdgeValidationError(Object inEdge, Object inSource, Object inTarget) {
      // this code enables changing an edge from one (legal) target to another one
      if ((inEdge != null) && (model.getTerminal(inEdge, true) == null) && (model.getTerminal(inEdge, false) == null)) {
        // An edge whose two model terminals are both unset passes without any of the later checks.
        return null;
      }

      if (!isAllowLoops() && (inSource == inTarget) && (inSource != null)) {
        // An empty string marks the edge as invalid without showing a message; the loop,
        // connection and dangling checks run in that order.
        return "";
      }

      if (!isValidConnection(inSource, inTarget)) {
        return "";
      }

      if (inSource == null || inTarget == null) {
        return (allowDanglingEdges) ? null : "";
      }

      StringBuilder error = new StringBuilder();

      // Checks if the source and target are not connected by an edge
      if (!multigraph) {
        Object[] tmp = mxGraphModel.
                getEdgesBetween(model, inSource, inTarget, true);

        Object[] tmp2 = mxGraphModel.
                getEdgesBetween(model, inTarget, inSource, true);

        // Checks if the connected edges are not the edge
        // being validated
        if (tmp.length + tmp2.length > 1 ||
                (tmp.length == 1 && tmp[0] != inEdge) ||
                (tmp2.length == 1 && tmp2[0] != inEdge)) {
          error.append(mxResources.get("alreadyConnected",
                  "Already Connected")).append("\n");
        }
      }

      // Counts leave out inEdge itself and are passed to each rule as totals per terminal.
      int sourceCountIn = mxGraphModel.getDirectedEdgeCount(model, inSource, true, inEdge);
      int sourceCountOut = mxGraphModel.getDirectedEdgeCount(model, inSource, false, inEdge);
      int targetCountIn = mxGraphModel.getDirectedEdgeCount(model, inTarget, true, inEdge);
      int targetCountOut = mxGraphModel.getDirectedEdgeCount(model, inTarget, false, inEdge);

      // Gets the multiplicity which applies to the source
      // and checks if it allows another connection
      if (multiplicities != null) {
        for (mxMultiplicity multiplicity : multiplicities) {
          if (multiplicity!=null){
          String err = multiplicity.check(this, inEdge, inSource,
                  inTarget, sourceCountIn + sourceCountOut, targetCountIn + targetCountOut);
          // A message already present is not repeated when several rules produce the same text.
          if (err != null && error.indexOf(err) == -1) {
            error.append(err);
          }
        }
        }
      }

      // Validates the source and target terminals independently
      String err = validateEdge(inEdge, inSource, inTarget);
      if (err != null) {
        error.append(err);
      }

      return (error.length() > 0) ? error.toString() : null;
    }

    public void selectCells(List<GraphElement> inElements) {
      // Adds the elements to the current selection, resolved to model instances. The handler is
      // muted during setCells so a selection coming from the server is not sent back.
      List<Object> newSelection = new ArrayList<Object>(Arrays.asList(getSelectionCells()));
      for (Iterator<GraphElement> iterator = inElements.iterator(); iterator.hasNext();) {
        Object element = (GraphElement) iterator.next();
        newSelection.add(mergeCell((GraphElement) element));
      }

      fSelectionHandler.setFireEvents(false);
      getSelectionModel().setCells(newSelection.toArray());
      fSelectionHandler.setFireEvents(true);
    }

    public String getToolTipForCell(Object inCell) {
      // For a port whose edge count is outside any constraint's min..max, the count error of the
      // first rule found for that port is shown. Example: min 1, max 2 and no edges gives the
      // count error. Otherwise the element's own tooltip is used, and any other cell gets an empty
      // string.
      if (inCell instanceof Port) {
        Iterable<PortConstraint> portConstraints = ((Port) inCell).getMetaData().getConstraints();
        for(PortConstraint portConstraint : portConstraints) {
          if ((portConstraint.getCardinalityMin() > ((Port) inCell).getEdgeCount())
                || (portConstraint.getCardinalityMax() < ((Port) inCell).getEdgeCount())) {
            mxMultiplicity[] multiplicities1 = getMultiplicities();
            for (mxMultiplicity multiplicity : multiplicities1) {
              if (((GraphMultiplicity) multiplicity).getPortId().equals(((Port) inCell).getId())) {
                return ((GraphMultiplicity) multiplicity).getCountError();
              }
            }
          }
        }
      }
      //GraphElement has it's own Tooltip
      if (inCell instanceof GraphElement) {
        GraphElement element= (GraphElement)inCell;
        return element.getMetaData().getToolTip();
      }

      return "";
    }
  }

  /**
   * Forwards selection changes of GraphElement cells to the server, crosswise: cells under "added"
   * are sent as selectionRemoved and cells under "removed" as selectionAdded. It does nothing
   * while muted.
   */
  private class GraphSelectionHandler implements mxEventSource.mxIEventListener {

    /**
     * Starts true; BasicGraph.selectCells switches it off only around its own setCells call.
     */
    private boolean fFireEvents = true;

    public boolean isFireEvents() {
      return fFireEvents;
    }

    public void setFireEvents(boolean inFireEvents) {
      fFireEvents = inFireEvents;
    }

    public void invoke(Object inSender, mxEventObject inEvt){
      if (!fFireEvents) {
        return;
      }
      Collection<mxCell> added = ((Collection) inEvt.getProperty("added"));
      Collection<mxCell> removed = ((Collection) inEvt.getProperty("removed"));

      if (added != null) {
        for (mxCell cell : added) {
          if (cell instanceof GraphElement) {
            invokeULC(0, "selectionRemoved", new Object[]{cell});
          }
        }
      }
      if (removed != null) {
        for (mxCell cell : removed) {
          if (cell instanceof GraphElement) {
            invokeULC(0, "selectionAdded", new Object[]{cell});
          }
        }
      }
    }

  }

}
