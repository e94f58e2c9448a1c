/*
 * Builds a client-side palette panel whose entries are cell templates that users select by
 * pressing and drag as copies into a graph. Each addTemplate call wraps an mxCell in an
 * mxGraphTransferable, adds a 50x50 JLabel entry with a press listener and a copy-only drag
 * recognizer, and recomputes the panel's preferred size. addShapeTemplate picks the icon, style
 * and size for each template type and records which label belongs to which ShapeTemplate. The
 * current selection lives in fSelectedEntry; setSelectionEntry moves the raised bevel highlight,
 * fires a local "select" mxEvent and sends a ULC event carrying the selected template.
 */
package com.valnevo.ulc.graph.client;

import com.valnevo.ulc.graph.client.model.cell.CellMetaData;
import com.valnevo.ulc.graph.client.model.cell.Port;
import com.valnevo.ulc.graph.client.model.cell.Vertex;
import com.valnevo.ulc.graph.client.util.IDGenerator;
import com.valnevo.ulc.graph.shared.GraphEvent;
import com.valnevo.ulc.graph.shared.PortTemplate;
import com.valnevo.ulc.graph.shared.ShapeTemplate;
import com.mxgraph.model.mxCell;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.swing.util.mxGraphTransferable;
import com.mxgraph.swing.util.mxSwingConstants;
import com.mxgraph.util.mxEventObject;
import com.mxgraph.util.mxEventSource;
import com.mxgraph.util.mxPoint;
import com.mxgraph.util.mxRectangle;
import com.ulcjava.base.client.UIContainer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.TransferHandler;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ULC client half whose basic container is an EditorPalette; getBasicPalette casts the container
 * back to that type.
 */
public class UIGraphPalette extends UIContainer {

    @Override
    protected @NotNull Object createBasicObject(final Object[] inArguments) {
        // The creation arguments are ignored, so the palette always starts empty.
        return new EditorPalette();
    }

    public @NotNull EditorPalette getBasicPalette() {
        return (EditorPalette)getBasicContainer();
    }

    /**
     * An inner rather than static class, because it calls the enclosing component's fireEventULC
     * and getBasicPalette.
     */
    public class EditorPalette extends JPanel {

        private static final long serialVersionUID = 7771113885935187066L;

        /**
         * Null means no entry is selected.
         */
        private @Nullable JLabel fSelectedEntry = null;
        /**
         * Holds the listeners registered through addListener; events fired here name this panel as
         * their source.
         */
        private final @NotNull mxEventSource fEventSource = new mxEventSource(this);
        /**
         * End color of the horizontal background gradient; setting it to null switches painting
         * back to the plain background.
         */
        private Color fGradientColor = new Color(0x75, 0xc3, 0xad);

        /**
         * Only labels created through addShapeTemplate are keys here; entries added by calling
         * addTemplate or addEdgeTemplate directly are absent, so selecting them sends a null
         * template in the ULC event.
         */
        private final Map<JLabel, ShapeTemplate> fEntryShapeMap;

        public EditorPalette() {
            setBackground(new Color(0x95, 0xe6, 0xbe));
            setLayout(new FlowLayout(FlowLayout.LEADING, 5, 5));
            // Clears the current selection when the background is clicked
            addMouseListener(new MouseListener() {
                @Override
                public void mousePressed(final MouseEvent inEvent) {
                    clearSelection();
                }

                @Override
                public void mouseClicked(final MouseEvent inEvent) {
                }

                @Override
                public void mouseEntered(final MouseEvent inEvent) {
                }

                @Override
                public void mouseExited(final MouseEvent inEvent) {
                }

                @Override
                public void mouseReleased(final MouseEvent inEvent) {
                }
            });

            // canImport returns true for every data flavor.
            setTransferHandler(new TransferHandler() {
                @Override
                public boolean canImport(final JComponent inComponent, final DataFlavor[] inFlavors) {
                    return true;
                }
            });

            fEntryShapeMap = new HashMap<>();
        }

        public void setGradientColor(final Color inColor) {
            fGradientColor = inColor;
        }

        public Color getGradientColor() {
            return fGradientColor;
        }

