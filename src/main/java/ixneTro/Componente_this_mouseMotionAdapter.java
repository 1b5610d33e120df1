/*
 * Forwards drag events heard on a Componente to its internal_mouseDragged, which moves the whole
 * selection.
 */
package ixneTro;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class Componente_this_mouseMotionAdapter extends MouseMotionAdapter {
	private Componente adaptee;

	Componente_this_mouseMotionAdapter(Componente adaptee){
		this.adaptee = adaptee;
	}

	public void mouseDragged(MouseEvent e){
		adaptee.internal_mouseDragged(e);
	}
}
