/*
 * Builds a ULC graph of vertices a, b and c, with edge e1 from a.out to b.in, shows it in a frame
 * of its own and runs each check on the event thread. Each check looks at both the server model in
 * fGraph and the jgraphx client graph found inside the frame. onEdt rethrows on the test thread
 * whatever a job throws, so a failed assertion on the event thread fails the test. Helpers build
 * vertices with ports, look up client cells by id and feed key presses straight to the component's
 * key listeners.
 */
package com.valnevo.ulc.graph.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valnevo.ulc.graph.ULCGraph;
import com.valnevo.ulc.graph.ULCGraphComponent;
import com.valnevo.ulc.graph.event.IGraphComponentListener;
import com.valnevo.ulc.graph.event.IGraphListener;
import com.valnevo.ulc.graph.export.ExportFileType;
import com.valnevo.ulc.graph.model.Edge;
import com.valnevo.ulc.graph.model.GraphElement;
import com.valnevo.ulc.graph.model.Port;
import com.valnevo.ulc.graph.model.Vertex;
import com.valnevo.ulc.graph.shared.CollapseState;
import com.valnevo.ulc.graph.shared.PortConstraint;
import com.valnevo.ulc.graph.shared.PortType;
import com.mxgraph.model.mxCell;
import com.mxgraph.model.mxICell;
import com.ulcjava.base.application.ULCFrame;
import com.ulcjava.base.application.util.Rectangle;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the graph component, through the server half, the framework stand-in and the
 * client half on jgraphx.
 */
public class UIGraphComponentTest {
    /**
     * Numbers the frames so each test's title is unique and the lookup by title finds only the new
     * frame.
     */
    private static int sFrameCount;

    private ULCGraph fGraph;
    private ULCGraphComponent fComponent;
    private UIGraphComponent.BasicGraphComponent fClient;
    private UIGraph.BasicGraph fClientGraph;
    private Frame fFrame;

    /**
     * Like Runnable, but may throw, so jobs can throw checked exceptions and assertion errors
     * alike.
     */
    private interface Job {
        void run() throws Exception;
    }

