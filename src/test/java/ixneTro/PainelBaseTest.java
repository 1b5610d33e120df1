/*
 * Drives PainelBase without a window by dispatching synthetic mouse events straight to components
 * and painting the inner panel into an image. Each test starts with box a at (10, 10) and b at
 * (110, 10), both 20 by 10, so their centres are (20, 15) and (120, 15) and the row y = 15 between
 * them crosses only a line joining them. The helpers rato, clica and banda build press, drag,
 * release and click sequences.
 */
package ixneTro;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the library through PainelBase, as a using program joins it; Caixa stands for the
 * program's own component.
 */
public class PainelBaseTest {

  static class Caixa extends Componente {
    Caixa(Object owner) {
      setOwner(owner);
      // A fixed preferred size gives known bounds, since addComponent sizes each component to it.
      setPreferredSize(new Dimension(20, 10));
    }
  }

  /**
   * The inner panel's background colour, expected wherever no line is drawn.
   */
  static final int FUNDO = new Color(237, 230, 237).getRGB();

  PainelBase painel;
  Caixa a, b;

  @Before
  public void setUp() {
    painel = new PainelBase();
    a = new Caixa("a");
    b = new Caixa("b");
    painel.addComponent(a, new Point(10, 10));
    painel.addComponent(b, new Point(110, 10));
  }

  static void rato(java.awt.Component c, int id, int x, int y, int modifiers, int button) {
    // Click count 1, no popup trigger; the event id chooses which listener method receives it.
    c.dispatchEvent(new MouseEvent(c, id, 0, modifiers, x, y, 1, false, button));
  }

  static void clica(java.awt.Component c, int modifiers) {
    rato(c, MouseEvent.MOUSE_PRESSED, 5, 5, modifiers, MouseEvent.BUTTON1);
    rato(c, MouseEvent.MOUSE_RELEASED, 5, 5, modifiers, MouseEvent.BUTTON1);
    rato(c, MouseEvent.MOUSE_CLICKED, 5, 5, modifiers, MouseEvent.BUTTON1);
  }

  static void banda(PainelContentor p, int x1, int y1, int x2, int y2, int modifiers, int button) {
    rato(p, MouseEvent.MOUSE_PRESSED, x1, y1, modifiers, button);
    rato(p, MouseEvent.MOUSE_DRAGGED, x2, y2, modifiers, button);
    rato(p, MouseEvent.MOUSE_RELEASED, x2, y2, modifiers, button);
  }

