/*
 * Feeds drag events on the panel to internal_mouseDragged, which moves the rubber-band end point,
 * repaints and scrolls.
 */
package ixneTro;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class PainelContentor_this_mouseMotionAdapter extends MouseMotionAdapter {
	private PainelContentor adaptee;
	PainelContentor_this_mouseMotionAdapter(PainelContentor adaptee){
		this.adaptee = adaptee;
	}

	public void mouseDragged(MouseEvent e){
		adaptee.internal_mouseDragged(e);
	}
}