    private static void onEdt(final Job inJob) throws Throwable {
        // A one-element array because the lambda cannot assign a local; it carries the failure
        // from the event thread back to the caller.
        final Throwable[] failure = new Throwable[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                inJob.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /**
     * Each vertex is 120 by 100 at (inX, 40) and its title is the upper-cased id. Each port gets
     * the id "vertex.port", is IN when named "in" and OUT otherwise, and carries a data
     * constraint.
     */
    private static Vertex vertex(String inId, int inX, String... inPorts) {
        Vertex vertex = new Vertex(inId);
        vertex.setTitle(inId.toUpperCase());
        vertex.setRectangle(new Rectangle(inX, 40, 120, 100));
        for (String port : inPorts) {
            Port p = new Port(inId + "." + port, port.equals("in") ? PortType.IN : PortType.OUT, "data", port);
            p.addConstraint(new PortConstraint("data", 1, 1));
            vertex.addPort(p);
        }
        return vertex;
    }

    @Before
    public void setUp() throws Throwable {
        onEdt(() -> {
            fGraph = new ULCGraph();
            Vertex a = vertex("a", 40, "out");
            // Only a shows an expand icon; the expand test clicks it.
            a.setShowExpandIcon(true);
            fGraph.addVertex(new Vertex[] {a, vertex("b", 240, "in"), vertex("c", 440, "in", "out")});
            fGraph.addEdge(new Edge("e1", "a.out", "b.in"));
            fComponent = new ULCGraphComponent(fGraph);
            String title = "graph " + ++sFrameCount;
            ULCFrame frame = new ULCFrame(title);
            frame.add(fComponent);
            frame.setVisible(true);
            // Titles are unique per test, so matching the title alone finds this test's frame.
            for (Frame f : Frame.getFrames()) {
                if (title.equals(f.getTitle())) {
                    fFrame = f;
                }
            }
            // The client half is the BasicGraphComponent inside the frame; its graph is the
            // jgraphx model the tests inspect.
            fClient = find(fFrame);
            fClientGraph = (UIGraph.BasicGraph) fClient.getGraph();
        });
    }

    private static UIGraphComponent.BasicGraphComponent find(Container inContainer) {
        for (Component child : inContainer.getComponents()) {
            if (child instanceof UIGraphComponent.BasicGraphComponent) {
                return (UIGraphComponent.BasicGraphComponent) child;
            }
            // Recurses into containers and returns the first match, depth first.
            if (child instanceof Container && find((Container) child) != null) {
                return find((Container) child);
            }
        }
        return null;
    }

    @After
    public void tearDown() throws Throwable {
        onEdt(() -> fFrame.dispose());
    }

    private mxCell cell(String inId) {
        return fClientGraph.getCell(inId);
    }

    /**
     * Calls the key listeners directly rather than posting the event, so the shortcut has been
     * handled when press returns.
     */
    private void press(int inKey, int inModifiers) {
        KeyEvent event = new KeyEvent(fClient, KeyEvent.KEY_PRESSED, 0, inModifiers, inKey, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener listener : fClient.getKeyListeners()) {
            listener.keyPressed(event);
        }
    }

    /** Gives client-made elements the ids the server requires. */
    private void assignIds() {
        // Ids are made from the client id with a "v-" or "e-" prefix; an element that already has
        // an id keeps it.
        fGraph.addGraphListener(new IGraphListener() {
            public void vertexAdded(Vertex inVertex) {
                if (inVertex.getId() == null) {
                    inVertex.setId("v-" + inVertex.getClientId());
                }
            }

            public void vertexRemoved(Vertex inVertex) {
            }

            public void edgeAdded(Edge inEdge) {
                if (inEdge.getId() == null) {
                    inEdge.setId("e-" + inEdge.getClientId());
                }
            }

            public void edgeRemoved(Edge inEdge) {
            }
        });
    }

    @Test
    public void serverVerticesAndEdgesAppearInClientModel() throws Throwable {
        onEdt(() -> {
            // Changes made on the server after the frame is shown must already be in the client
            // model at the next line, without a refresh.
            fGraph.addVertex(vertex("d", 640, "in"));
            fGraph.addEdge(new Edge("e2", "c.out", "d.in"));

            mxCell a = cell("a");
            assertTrue(a instanceof com.valnevo.ulc.graph.client.model.cell.Vertex);
            assertEquals("A", ((com.valnevo.ulc.graph.client.model.cell.Vertex) a).getTitle());
            assertEquals(40, a.getGeometry().getX(), 0);
            // Ports become child cells of their vertex, and edges end on the port cells, not on
            // the vertices.
            assertSame(a, cell("a.out").getParent());
            assertSame(cell("a.out"), cell("e1").getTerminal(true));
            assertSame(cell("b.in"), cell("e1").getTerminal(false));
            assertSame(cell("d.in"), cell("e2").getTerminal(false));
            assertNotNull(fGraph.getModel().getEdge("e2"));

            fGraph.addPort(fGraph.getVertex("d"), new Port("d.out", PortType.OUT, "data", "out"));
            assertSame(cell("d"), cell("d.out").getParent());
            // an edge without control points is updated too
            fGraph.getEdge("e2").setControlPoints(null);
            fGraph.updateElement(fGraph.getEdge("e2"));
            assertSame(cell("d.in"), cell("e2").getTerminal(false));
        });
    }

    @Test
    public void connectionBeyondMultiplicityIsRefused() throws Throwable {
        onEdt(() -> {
            // a.out allows one edge and already has e1
            String error = fClientGraph.getEdgeValidationError(null, cell("a.out"), cell("c.in"));
            assertNotNull(error);
            // The error text includes the port's current edge count.
            assertTrue(error, error.contains("current: 1 / 0"));
            assertNull(fClientGraph.getEdgeValidationError(null, cell("c.out"), cell("b.in")));
        });
    }

    @Test
    public void copyAndPasteTwice() throws Throwable {
        onEdt(() -> {
            assignIds();
            // Copies a, b and the edge between them, then pastes twice.
            fClientGraph.setSelectionCells(new Object[] {cell("a"), cell("b"), cell("e1")});
            press(KeyEvent.VK_C, KeyEvent.CTRL_DOWN_MASK);
            press(KeyEvent.VK_V, KeyEvent.CTRL_DOWN_MASK);
            press(KeyEvent.VK_V, KeyEvent.CTRL_DOWN_MASK);

            List<String> edges = new ArrayList<String>();
            for (Object edge : fClientGraph.getChildEdges(fClientGraph.getDefaultParent())) {
                edges.add(title(((mxICell) edge).getTerminal(true)) + "->" + title(((mxICell) edge).getTerminal(false)));
            }
            Collections.sort(edges);
            // Each paste adds copies of A and B titled with a running number in brackets, plus
            // their edge, so there are three edges: the original and two copies.
            assertEquals("[A (1)->B (1), A (2)->B (2), A->B]", edges.toString());
            // Three original vertices plus two pasted pairs make 7, which shows both pastes
            // reached the server.
            assertEquals(7, fGraph.getModel().getAllVertices().size());
        });
    }

    /**
     * Edges end on ports, so the title is taken from the port's parent vertex.
     */
    private static String title(mxICell inPort) {
        return ((com.valnevo.ulc.graph.client.model.cell.Vertex) inPort.getParent()).getTitle();
    }

    @Test
    public void expandIconExpandsAndCollapses() throws Throwable {
        final List<CollapseState> fetched = new ArrayList<CollapseState>();
        onEdt(() -> {
            fComponent.addListener(new IGraphComponentListener() {
                public void doubleClickOnElement(GraphElement inElement) {
                }

                // Logs the state for every request, but adds the inner vertex only on the first,
                // sending it to the client through updateElement.
                public void fetchNestedElements(Vertex inVertex) {
                    fetched.add(inVertex.getCollapseState());
                    if (inVertex.getInnerElements().isEmpty()) {
                        Vertex inner = vertex("inner", 10);
                        inVertex.addInnerElement(inner);
                        fGraph.updateElement(inVertex);
                    }
                }
            });
            fClientGraph.refresh();
            // the expand icon sits at (16, 5) in vertex a, which is at (40, 40)
            MouseEvent click = new MouseEvent(fClient.getGraphControl(), MouseEvent.MOUSE_RELEASED, 0, 0, 59, 48, 1, false, MouseEvent.BUTTON1);
            // The release goes straight to the graph handler, bypassing normal event dispatch.
            fClient.getGraphHandler().mouseReleased(click);
            assertTrue(cell("inner").isVisible());
            assertSame(cell("a"), cell("inner").getParent());
            // expanded, the icon moves to (5, 5)
            click = new MouseEvent(fClient.getGraphControl(), MouseEvent.MOUSE_RELEASED, 0, 0, 48, 48, 1, false, MouseEvent.BUTTON1);
            fClient.getGraphHandler().mouseReleased(click);
            assertFalse(cell("inner").isVisible());
        });
        // the server hears the state the vertex had when the icon was clicked
        assertEquals("[COLLAPSED, EXPANDED]", fetched.toString());
    }

    @Test
    public void deleteRemovesVertexAndItsEdgeOnServer() throws Throwable {
        onEdt(() -> {
            fClientGraph.setSelectionCell(cell("b"));
            // Deleting b on the client also removes its edge e1 on the server, while a stays.
            press(KeyEvent.VK_DELETE, 0);
            assertNull(cell("b"));
            assertNull(fGraph.getModel().getVertex("b"));
            assertNull(fGraph.getModel().getEdge("e1"));
            assertNotNull(fGraph.getModel().getVertex("a"));
        });
    }

    @Test
    public void selectionTravelsBothWays() throws Throwable {
        onEdt(() -> {
            fClientGraph.setSelectionCell(cell("a"));
            // A selection made on the client shows up in the server's selection model.
            assertEquals(Collections.singleton(fGraph.getVertex("a")), fGraph.getSelectionModel().getSelectedVertices());

            // Selecting c on the server adds it to the client selection; a stays selected beside
            // it.
            fGraph.getSelectionModel().selectElements(Collections.singletonList(fGraph.getVertex("c")));
            assertTrue(fClientGraph.isCellSelected(cell("c")));
            assertTrue(fClientGraph.isCellSelected(cell("a")));

            // Deselecting a on the client removes it from the server's selection as well.
            fClientGraph.removeSelectionCell(cell("a"));
            assertFalse(fGraph.getSelectionModel().getSelectedVertices().contains(fGraph.getVertex("a")));
        });
    }

    @Test
    public void exportSendsImageBytes() throws Throwable {
        final List<byte[]> received = new ArrayList<byte[]>();
        onEdt(() -> {
            // The listener keeps every byte array it gets; the count and the decoded image are
            // checked after the job returns.
            fComponent.addExportListener(received::add);
            fComponent.exportDiagram(ExportFileType.PNG);
        });
        assertEquals(1, received.size());
        // The bytes must decode to an image wider than 500 pixels; vertex c ends at x 560 (440 +
        // 120).
        assertTrue(ImageIO.read(new ByteArrayInputStream(received.get(0))).getWidth() > 500);
    }

    @Test
    public void layoutPlacesVerticesInRanksFromLeftToRight() throws Throwable {
        onEdt(() -> {
            fGraph.addVertex(vertex("d", 640, "in"));
            fGraph.addEdge(new Edge("e2", "c.out", "d.in"));
            // The layout ranks the vertices along their edges from left to right, so each source
            // must end up left of its target.
            fComponent.layout();
            assertTrue(cell("a").getGeometry().getX() < cell("b").getGeometry().getX());
            assertTrue(cell("c").getGeometry().getX() < cell("d").getGeometry().getX());
            // a vertex keeps its size and its port stays on its side
            assertEquals(120, cell("b").getGeometry().getWidth(), 0);
            // b keeps its width of 120 and b.in keeps x 0 inside it, so the layout moves vertices
            // without resizing them or shifting their ports.
            assertEquals(0, cell("b.in").getGeometry().getX(), 0);
        });
    }
}