  /** Paints the panel and reads the pixels of the row y = 15, between the two components. */
  int[] linha() {
    PainelContentor p = painel.getPainelContentor();
    // Painting without a window needs an explicit size and layout, or the components are not
    // placed.
    p.setSize(200, 40);
    p.doLayout();
    BufferedImage img = new BufferedImage(200, 40, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    p.paint(g);
    g.dispose();
    // Reads 50 pixels, x = 40 to 89, lying between a's right edge at 30 and b's left edge at 110.
    return img.getRGB(40, 15, 50, 1, null, 0, 50);
  }

  @Test
  public void addComponentPlacesSizesAndRegistersByOwner() {
    assertEquals(new Rectangle(10, 10, 20, 10), a.getBounds());
    assertSame(painel.getPainelContentor(), a.getParent());
    assertSame(painel, a.getContainer());
    assertSame(b, painel.getComponent("b"));
    assertNull(painel.getComponent("desconhecido"));
    Iterator it = painel.consultComponents();
    assertSame(a, it.next());
    assertSame(b, it.next());
    assertFalse(it.hasNext());
    try {
      // A null owner must throw, and nothing is added: the component count stays at 2.
      painel.addComponent(new Caixa(null), new Point(0, 0));
      fail("a component without an owner was accepted");
    } catch (RuntimeException esperado) {
      assertEquals(2, painel.getPainelContentor().getComponentCount());
    }
  }

  @Test
  public void removingTakesComponentsTheirLinesAndTheSelection() {
    painel.addAssociation(new Association(a, b));
    painel.selectAll();
    painel.removeComponent(b);
    // Removing b shrinks the selection box to a's bounds alone.
    assertEquals(a.getBounds(), painel.getSelectionBoundingBox());
    assertNull(b.getParent());
    assertNull(painel.getComponent("b"));
    assertFalse(painel.consultComponents().next() == b);
    // b's line goes with it, so the row shows only background.
    for (int rgb : linha()) assertEquals(FUNDO, rgb);

    // A self-association on a checks that removeAllComponents also clears lines whose ends are the
    // same component.
    painel.addAssociation(new Association(a, a));
    painel.selectAll();
    painel.removeAllComponents();
    assertFalse(painel.consultComponents().hasNext());
    assertNull(painel.getComponent("a"));
    assertNull(painel.getSelectionBoundingBox());
    assertEquals(0, painel.getPainelContentor().getComponentCount());
  }

  @Test
  public void associationsDrawSolidBlackAndDashedBlueLinesBetweenCentres() {
    Association solida = new Association(a, b);
    painel.addAssociation(solida);
    for (int rgb : linha()) assertEquals(Color.black.getRGB(), rgb);
    painel.removeAssociation(solida);
    for (int rgb : linha()) assertEquals(FUNDO, rgb);

    ChildAssociation tracejada = new ChildAssociation(a, b);
    painel.addAssociation(tracejada);
    int azuis = 0;
    for (int rgb : linha()) {
      assertTrue(rgb == Color.blue.getRGB() || rgb == FUNDO);
      if (rgb == Color.blue.getRGB()) azuis++;
    }
    // Dashed means between 15 and 35 of the 50 pixels are blue: not solid (50) and not absent (0).
    assertTrue("dashed, not solid: " + azuis, azuis > 15 && azuis < 35);

    BufferedImage img = new BufferedImage(200, 40, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    Stroke antes = g.getStroke();
    tracejada.paint(g);
    // paint must put back the very Stroke object it replaced.
    assertSame(antes, g.getStroke());
    g.setColor(Color.white);
    g.fillRect(0, 0, 200, 40);
    solida.paint(g);
    // 103 pixels from x = 19: index 0 is x = 19, index 1 the centre x = 20, index 101 the centre x
    // = 120 and index 102 is x = 121, so the solid line runs exactly from centre to centre.
    int[] centros = img.getRGB(19, 15, 103, 1, null, 0, 103);
    assertEquals("from the centre (20, 15)", Color.white.getRGB(), centros[0]);
    assertEquals(Color.black.getRGB(), centros[1]);
    assertEquals("to the centre (120, 15)", Color.black.getRGB(), centros[101]);
    assertEquals(Color.white.getRGB(), centros[102]);
  }

  @Test
  public void clickSelectsAloneAndCtrlClickToggles() {
    clica(a, 0);
    clica(b, 0);
    assertFalse(a.isSelected());
    assertTrue(b.isSelected());
    assertEquals(b.getBounds(), painel.getSelectionBoundingBox());

    clica(a, InputEvent.CTRL_DOWN_MASK);
    assertTrue(a.isSelected() && b.isSelected());
    // The union of both boxes runs from (10, 10) to (130, 20), giving 120 by 10.
    assertEquals(new Rectangle(10, 10, 120, 10), painel.getSelectionBoundingBox());
    clica(a, InputEvent.CTRL_DOWN_MASK);
    assertFalse(a.isSelected());
    assertEquals(b.getBounds(), painel.getSelectionBoundingBox());

    painel.selectAll();
    assertTrue(a.isSelected() && b.isSelected());
    painel.unselectAll();
    assertFalse(a.isSelected() || b.isSelected());
    assertNull(painel.getSelectionBoundingBox());
  }

  @Test
  public void rubberBandSelectsWhatLiesWhollyInside() {
    PainelContentor p = painel.getPainelContentor();
    clica(b, 0);
    // Dragging backwards from (60, 30) to (5, 5) still spans (5, 5) to (60, 30), which wholly
    // holds a (10 to 30, 10 to 20); a plain press first clears b's selection.
    banda(p, 60, 30, 5, 5, 0, MouseEvent.BUTTON1);
    assertTrue(a.isSelected());
    assertFalse("cleared by a plain press", b.isSelected());

    // b spans x 110 to 130, past the band's right edge at 120, so it only overlaps and stays
    // unselected.
    banda(p, 5, 5, 120, 25, 0, MouseEvent.BUTTON1);
    assertTrue(a.isSelected());
    assertFalse("only overlaps the band", b.isSelected());

    painel.unselectAll();
    clica(b, 0);
    // With Ctrl the band adds a to b's existing selection instead of replacing it.
    banda(p, 5, 5, 35, 25, InputEvent.CTRL_DOWN_MASK, MouseEvent.BUTTON1);
    assertTrue(a.isSelected() && b.isSelected());

    banda(p, 0, 0, 200, 50, 0, MouseEvent.BUTTON3);
    assertTrue("another button starts no band", a.isSelected() && b.isSelected());
  }

  @Test
  public void draggingMovesTheSelectionClampedAtZero() {
    painel.selectAll();
    // With Ctrl the press keeps the whole selection, and the drag of (20, 30) moves both: a from
    // (10, 10) to (30, 40), b from (110, 10) to (130, 40).
    rato(a, MouseEvent.MOUSE_PRESSED, 5, 5, InputEvent.CTRL_DOWN_MASK, MouseEvent.BUTTON1);
    rato(a, MouseEvent.MOUSE_DRAGGED, 25, 35, InputEvent.CTRL_DOWN_MASK, MouseEvent.BUTTON1);
    assertEquals(new Point(30, 40), a.getLocation());
    assertEquals(new Point(130, 40), b.getLocation());

    rato(b, MouseEvent.MOUSE_PRESSED, 5, 5, 0, MouseEvent.BUTTON1);
    // A drag of -200 would put b at x = -70; the move is clamped at 0.
    rato(b, MouseEvent.MOUSE_DRAGGED, -195, 5, 0, MouseEvent.BUTTON1);
    assertEquals("a plain press drags the pressed one alone", new Point(30, 40), a.getLocation());
    assertEquals(new Point(0, 40), b.getLocation());
  }

  @Test
  public void freeLayoutKeepsLocationsAndShiftsNegativeOnes() {
    JPanel p = new JPanel(new FreeLayout());
    Caixa c = new Caixa("c"), d = new Caixa("d");
    p.add(c);
    p.add(d);
    c.setLocation(5, 5);
    d.setLocation(100, 40);
    // d's far corner is (120, 50), and the layout asks for 10 more in each direction, 130 by 60.
    assertEquals(new Dimension(130, 60), p.getPreferredSize());
    p.doLayout();
    assertEquals(new Rectangle(5, 5, 20, 10), c.getBounds());
    assertEquals(new Rectangle(100, 40, 20, 10), d.getBounds());

    c.setLocation(-20, 5);
    p.doLayout();
    // c at x = -20 shifts every component right by 20: c to 0 and d from 100 to 120.
    assertEquals(new Point(0, 5), c.getLocation());
    assertEquals(new Point(120, 40), d.getLocation());
  }

  @Test
  public void beanInfoGivesFourPropertiesAndNoIcons() throws Exception {
    // JScrollPane as stop class leaves only the properties PainelBase adds; four are readable and
    // popupMenu alone is writable.
    BeanInfo info = Introspector.getBeanInfo(PainelBase.class, JScrollPane.class);
    PropertyDescriptor[] pds = info.getPropertyDescriptors();
    assertEquals(4, pds.length);
    for (PropertyDescriptor pd : pds) {
      assertNotNull(pd.getReadMethod());
      assertEquals(pd.getName(), pd.getName().equals("popupMenu"), pd.getWriteMethod() != null);
    }
    // Covers each of the four icon kinds, colour and mono in 16 and 32 pixel sizes.
    for (int tipo = BeanInfo.ICON_COLOR_16x16; tipo <= BeanInfo.ICON_MONO_32x32; tipo++) {
      assertNull(info.getIcon(tipo));
    }
  }
}
