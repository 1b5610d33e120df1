/*
 * Scrollable view around a PainelContentor. It forwards selection, association, shortcut and
 * component calls to that panel and keeps a table from each owner object to its Componente. After
 * most changes it relayouts the panel and sets it again as the viewport view. Right-clicks on the
 * panel open the optional popup menu and record where they happened.
 */
package ixneTro;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

public class PainelBase extends JScrollPane {

  BorderLayout borderLayout1 = new BorderLayout();

  JPopupMenu popupMenu;

  PainelContentor painelContentor = new PainelContentor();

  /**
   * Maps owner objects to their Componente. Hashtable takes no null keys, which is why a component
   * needs an owner.
   */
  private Hashtable tabela = new Hashtable();

  Point ultimaPosPopup;

  public PainelBase() {
	try {
	  jbInit();
	}
	catch (Exception ex) {
	  ex.printStackTrace();
	}
  }

    public void addAssociation(Association a){
		painelContentor.addAssociation(a);
		this.update();
	}

  /**
   * The owner must be set first. Setting the container before adding lets the component's
   * selection changes reach this panel. A second component with the same owner replaces the first
   * in the table, though both stay on the panel.
   */
  public void addComponent(Componente c, Point posicao) {
	if (c.getOwner() == null) {
	  throw new RuntimeException("Sem owner nao da para adicionar ao painel!");
	}
	c.setSize(c.getPreferredSize());
	c.doLayout();
	c.setContainer(this);
	painelContentor.addComponent(c, posicao);
	tabela.put(c.getOwner(), c);
	this.update();
  }

  public void addSelected(Componente comp) {
    painelContentor.addSelected(comp);
  }

  public void adicionarAtalhoTeclado(String nomeAtalho, KeyStroke teclaAtalho,
                                     Action accao) {
    painelContentor.adicionarAtalhoTeclado(nomeAtalho, teclaAtalho, accao);
  }

  public Iterator consultComponents() {
    return painelContentor.consultComponents();
  }

  public Componente getComponent(Object owner){
    return (Componente) tabela.get(owner);
  }

  public PainelContentor getPainelContentor() {
    return painelContentor;
  }

  public JPopupMenu getPopupMenu() {
    return popupMenu;
  }

  public Rectangle getSelectionBoundingBox(){
    return painelContentor.getSelectionBoundingBox();
  }

  public Point getUltimaPosPopup() {
    return ultimaPosPopup;
  }

  void painelContentor_mouseClicked(MouseEvent e) {
    // Only the right button opens the menu. The point is in panel coordinates and is kept so
    // actions can read where the click was.
    if (e.getButton() == MouseEvent.BUTTON3) {
      ultimaPosPopup = e.getPoint();
      if (popupMenu != null) {
        popupMenu.show(painelContentor, ultimaPosPopup.x, ultimaPosPopup.y);
      }
    }
  }

  void jbInit() throws Exception {
	this.getViewport().setBackground(Color.white);
	this.setAlignmentX(0.5f);
    this.getViewport().add(painelContentor, BorderLayout.CENTER);
	painelContentor.addMouseListener(new PainelBase_painelContentor_mouseAdapter(this));
  }

    /**
     * Clears both the panel and the table without relayouting.
     */
    public void removeAllComponents(){
      painelContentor.removeAllComponents();
      tabela.clear();
    }

    public void removeAssociation(Association a){
      painelContentor.removeAssociation(a);
      this.update();
    }

    public void removeComponent(Componente c){
      painelContentor.removeComponent(c);
      // the table is keyed by owner
      if (c.getOwner() != null) {
        tabela.remove(c.getOwner());
      }
      this.update();
    }

  public void removeSelected(Componente comp){
    painelContentor.removeSelected(comp);
  }

  public void selectAll(){
    painelContentor.selectAll();
  }

  public void setPopupMenu(JPopupMenu popupMenu) {
    this.popupMenu = popupMenu;
  }

  public void translateSelection(int dx, int dy){
    painelContentor.translateSelection(dx, dy);
  }

  public void unselectAll(){
    painelContentor.unselectAll();
  }

    /**
     * The relayout recomputes the panel's size from its children, and setting the view again gives
     * the scroll pane that new size.
     */
    public void update(){
		painelContentor.doLayout();
		this.setViewportView(painelContentor);
    }
}