        @Override
        public void paintComponent(final @NotNull Graphics inGraphics) {
            // Without a gradient color the default JPanel painting is used.
            if (fGradientColor == null) {
                super.paintComponent(inGraphics);
            }
            else {
                // Fills only the visible area, further cut down to the clip bounds when they are
                // set, so a partial repaint does not fill the whole panel.
                Rectangle rect = getVisibleRect();
                if (inGraphics.getClipBounds() != null) {
                    rect = rect.intersection(inGraphics.getClipBounds());
                }

                final Graphics2D g2 = (Graphics2D)inGraphics;
                // The gradient runs from the background color at x=0 to fGradientColor at
                // x=getWidth(); on a panel 200 pixels wide, a pixel at x=100 gets the midpoint
                // blend.
                g2.setPaint(new GradientPaint(0, 0, getBackground(), getWidth(), 0, fGradientColor));
                g2.fill(rect);
            }
        }

        public void clearSelection() {
            // Still fires both the local and the ULC event, with a null entry and a null template.
            setSelectionEntry(null, null);
        }

        public void setSelectionEntry(final @Nullable JLabel inEntry, final @Nullable mxGraphTransferable inTransferable) {
            // The previous entry is kept before fSelectedEntry is overwritten, so that its
            // highlight can be removed and it can be reported to listeners.
            final JLabel previous = fSelectedEntry;
            fSelectedEntry = inEntry;
            if (previous != null) {
                // Clearing the border and the opacity hides the brighter background that
                // addTemplate gave the label.
                previous.setBorder(null);
                previous.setOpaque(false);
            }
            final JLabel selectedEntry = fSelectedEntry;
            if (selectedEntry != null) {
                final Border bevelBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED);
                selectedEntry.setBorder(bevelBorder);
                selectedEntry.setOpaque(true);
            }
            // Fires even when the same entry is selected again; local listeners read the values
            // under the keys "entry", "transferable" and "previous".
            fEventSource.fireEvent(new mxEventObject("select", new Object[]{"entry", fSelectedEntry, "transferable", inTransferable,
                    "previous", previous}));
            // HashMap.get(null) returns null, so clearing the selection sends a null template to
            // the ULC side.
            fireEventULC(GraphEvent.PaletteSelection.toString(), "shapeTemplateSelectionChanged",
                    new Object[]{fEntryShapeMap.get(fSelectedEntry)});
        }

        public void setPreferredWidth(final int inWidth) {
            // Each column takes 55 pixels, a 50-pixel entry plus the 5-pixel FlowLayout gap;
            // widths under 55, including 0 before layout, give one column.
            final int cols = Math.max(1, inWidth / 55);
            // Integer arithmetic: with a width of 200 there are 3 columns, and 10 entries give
            // 10*55/3 = 183, plus 30, for a height of 213.
            final int height = (getComponentCount() * 55 / cols) + 30;
            setPreferredSize(new Dimension(inWidth, height));
            revalidate();
        }

        /**
         * Template for a connecting edge
         */
        public void addEdgeTemplate(final String inName, final ImageIcon inIcon, final @Nullable String inStyle, final int inWidth, final int inHeight,
                final Object inValue) {
            // The geometry is relative, with the source terminal at the bottom-left (0, height)
            // and the target at the top-right (width, 0); a 100x100 template therefore draws a
            // diagonal edge rising to the right.
            final mxGeometry geometry = new mxGeometry(0, 0, inWidth, inHeight);
            geometry.setTerminalPoint(new mxPoint(0, inHeight), true);
            geometry.setTerminalPoint(new mxPoint(inWidth, 0), false);
            geometry.setRelative(true);
            final mxCell cell = new mxCell(inValue, geometry, inStyle);
            cell.setEdge(true);
            // Goes through the generic addTemplate, so the edge gets no entry in fEntryShapeMap
            // and the returned label is discarded.
            addTemplate(inName, inIcon, cell);
        }

        public JLabel addTemplate(final String inName, final ImageIcon inIcon, final @Nullable String inStyle, final int inWidth, final int inHeight,
                final ShapeTemplate inValue) {
            final CellMetaData.VertexMetaData cellMetaData = new CellMetaData.VertexMetaData("", inValue.getDisplayName(), inValue.getName());
            final Vertex cell = new Vertex(cellMetaData, new mxGeometry(0, 0, inWidth, inHeight), inStyle);
            // The name becomes both the vertex title and the palette label text.
            cell.setTitle(inName);

            for (final PortTemplate portTemplate : inValue.getPortTemplates()) {
                // Each port gets an ID at creation time; the drag listener replaces it on every
                // drag.
                final CellMetaData.PortMetaData portMetaData = new CellMetaData.PortMetaData(portTemplate.getTitle(), portTemplate.getType(), portTemplate.getPortClass(),
                        IDGenerator.getInstance().getId());
                // The constraints are put into a new list, so later changes to the port's list do
                // not change the template's list.
                portMetaData.setConstraints(new ArrayList<>(portTemplate.getConstraints()));
                final Port port = new Port(portMetaData);

                cell.addPort(port);
            }

            final JLabel jLabel = addTemplate(inName, inIcon, cell);
            // Replaces the name tooltip that the generic addTemplate set.
            jLabel.setToolTipText(inValue.getToolTip());
            return jLabel;
        }

