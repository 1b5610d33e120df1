/*
 * Builds a demo window on the Swing event thread: a PainelBase with three Caixa boxes joined by a
 * plain and a child association, a popup menu that adds or clears boxes, and Ctrl+A and Delete
 * shortcuts that select all or remove the selected boxes. Caixa keeps its border in step with the
 * selection that Componente tracks, gray when unselected and red when selected.
 */
import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import ixneTro.Association;
import ixneTro.ChildAssociation;
import ixneTro.Componente;
import ixneTro.PainelBase;

/**
 * Example of a program that uses the library: a window with three components, two lines, a popup
 * menu and two shortcuts. Start it after the build with
 * java -cp target/classes example/Exemplo.java
 */
public class Exemplo {

	/**
	 * The library draws no selection, so this component shows its own with a red border.
	 */
	static class Caixa extends Componente {
		Caixa(Object owner) {
			// The owner is set before the box reaches the panel, because addComponent rejects a
			// component without an owner and getComponent finds components by it; the label shows
			// the owner's toString.
			setOwner(owner);
			add(new JLabel(owner.toString()));
			setBorder(BorderFactory.createLineBorder(Color.gray, 2));
		}

		protected void select() {
			// The super call comes first so Componente records the selection; the border only
			// mirrors it.
			super.select();
			setBorder(BorderFactory.createLineBorder(Color.red, 2));
		}

		protected void unselect() {
			super.unselect();
			setBorder(BorderFactory.createLineBorder(Color.gray, 2));
		}
	}

	/**
	 * Counter for the names of boxes added from the popup; it is incremented before use, so the
	 * first one is "Novo 1".
	 */
	private static int novos;

	public static void main(String[] args) {
		// All Swing objects are built on the event dispatch thread.
		SwingUtilities.invokeLater(Exemplo::mostra);
	}

	static void mostra() {
		final PainelBase painel = new PainelBase();
		Caixa a = new Caixa("A"), b = new Caixa("B"), c = new Caixa("C");
		painel.addComponent(a, new Point(30, 30));
		painel.addComponent(b, new Point(200, 60));
		painel.addComponent(c, new Point(100, 180));
		painel.addAssociation(new Association(a, b));
		painel.addAssociation(new ChildAssociation(a, c));

		JPopupMenu menu = new JPopupMenu();
		JMenuItem novo = new JMenuItem("Novo");
		// getUltimaPosPopup holds the point on the inner panel where the popup was last opened, so
		// the new box lands where the right click was.
		novo.addActionListener(e -> painel.addComponent(new Caixa("Novo " + ++novos), painel.getUltimaPosPopup()));
		JMenuItem limpar = new JMenuItem("Limpar");
		limpar.addActionListener(e -> {
			painel.removeAllComponents();
			painel.update();
		});
		menu.add(novo);
		menu.add(limpar);
		painel.setPopupMenu(menu);

		// The panel registers the shortcut so that it fires while another component in the window
		// has the focus.
		painel.adicionarAtalhoTeclado("selecionarTudo",
				KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK), new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				painel.selectAll();
			}
		});
		painel.adicionarAtalhoTeclado("apagar", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// Selected boxes are gathered first and removed after the loop, so the panel's
				// components are not changed while their iterator is still being walked.
				ArrayList selecionados = new ArrayList();
				for (Iterator it = painel.consultComponents(); it.hasNext();) {
					Componente item = (Componente) it.next();
					if (item.isSelected()) {
						selecionados.add(item);
					}
				}
				for (Object item : selecionados) {
					painel.removeComponent((Componente) item);
				}
			}
		});

		JFrame janela = new JFrame("Exemplo");
		// Closing the window ends the program.
		janela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		janela.add(painel);
		janela.setSize(400, 300);
		janela.setVisible(true);
	}
}
