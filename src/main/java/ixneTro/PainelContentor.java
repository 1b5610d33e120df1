/*
 * Drawing surface that holds the Componentes, the Associations drawn between them and the current
 * selection; FreeLayout keeps the children where they were placed. A left-button press starts a
 * rubber-band rectangle, drags extend and repaint it, and the release selects every component
 * lying wholly inside it. Selection changes travel both ways: components call addSelected and
 * removeSelected when their flag changes, and this panel calls select and unselect on them.
 */
package ixneTro;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class PainelContentor extends JPanel {

    private LinkedList associations;

    /**
     * Components in insertion order, kept beside Swing's own child list so that removing one can
     * also drop its associations.
     */
    private LinkedList components;

	private FreeLayout layout = new FreeLayout();

    /**
     * Holds each selected component at most once, because addSelected checks before adding.
     */
    private LinkedList selectedComponents;

	/**
	 * Non-null only between a left-button press and its release; paintComponent checks this to
	 * decide whether to draw the band.
	 */
	private Point selectionEndPoint, selectionStartPoint;

	public PainelContentor() {
        components = new LinkedList();
        associations = new LinkedList();
        selectedComponents = new LinkedList();
		try {
			jbInit();
            this.setFocusable(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    public void addAssociation(Association a){
        associations.add(a);
    }

    public void addComponent(Componente c, Point posicao) {
        c.setLocation(posicao);
        this.add(c);
        components.add(c);
    }

    private void addComponentsInAreaToSelection(Rectangle r){
        Iterator it = components.iterator();
        while(it.hasNext()){
            Componente c = (Componente) it.next();
            // Picks only components whose whole bounds fall inside the band. select also adds them
            // to selectedComponents through their container, if one is set.
            if (r.contains(c.getBounds()) && !selectedComponents.contains(c)){
                c.select();
            }
        }
    }

    public void addSelected(Componente comp){
        if (!selectedComponents.contains(comp)){
            selectedComponents.add(comp);
        }
    }

    public void adicionarAtalhoTeclado(String nomeAtalho, KeyStroke teclaAtalho,
                                       Action accao) {
        // The key maps to the name, and the name maps to the action. WHEN_IN_FOCUSED_WINDOW lets
        // the shortcut fire whichever component in the window has focus.
        this.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(teclaAtalho, nomeAtalho);
        this.getActionMap().put(nomeAtalho, accao);
    }

    public Iterator consultComponents() {
        return components.iterator();
    }

    public Rectangle getSelectionBoundingBox(){
        Rectangle bb = null;
        // getBounds returns a new rectangle, so growing bb leaves the first component's bounds
        // untouched. With nothing selected, null is returned.
        if (selectedComponents.size() > 0){
            Iterator iter = selectedComponents.iterator();
            bb = ((Componente) iter.next()).getBounds();
            while (iter.hasNext()){
                Componente c = (Componente) iter.next();
                bb.add(c.getBounds());
            }
            return bb;
        }
        return bb;
    }

    void internal_mouseDragged(MouseEvent e) {
        // Scrolls a 6x6 square centred on the pointer into view, so dragging past the visible edge
        // scrolls the enclosing scroll pane.
        this.scrollRectToVisible(new Rectangle(
            e.getPoint().x - 3, e.getPoint().y - 3, 6, 6));
        selectionEndPoint = e.getPoint();
        repaint();
    }

	void jbInit() throws Exception {
		this.setLayout(layout);
		this.setBackground(new Color(237, 230, 237));
		this.addMouseListener(new PainelContentor_this_mouseAdapter(this));
		this.addMouseMotionListener(new PainelContentor_this_mouseMotionAdapter(this));
	}

    public void paintComponent(Graphics g){
        // Associations are drawn over the background but before Swing paints the children, so the
        // lines appear behind the components.
        super.paintComponent(g);
        Iterator it = associations.iterator();
        while (it.hasNext()){
            Association a = (Association) it.next();
            a.paint(g);
        }
        if (selectionStartPoint != null  ){
            g.setColor(Color.darkGray);
            // Normalises the band whatever the drag direction: start (50,40) and end (20,60) give
            // x=20, y=40, width 30 and height 20.
            int x = Math.min(selectionStartPoint.x, selectionEndPoint.x);
            int y = Math.min(selectionStartPoint.y, selectionEndPoint.y);
            int width = Math.abs(selectionStartPoint.x - selectionEndPoint.x);
            int height = Math.abs(selectionStartPoint.y - selectionEndPoint.y);
            g.drawRect(x, y, width, height);
        }
    }

    public void removeAllComponents(){
    this.removeAll();
    components.clear();
    associations.clear();
    selectedComponents.clear();
  }

    public void removeAssociation(Association a){
        associations.remove(a);
    }

    public void removeComponent(Componente c){
    components.remove(c);
    selectedComponents.remove(c);
        Iterator it = associations.iterator();
        while (it.hasNext()){
            Association a = (Association) it.next();
            // Iterator.remove drops each association touching c without breaking the loop.
            if (a.getBegin().equals(c) || a.getEnd().equals(c))
                it.remove();
            }
    this.remove(c);
    }

    public void removeSelected(Componente comp){
        selectedComponents.remove(comp);
    }

    public void selectAll(){
        Iterator iter = consultComponents();
        while (iter.hasNext()){
            Componente item = (Componente) iter.next();
            // addSelected ignores duplicates, so this call also covers components with no
            // container set.
            item.select();
            addSelected(item);
        }
    }

    void this_mousePressed(MouseEvent e) {
        if (e.getButton() != MouseEvent.BUTTON1)
            return;
        requestFocus();
        // Holding Ctrl keeps the current selection, so the band adds to it.
        if (!e.isControlDown()) {
            unselectAll();
        }
        selectionStartPoint = e.getPoint();
        selectionEndPoint = e.getPoint();
    }

    void this_mouseReleased(MouseEvent e) {
        if (e.getButton() != MouseEvent.BUTTON1)
            return;
        // Relies on the matching press having set both points; the rectangle is normalised as in
        // paintComponent.
        int x = Math.min(selectionStartPoint.x, selectionEndPoint.x);
        int y = Math.min(selectionStartPoint.y, selectionEndPoint.y);
        int width = Math.abs(selectionStartPoint.x - selectionEndPoint.x);
        int height = Math.abs(selectionStartPoint.y - selectionEndPoint.y);
        Rectangle r = new Rectangle(x, y, width, height);
        selectionStartPoint = null;
        selectionEndPoint = null;
        addComponentsInAreaToSelection(r);
        repaint();
    }

    public void translateSelection(int dx, int dy){
        Iterator iter = selectedComponents.iterator();
        while (iter.hasNext()){
            Componente c = (Componente) iter.next();
            Point p = c.getLocation();
            p.translate(dx, dy);
            // Only moves the components; callers relayout afterwards, as Componente does through
            // update.
            c.setLocation(p);
        }
    }

    public void unselectAll(){
        // Iterates over a copy because unselect calls back into removeSelected, which would change
        // the list during the loop. The final clear covers components whose container was never
        // set.
        Iterator iter = ((LinkedList) selectedComponents.clone()).iterator();
        while (iter.hasNext()){
            Componente item = (Componente) iter.next();
            item.unselect();
        }
        selectedComponents.clear();
    }


}