        public JLabel addTemplate(final String inName, final ImageIcon inIcon, final @NotNull mxCell inCell) {
            ImageIcon imageIcon = inIcon;
            // The bounds are cloned once here and shared by the transferable used for selection
            // and by each transferable created for a drag; the same inCell instance goes into all
            // of them.
            final mxRectangle bounds = (mxRectangle)inCell.getGeometry().clone();
            final mxGraphTransferable transferable = new mxGraphTransferable(new Object[]{inCell}, bounds);

            // An icon larger than 32 pixels in either dimension is scaled to exactly 32x32 with
            // the default hint (0), so a 64x48 icon loses its aspect ratio; a null icon leaves the
            // label with no image.
            if (imageIcon != null && (imageIcon.getIconWidth() > 32 || imageIcon.getIconHeight() > 32)) {
                imageIcon = new ImageIcon(imageIcon.getImage().getScaledInstance(32, 32, 0));
            }

            final JLabel entry = new JLabel(imageIcon);
            // The brighter background only shows while setSelectionEntry has made the label
            // opaque.
            entry.setBackground(getBackground().brighter());
            entry.setPreferredSize(new Dimension(50, 50));
            entry.setFont(new Font(entry.getFont().getFamily(), Font.PLAIN, 10));
            entry.setVerticalTextPosition(JLabel.BOTTOM);
            entry.setHorizontalTextPosition(JLabel.CENTER);
            entry.setIconTextGap(0);
            entry.setToolTipText(inName);
            entry.setText(inName);

            // A press on a label reaches this listener rather than the panel's, so it selects this
            // entry instead of clearing the selection.
            entry.addMouseListener(new MouseListener() {

                @Override
                public void mousePressed(final MouseEvent inE) {
                    setSelectionEntry(entry, transferable);
                }

                @Override
                public void mouseClicked(final MouseEvent inE) {
                }

                @Override
                public void mouseEntered(final MouseEvent inE) {
                }

                @Override
                public void mouseExited(final MouseEvent inEvent) {
                }

                @Override
                public void mouseReleased(final MouseEvent inE) {
                }
            });

            final DragGestureListener dragGestureListener = new DragGestureListener() {
                @Override
                public void dragGestureRecognized(final @NotNull DragGestureEvent inEvent) {
                    // Each drag gets fresh port ids so dropped copies do not share them
                    if (inCell instanceof Vertex) {
                        final Vertex vertex = (Vertex)inCell;
                        for (final Port port : vertex.getPorts()) {
                            final String id = IDGenerator.getInstance().getId();
                            port.setId(id);
                            port.getMetaData().setId(id);
                        }
                    }
                    // A new transferable is built for each drag so that it carries the cell with
                    // the port IDs just assigned.
                    final mxGraphTransferable newTransferable = new mxGraphTransferable(new Object[]{inCell}, bounds);
                    // Uses the default cursor, an empty drag image at offset (0,0) and no
                    // DragSourceListener.
                    inEvent.startDrag(null, mxSwingConstants.EMPTY_IMAGE, new Point(), newTransferable, null /* dragSourceListener */);
                }
            };

            // Each entry gets its own DragSource, and its recognizer starts drags for the copy
            // action only.
            final DragSource dragSource = new DragSource();
            dragSource.createDefaultDragGestureRecognizer(entry, DnDConstants.ACTION_COPY, dragGestureListener);

            add(entry);
            // Before the panel has been laid out getWidth() is 0, which gives one column, so the
            // height becomes the entry count times 55, plus 30.
            setPreferredWidth(getWidth());

            return entry;
        }

