/*
 * Draws the same centre-to-centre line as its parent, but in blue and dashed: 1 px wide, 5 on and
 * 5 off.
 */
package ixneTro;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class ChildAssociation
    extends Association {

  private Stroke antigo;
  private Stroke novo = new BasicStroke(1, BasicStroke.CAP_SQUARE,
                                        BasicStroke.JOIN_MITER, 1, new float[] {5, 5}, 0);

  public ChildAssociation(Componente begin, Componente end) {
    super(begin, end);
  }

  /**
   * Saves the stroke in use before swapping it, so desconfiguraLinha can restore it and later
   * painting with this Graphics is not dashed. This needs a Graphics2D.
   */
  protected void configuraLinha(Graphics g) {
    g.setColor(Color.blue);
    antigo = ( (Graphics2D) g).getStroke();
    ( (Graphics2D) g).setStroke(novo);
  }

  protected void desconfiguraLinha(Graphics g) {
    ( (Graphics2D) g).setStroke(antigo);
  }

}
