/*
 * Draws a straight black line between the centres of two components; paint wraps the draw in two
 * overridable hooks so that subclasses can change the pen and then restore it.
 */
package ixneTro;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public class Association {

	private Componente begin, end;

	public Association(Componente begin, Componente end){
		this.begin = begin;
		this.end = end;
	}

	protected void configuraLinha(Graphics g) {
		g.setColor(Color.black);
	}

	protected void desconfiguraLinha(Graphics g) {
	}

	public Componente getBegin() { return begin; }

	public Componente getEnd() { return end; }

	/**
	 * Each centre comes from that end's bounds in its parent's coordinates. For example, bounds
	 * (10,20,40,30) give the point (30,35).
	 */
	public void paint(Graphics g){
		Rectangle rb = begin.getBounds();
		Rectangle re = end.getBounds();
		Point initialP = new Point(rb.x+rb.width/2, rb.y + rb.height/2);
		Point finalP = new Point(re.x+re.width/2, re.y + re.height/2);

		configuraLinha(g);
		g.drawLine(initialP.x, initialP.y, finalP.x, finalP.y);
		desconfiguraLinha(g);
	}
}
