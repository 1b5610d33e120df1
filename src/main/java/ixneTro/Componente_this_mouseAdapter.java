/*
 * Forwards click, press and release events heard on a Componente to that component's
 * package-private internal handlers.
 */
package ixneTro;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Componente_this_mouseAdapter extends MouseAdapter {

	private Componente adaptee;

	Componente_this_mouseAdapter(Componente adaptee){
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e){
		adaptee.internal_mouseClicked(e);
	}

	public void mousePressed(MouseEvent e) {
		adaptee.internal_mousePressed(e);
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.internal_mouseReleased(e);
	}
}
