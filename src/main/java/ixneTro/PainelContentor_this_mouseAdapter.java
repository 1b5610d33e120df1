package ixneTro;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A left press and release on the panel itself start and end the rubber band.
 */
class PainelContentor_this_mouseAdapter extends MouseAdapter {
	private PainelContentor adaptee;
	PainelContentor_this_mouseAdapter(PainelContentor adaptee){
		this.adaptee = adaptee;
	}

	public void mousePressed(MouseEvent e){
		adaptee.this_mousePressed(e);
	}

	public void mouseReleased(MouseEvent e){
		adaptee.this_mouseReleased(e);
	}
}
