/*
 * Runs PainelBase inside a real, visible JFrame beside a second button, for the popup and shortcut
 * behaviour that needs a showing window. Each test builds the frame on the event thread and
 * disposes of it afterwards; without a display the tests are skipped instead of failed.
 */
package ixneTro;

import static org.junit.Assert.*;

import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs that need a showing window: run them under Xvfb where there is no display.
 */
public class PainelBaseJanelaTest {

  JFrame janela;
  PainelBase painel;

  @Before
  public void setUp() throws Exception {
    // Assume makes JUnit skip the test, not fail it, when no display exists.
    Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
    SwingUtilities.invokeAndWait(() -> {
      janela = new JFrame();
      painel = new PainelBase();
      janela.add(painel);
      // The button is a second focusable component, so the shortcut test can take the focus away
      // from the panel.
      janela.add(new JButton("outro"), java.awt.BorderLayout.SOUTH);
      janela.setSize(300, 200);
      janela.setVisible(true);
    });
  }

  @After
  public void tearDown() throws Exception {
    // When the assumption skipped setUp, janela is still null but @After runs anyway, hence the
    // check.
    if (janela != null) SwingUtilities.invokeAndWait(janela::dispose);
  }

  void clica(int button) throws Exception {
    PainelContentor p = painel.getPainelContentor();
    // Clicks at (40, 30) on the inner panel, reusing the event helper from PainelBaseTest.
    SwingUtilities.invokeAndWait(() -> PainelBaseTest.rato(p, MouseEvent.MOUSE_CLICKED, 40, 30, 0, button));
  }

  @Test
  public void rightClickShowsThePopupWhereItWasClicked() throws Exception {
    JPopupMenu menu = new JPopupMenu();
    menu.add("Novo");
    painel.setPopupMenu(menu);
    clica(MouseEvent.BUTTON1);
    // A left click neither opens the menu nor records a popup position.
    assertFalse(menu.isVisible());
    assertNull(painel.getUltimaPosPopup());
    clica(MouseEvent.BUTTON3);
    assertTrue(menu.isVisible());
    assertEquals(new Point(40, 30), painel.getUltimaPosPopup());
  }

  @Test
  public void shortcutFiresFromAnywhereInTheWindow() throws Exception {
    // A one-element array lets the anonymous action increment a count the test can read.
    int[] vezes = {0};
    painel.adicionarAtalhoTeclado("contar", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
        new AbstractAction() {
          public void actionPerformed(ActionEvent e) {
            vezes[0]++;
          }
        });
    JButton outro = (JButton) janela.getContentPane().getComponent(1);
    SwingUtilities.invokeAndWait(outro::requestFocusInWindow);
    // Focus moves asynchronously, so this polls up to 50 times 50 ms, about 2.5 s, before
    // asserting.
    for (int i = 0; i < 50 && !outro.isFocusOwner(); i++) Thread.sleep(50);
    assertTrue("the other component has the focus", outro.isFocusOwner());
    // The key goes to the button, not the panel; a count of 1 shows the binding works for the
    // whole window.
    SwingUtilities.invokeAndWait(() -> outro.dispatchEvent(new KeyEvent(outro, KeyEvent.KEY_PRESSED,
        0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED)));
    assertEquals(1, vezes[0]);
  }
}