        /**
         * Maps each template type to a classpath icon, an mxGraph style string and a default size;
         * Container, for example, becomes a 280x280 "swimlane" cell. Types not handled by the
         * switch add no entry and leave the map unchanged.
         */
        public void addShapeTemplate(final @NotNull ShapeTemplate inTemplate) {
            JLabel entry = null;
            switch (inTemplate.getType()) {
            case Container:
                entry = getBasicPalette().addTemplate(inTemplate.getDisplayName(),
                        new ImageIcon(getClass().getResource("/shapes/swimlane.png")), "swimlane", 280, 280,
                        inTemplate);
                break;
            case Icon:
                entry = getBasicPalette().addTemplate(inTemplate.getDisplayName(),
                        new ImageIcon(getClass().getResource("/shapes/rounded.png")), "icon;image=/shapes/wrench.png",
                        70, 70, inTemplate);
                break;
            case Label:
                entry = getBasicPalette().addTemplate(inTemplate.getDisplayName(),
                        new ImageIcon(getClass().getResource("/shapes/rounded.png")), "label;image=/shapes/gear.png",
                        130, 50, inTemplate);
                break;
            case Rectangle:
                entry = getBasicPalette().addTemplate(inTemplate.getDisplayName(),
                        new ImageIcon(getClass().getResource("/shapes/rectangle.png")), null, 160, 120, inTemplate);
                break;
            case RoundedRectangle:
                entry = getBasicPalette().addTemplate(inTemplate.getDisplayName(),
                        new ImageIcon(getClass().getResource("/shapes/rounded.png")), "rounded=1", 160, 120, inTemplate);
                break;
            case Ellipse:
                entry = getBasicPalette().addTemplate(inTemplate.getDisplayName(),
                        new ImageIcon(getClass().getResource("/shapes/ellipse.png")), "ellipse", 160, 160, inTemplate);
                break;
            case DoubleEllipse:
                entry = getBasicPalette().addTemplate(inTemplate.getDisplayName(),
                        new ImageIcon(getClass().getResource("/shapes/doubleellipse.png")), "ellipse;shape=doubleEllipse",
                        160, 160, inTemplate);
                break;
            case Triangle:
                entry = getBasicPalette().addTemplate(inTemplate.getDisplayName(),
                        new ImageIcon(getClass().getResource("/shapes/triangle.png")), "triangle", 120, 160, inTemplate);
                break;
            case Rhombus:
                entry = getBasicPalette().addTemplate(inTemplate.getDisplayName(),
                        new ImageIcon(getClass().getResource("/shapes/rhombus.png")), "rhombus", 160, 160, inTemplate);
                break;
            case HorizontalLine:
                entry = getBasicPalette().addTemplate(inTemplate.getDisplayName(),
                        new ImageIcon(getClass().getResource("/shapes/hline.png")), "line", 160, 10, inTemplate);
                break;
            case Hexagon:
                entry = getBasicPalette().addTemplate(inTemplate.getDisplayName(),
                        new ImageIcon(getClass().getResource("/shapes/hexagon.png")), "shape=hexagon", 160, 120, inTemplate);
                break;
            case Cylinder:
                entry = getBasicPalette().addTemplate(inTemplate.getDisplayName(),
                        new ImageIcon(getClass().getResource("/shapes/cylinder.png")), "shape=cylinder", 120, 160, inTemplate);
                break;
            case Actor:
                entry = getBasicPalette().addTemplate(inTemplate.getDisplayName(),
                        new ImageIcon(getClass().getResource("/shapes/actor.png")), "shape=actor", 120, 160, inTemplate);
                break;
            case Cloud:
                entry = getBasicPalette().addTemplate(inTemplate.getDisplayName(),
                        new ImageIcon(getClass().getResource("/shapes/cloud.png")), "ellipse;shape=cloud", 160, 120, inTemplate);
                break;
            default:
                break;
            }
            // Only an entry that was actually created is recorded, which is what lets
            // setSelectionEntry report the selected template.
            if (entry != null) {
                fEntryShapeMap.put(entry, inTemplate);
            }
        }

        public void addListener(final String inEventName, final mxEventSource.mxIEventListener inListener) {
            fEventSource.addListener(inEventName, inListener);
        }

        public boolean isEventsEnabled() {
            return fEventSource.isEventsEnabled();
        }

        /**
         * Removes the listener from every event name it was registered for.
         */
        public void removeListener(final mxEventSource.mxIEventListener inListener) {
            fEventSource.removeListener(inListener);
        }

        public void removeListener(final mxEventSource.mxIEventListener inListener, final String inEventName) {
            fEventSource.removeListener(inListener, inEventName);
        }

        /**
         * Disabling events suppresses the local "select" events but not the ULC event, which
         * setSelectionEntry sends separately.
         */
        public void setEventsEnabled(final boolean inEventsEnabled) {
            fEventSource.setEventsEnabled(inEventsEnabled);
        }
    }
}
