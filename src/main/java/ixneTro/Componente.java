/*
 * Base for draggable panel items, each tied to an owner object. Mouse adapters feed press, click,
 * drag and release events into its handlers, which keep its selected flag in step with the
 * selection list of the PainelBase given through setContainer. A press records the grab point, a
 * drag moves the whole selection by the pointer's offset from that point, and a release relayouts
 * the container.
 */
package ixneTro;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

public abstract class Componente extends JPanel {


	/**
	 * Key under which PainelBase stores this component; addComponent refuses the component while
	 * this is null.
	 */
	private Object owner;

	private PainelBase parent;

	private Point pressedPoint;

	private boolean selected;

	public Componente() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		this.doLayout();
	}

	public PainelBase getContainer(){
		return parent;
	}

	public Object getOwner(){
		return owner;
	}

	/**
	 * A plain click clears every other selection and selects this component; a Ctrl-click toggles
	 * only this one.
	 */
	void internal_mouseClicked(MouseEvent e) {
		if (parent != null && !e.isControlDown()){
			parent.unselectAll();
		}
		if (e.isControlDown() && isSelected()){
			unselect();
		} else {
			select();
		}
	}

	void internal_mouseDragged(MouseEvent e) {
		if (!selected){
			select();
		}
		Point p = e.getPoint();
		// Needs the container to be set, since the move goes through its selection.
		Rectangle r = getContainer().getSelectionBoundingBox();
		if (r != null){
			Point actual = r.getLocation();
			// Offsets stay measured from the press point because this component is selected and
			// moves with the pointer. Math.max keeps the box's top-left at or above 0. For
			// example, a box at x=5 dragged by -10 is clamped to 0, so the selection moves by only
			// -5.
			actual.setLocation(Math.max(0, actual.x + (p.x - pressedPoint.x)), Math.max(0, actual.y + (p.y - pressedPoint.y)));
			getContainer().translateSelection(actual.x-r.x, actual.y -r.y);
			getContainer().update();
		}
	}

	void internal_mousePressed(MouseEvent e) {
		pressedPoint = e.getPoint();
		if (parent != null && !e.isControlDown()){
			parent.unselectAll();
		}
	}

	void internal_mouseReleased(MouseEvent e) {
		if (parent != null){
			parent.update();
		}
	}

	public boolean isSelected(){
		return selected;
	}

	private void jbInit() throws Exception {
		this.addMouseListener(new Componente_this_mouseAdapter(this));
		this.addMouseMotionListener(new Componente_this_mouseMotionAdapter(this));
	}

	/**
	 * Without a container only the flag changes.
	 */
	protected void select(){
		selected = true;
		if (parent != null){
			parent.addSelected(this);
		}
	}

	public void setContainer(PainelBase parent){
		this.parent = parent;
	}

	public void setOwner(Object owner){
		this.owner = owner;
	}

	public void setSelected(boolean selected){
		if (selected){
			select();
		} else {
			unselect();
		}
	}

	protected void unselect(){
		selected = false;
		if (parent != null){
			parent.removeSelected(this);
		}
	}

}
