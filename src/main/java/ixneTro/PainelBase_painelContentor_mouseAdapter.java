/*
 * Passes clicks on the contained panel to PainelBase, which shows the popup menu on right-clicks.
 */
package ixneTro;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PainelBase_painelContentor_mouseAdapter extends MouseAdapter {

  PainelBase adaptee;

  PainelBase_painelContentor_mouseAdapter(PainelBase adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.painelContentor_mouseClicked(e);
  }
}
