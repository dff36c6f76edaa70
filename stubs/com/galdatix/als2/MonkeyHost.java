// Stand-in for the phone's activity: boots the game (data from the classpath's monkey/ folder, saves in the folder of
// -Dals2.saveDir, default ~/.als2) and runs it in a 1024x768 window: mouse = touch 0, keys and typed characters,
// closing = OnClose, minimising = OnSuspend/OnResume. Tests call boot() and then drive BBGame headless.
package com.galdatix.als2;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.*;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class MonkeyHost {
	/** A fresh BBGame (data and save folders: see BBGame), bbInit, bbMain and OnCreate; returns the started game. */
	public static BBGame boot() {
		BBGame game = BBGame.m_game = new BBGame();
		GameGlobals.bbInit();
		GameGlobals.bbMain();
		game.start();
		return game;
	}

	/** Monkey key codes for the Java keys that differ. */
	static int key(int vk) {
		switch (vk) {
			case KeyEvent.VK_ENTER: return 13;
			case KeyEvent.VK_DELETE: return 46;
			case KeyEvent.VK_INSERT: return 45;
			case KeyEvent.VK_PERIOD: return 190;
			case KeyEvent.VK_COMMA: return 188;
			case KeyEvent.VK_MINUS: return 189;
			default: return vk < 384 ? vk : 0;
		}
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			BBGame game = boot();
			JFrame window = new JFrame("ALS2");
			JPanel view = new JPanel() {
				@Override
				protected void paintComponent(Graphics g) {
					g.drawImage(game.frame(), 0, 0, null);
				}
			};
			view.setPreferredSize(new Dimension(1024, 768));
			view.setFocusable(true);
			MouseAdapter mouse = new MouseAdapter() {
				public void mousePressed(MouseEvent e) { if (e.getButton() == MouseEvent.BUTTON1) game.touchDown(e.getX(), e.getY()); }
				public void mouseReleased(MouseEvent e) { if (e.getButton() == MouseEvent.BUTTON1) game.touchUp(e.getX(), e.getY()); }
				public void mouseDragged(MouseEvent e) { game.touchMove(e.getX(), e.getY()); }
				public void mouseMoved(MouseEvent e) { game.touchMove(e.getX(), e.getY()); }
			};
			view.addMouseListener(mouse);
			view.addMouseMotionListener(mouse);
			view.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) { game.keyDown(key(e.getKeyCode())); }
				public void keyReleased(KeyEvent e) { game.keyUp(key(e.getKeyCode())); }
				public void keyTyped(KeyEvent e) {
					char c = e.getKeyChar();
					if (c != KeyEvent.CHAR_UNDEFINED && c != 127) game.typeChar(c == '\n' ? 13 : c);
				}
			});
			Timer timer = new Timer(1000 / 60, null);
			Runnable end = () -> {
				timer.stop();
				window.dispose();
				System.exit(0);
			};
			timer.addActionListener(e -> {
				game.update();
				game.render();
				view.repaint();
				if (game.ended()) end.run();
				timer.setDelay(1000 / Math.max(bb_app.g__updateRate, 1));
			});
			window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			window.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					game.close();
					if (game.ended()) end.run();
				}
				public void windowIconified(WindowEvent e) { game.suspend(); }
				public void windowDeiconified(WindowEvent e) { game.resume(); }
			});
			window.add(view);
			window.pack();
			window.setResizable(false);
			window.setVisible(true);
			view.requestFocusInWindow();
			timer.start();
		});
	}
}
