import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

/**
 * Shows the licence with Accept and Decline buttons. The constructor returns only once Accept is
 * pressed; Decline or closing the window asks the installer whether to exit.
 */
class LicenseDialog extends JDialog implements ActionListener {
    JButton acceptButton = new JButton("Accept");
    JButton declineButton = new JButton("Decline");
    private BondsInstaller installer;

    public LicenseDialog(JTextArea area, BondsInstaller installer) {
        // Modal, so show() blocks until Accept disposes the dialog.
        super(new Frame(), "License Agreement", true);

        this.installer = installer;
        acceptButton.addActionListener(this);
        declineButton.addActionListener(this);
        getRootPane().setDefaultButton(acceptButton);

        // As in FinishDialog, the option pane only lays out the content, and its helper dialog is
        // disposed with the owner frame once Accept has closed this dialog.
        JOptionPane op =
                new JOptionPane(
                new Object[]{
            "Please read the following license agreement carefully.\n ",
            new JScrollPane(area),
            "\nPress Accept to agree and continue the installation.\n "
        },
                JOptionPane.PLAIN_MESSAGE,
                JOptionPane.DEFAULT_OPTION,
                null,
                new Object[]{acceptButton, declineButton},
                acceptButton);
        Container container =
                op.createDialog(getOwner(), "License").getContentPane();
        getContentPane().add(container);

        pack();
        Dimension dim = getSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screenSize.width - dim.width) / 2,
                (screenSize.height - dim.height) / 2);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                LicenseDialog.this.installer.geddout();
            }
        });
        show();
        getOwner().dispose();
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == acceptButton) {
            dispose();
        } else if (e.getSource() == declineButton) {
            installer.geddout();
        }
    }
}
