/*
 * Leaves each child where it was placed and only resizes it to its preferred size. It reports the
 * union of the children's bounds, plus a 10-pixel margin, as the container's minimum and preferred
 * size.
 */
package ixneTro;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.LinkedList;

public class FreeLayout implements LayoutManager {

    private LinkedList comps = new LinkedList();

	public FreeLayout() {}

	public void addLayoutComponent(String name, Component comp) {
		comps.add(comp);
	}

	/**
	 * Calcula a area ocupada pelos componentes no container
	 * @param parent Container
	 * @return Rectangle
	 */
	private Rectangle getActualArea(Container parent) {
		// Starting from an empty rectangle at the origin, the union always reaches (0,0), so
		// area.x and area.y are never positive.
		Rectangle area = new Rectangle(0, 0, 0, 0);
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component c = parent.getComponent(i);
			// As a side effect, every measure or layout resizes each child to its preferred size.
			c.setSize(c.getPreferredSize());
			Rectangle r = c.getBounds();
			area.add(r);
		}
		area.setSize(area.width + 10, area.height + 10);
		return area;
	}

	public void layoutContainer(Container parent) {
		Rectangle r = getActualArea(parent);
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component c = parent.getComponent(i);
			Rectangle bounds = c.getBounds();
			// Shifts every child by as much as any child lies left of or above the origin. For
			// example, a child at x=-20 makes r.x=-20, and all children move right by 20; when no
			// child is negative, nothing moves.
			bounds.translate(-r.x, -r.y);
			c.setBounds(bounds);
		}
	}

	public Dimension minimumLayoutSize(Container parent) {
		return getActualArea(parent).getSize();
	}

	public Dimension preferredLayoutSize(Container parent) {
		return getActualArea(parent).getSize();
	}

	public void removeLayoutComponent(Component comp) {
		comps.remove(comp);
	}
}
