/*
 * Shows the closing dialog and blocks its caller until the dialog is dismissed. Finish reports
 * both check boxes to the installer through setFinaleChoice and then disposes the dialog. Closing
 * the window disposes without reporting, so the installer's flags keep their prior values. The
 * constructor polls isVisible every 50 ms and finally disposes its owner frame.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

class FinishDialog extends JDialog implements ActionListener, WindowListener {
    JCheckBox readmeBox = new JCheckBox("View the README file");
    /**
     * Starts checked, so pressing Finish without changes opens the installed page but not the
     * README.
     */
    JCheckBox launchBox = new JCheckBox("Start browsing the package", true);
    JButton finishButton = new JButton("Finish");
    private BondsInstaller installer;

    public FinishDialog(BondsInstaller installer) {
        super(new Frame());
        setTitle("Installation Complete: Final Notes");

        this.installer = installer;
        finishButton.addActionListener(this);
        finishButton.setDefaultCapable(true);
        // As the root pane's default button, Finish is also triggered by the Enter key.
        getRootPane().setDefaultButton(finishButton);

        String message =
                "Installation complete!\n\n" +
                "Before closing the installer you may want to take a look\n" +
                "at the short introductory README file, by checking the box\n" +
                "below.\n " +
                "\n \n \n \n ";

        Box box = new Box(BoxLayout.Y_AXIS);
        box.add(readmeBox);
        box.add(launchBox);

        try {
            // The option pane only lays out the content. Its content pane is moved into this
            // dialog, so finishButton, a custom option, reports to actionPerformed here. The helper
            // dialog shares this dialog's owner frame and is disposed with it at the end.
            JOptionPane op =
                    new JOptionPane(
                    new Object[]{
                message,
                box,
                "\nPress Finish to end the installation process.\n\n" +
                "Thank you for downloading the Examplesoft Bonds v2\n" +
                "J2SE Components Demo.\n "
            },
                JOptionPane.QUESTION_MESSAGE,
                    JOptionPane.DEFAULT_OPTION,
                    new ImageIcon(BondsInstaller.tempDirName + "/" +
                    BondsInstaller.finaleOutputName),
                    new Object[]{finishButton},
                    finishButton);
            // createDialog builds a helper dialog with this dialog's owner as its parent; only its
            // laid-out content pane is kept.
            Container container =
                    op.createDialog(getOwner(), "Done").getContentPane();
            getContentPane().add(container);
        } catch (Exception e) {
            System.exit(0);
        }

        pack();
        Dimension dim = getSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the packed dialog; for example a 1024-pixel-wide screen and a 400-pixel dialog
        // give x = 312.
        setLocation((screenSize.width - dim.width) / 2,
                (screenSize.height - dim.height) / 2);
        show();
        // DO_NOTHING_ON_CLOSE leaves closing to windowClosing, which disposes so that the polling
        // loop below ends.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(this);
        // block until the dialog has been closed
        while (isVisible()) {
            try {
                // Sleeping between checks keeps the loop from spinning while the event thread
                // handles the dialog.
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
        // Disposes the frame created by super(new Frame()); disposing an owner also disposes the
        // windows it owns, including the helper dialog.
        getOwner().dispose();
    }

    public void actionPerformed(ActionEvent e) {
        // Reads both boxes before dispose, so the installer holds the choices by the time the
        // constructor's loop sees the dialog hidden.
        if (e.getSource() == finishButton) {
            installer.setFinaleChoice(readmeBox.isSelected(),
                    launchBox.isSelected());
            dispose();
        }
    }

    public void windowClosed(WindowEvent e) {
    }

    /**
     * Disposal hides the dialog, which ends the constructor's wait without reporting any choice.
     */
    public void windowClosing(WindowEvent e) {
        dispose();
    }

    public void windowOpened(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }
}
