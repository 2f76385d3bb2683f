/*
 * Runs a full-screen installer from a jar in the working directory. main unpacks a background
 * image, an icon, the license text and a closing image into a Temp directory that is deleted at
 * exit, then the constructor drives every step itself. The steps are: paint the background,
 * confirm, show the license, and repeat a destination-folder dialog until the pack copies.
 * FinishDialog then records the user's choices through setFinaleChoice, and the readme and launch
 * flags decide whether the installed README is shown and Index.html opened in a browser before
 * exit. geddout is the shared exit confirmation used at each prompt.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class BondsInstaller extends Window {
    /**
     * Relative to the working directory; main and both dialogs build paths from it, so the
     * extracted files must exist before the constructor runs.
     */
    public static final String tempDirName = "Temp";
    /**
     * Opened by relative path on each extraction, so the process must start in the directory that
     * holds this jar.
     */
    public static final String jarName = "BondsJ2SEDemo.jar";
    public static final String backgroundFileName = "Images/background.jpg";
    public static final String backgroundOutputName = "background.jpg";
    public static final String iconFileName = "Images/comp_j2se.gif";
    public static final String iconOutputName = "comp_j2se.gif";
    public static final String licenseOutputName = "LICENSE.TXT";
    public static final String finaleFileName = "Images/finale.jpg";
    public static final String finaleOutputName = "finale.jpg";
    /**
     * Entry prefix of the files to install; the trailing slash keeps startsWith from also matching
     * longer names that share the same start.
     */
    public static final String packsDirName = "BondsDemo/";
    /**
     * Replaces packsDirName in every installed entry path; its trailing slash is stripped only for
     * display as folderName.
     */
    public static final String destinationDirName = "Bonds2-J2SE-Demo/";
    /**
     * Scaled to the window size once, on first paint, into offscreen; tg is the graphics of that
     * buffer.
     */
    private Image bgImage;
    private Image offscreen = null;
    private Graphics tg;
    /**
     * Parent folder chosen by the user; files go into destinationDirName beneath it.
     */
    private File destination;
    /**
     * Both flags stay false unless FinishDialog reports a Finish press through setFinaleChoice.
     */
    private boolean readme;
    private boolean launch;
    /**
     * Tried in order when os.name contains "Windows 9"; the first command that exec starts without
     * throwing is used and the rest are skipped.
     */
    private static final String[] windowsBrowsers = {
            "start",
            "Iexplore.exe",
            "C:\\Program Files\\Internet Explorer\\Iexplore.exe",
            "netscape",
            "C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe",
            "opera",
    };
    /**
     * Tried in order for the remaining Windows names.
     */
    private static final String[] ntBrowsers = {
            "Iexplore.exe",
            "C:\\Program Files\\Internet Explorer\\Iexplore.exe",
            "Netscape.exe",
            "C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe",
    };
    /**
     * Tried in order for every other system; it mixes Windows paths and Unix paths, and commands
     * that cannot start are skipped.
     */
    private static final String[] otherBrowsers = {
            "Iexplore.exe",
            "C:\\Program Files\\Internet Explorer\\Iexplore.exe",
            "netscape",
            "C:\\Program Files\\Netscape\\Communicator\\Program\\Netscape.exe",
            "/usr/bin/mozilla",
            "/usr/lib/netscape/netscape-communicator",
    };

    /**
     * The results of extractFromJar are not checked here; later steps read these files by path and
     * exit the process if reading them throws.
     */
    public static void main(String[] args) {
        File tempDir = new File(tempDirName);
        try {
            tempDir.mkdirs();
        } catch (Exception e) {
        }
        // deleteOnExit removes paths in reverse order of registration, so the files registered
        // below go first and the directory is empty when its turn comes.
        tempDir.deleteOnExit();

        File backgroundFile = new File(tempDirName, backgroundOutputName);
        extractFromJar(jarName, backgroundFileName, backgroundFile);
        backgroundFile.deleteOnExit();

        File iconFile = new File(tempDirName, iconOutputName);
        extractFromJar(jarName, iconFileName, iconFile);
        iconFile.deleteOnExit();

        File licenseFile = new File(tempDirName, licenseOutputName);
        extractFromJar(jarName, packsDirName + "LICENSE.TXT", licenseFile);
        licenseFile.deleteOnExit();

        File finaleFile = new File(tempDirName, finaleOutputName);
        extractFromJar(jarName, finaleFileName, finaleFile);
        finaleFile.deleteOnExit();

        // The whole installation runs inside this constructor, which ends the process through
        // System.exit.
        new BondsInstaller();
    }

    public BondsInstaller() {
        // A new, never-shown Frame serves as this window's owner.
        super(new Frame());

        try {
            // Picks the third installed look and feel; if fewer are installed or loading fails,
            // the exception is swallowed and the default stays.
            UIManager.setLookAndFeel(
                    UIManager.getInstalledLookAndFeels()[2].getClassName());
        } catch (Exception e) {
        }

        try {
            bgImage = (new ImageIcon(tempDirName + "/" +
                    backgroundOutputName)).getImage();
        } catch (Exception e) {
            System.exit(0);
        }

        // The window covers the whole screen at the origin, so the background stays behind every
        // dialog that follows.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(screenSize);
        setLocation(0, 0);
        show();

        {
            try {
                String[] options = {"   OK   ", "Exit"};
                int choice = 1;
                // Only OK, index 0, leaves the loop; Exit or closing calls geddout, and choosing
                // Continue there shows this prompt again.
                while (choice != 0) {
                    choice =
                            JOptionPane.showOptionDialog(this,
                            "This will install the Demo version of the Examplesoft\n" +
                            "Bonds v2 J2SE(TM) Component onto your system.\n\n" +
                            "Press OK to continue or Exit to abort.",
                            "Examplesoft Bonds Demo Installation",
                            JOptionPane.DEFAULT_OPTION,
                            JOptionPane.INFORMATION_MESSAGE,
                            new ImageIcon(tempDirName + "/" + iconOutputName),
                            options,
                            options[0]);
                    // dialog closed or "Exit" pressed
                    if (choice == JOptionPane.CLOSED_OPTION ||
                            choice == 1) {
                        geddout();
                    }
                }
            } catch (Exception e) {
                System.exit(0);
            }
        }

        {
            try {
                // Reads the license copy that main extracted; if it is missing the stream throws
                // and the installer exits.
                BufferedReader reader =
                        new BufferedReader(new InputStreamReader(
                        new FileInputStream(
                        new File(tempDirName, licenseOutputName))));
                // The row count scales with screen height, for example 768 / 32 = 24 rows, with 47
                // columns.
                JTextArea area = new JTextArea(
                        Toolkit.getDefaultToolkit().getScreenSize().height / 32,
                        47);
                area.setFont(new Font("Monospaced", Font.PLAIN, 12));
                String line;
                while ((line = reader.readLine()) != null) {
                    area.append(line + "\n");
                }
                reader.close();
                // Disabling keeps the license text from being edited.
                area.setEnabled(false);
                // The license step hands the filled text area and this installer to LicenseDialog;
                // folder selection begins once that constructor returns.
                new LicenseDialog(area, this);
            } catch (Exception e) {
                System.exit(0);
            }
        }

        String folderName = destinationDirName;
        {
            // The last character is removed whenever a slash appears anywhere; "Bonds2-J2SE-Demo/"
            // becomes "Bonds2-J2SE-Demo".
            if (destinationDirName.
                    indexOf('/') >= 0) {
                folderName = destinationDirName.substring(0,
                        destinationDirName.length() - 1);
            }
        }

        String[] options = {"Next", "Exit"};
        FolderBrowser browser = new FolderBrowser();
        browser.setVisibleRowCount(15);
        // The folder browser starts from the empty abstract path.
        browser.browseFile(new File(""));
        JPanel panel = new JPanel(new BorderLayout(100, 0));
        panel.add("North", createTextJPanel(
                "Please select a destination directory for the installation\n" +
                "files. All installation files will be placed within a directory\n" +
                "named `" + folderName + "' under the destination\n" +
                "directory. If this directory does not exist it will be created\n" +
                "for you.\n" +
                " \n" +
                "Press Next when done, or Exit to abort installation.\n "));
        panel.add("Center", browser.getJScrollPane());
        panel.add("South", browser.getJTextFieldPanel());
        // Each rejected choice returns here to show the dialog again; a completed install leaves
        // only through System.exit.
        while (true) {
            // OK_OPTION is 0, the index of "Next"; any other result, including closing the dialog,
            // goes to geddout.
            if (JOptionPane.showOptionDialog(this, panel,
                    "Select Installation Directory",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    options,
                    options[0]) == JOptionPane.OK_OPTION) {
                // A null selection skips the install and shows a prompt to pick a folder.
                destination = browser.getSelectedFolder();
                if (destination != null) {

                    if (new File(destination, destinationDirName).exists()) {
                        if (new File(destination, destinationDirName).
                                isDirectory()) {
                            // Yes breaks out, and Cancel asks geddout and then asks again if the
                            // user continues. No returns 1 and ends the loop, which sends control
                            // back to folder selection.
                            int i = 0;
                            while (i != 1) {
                                i = JOptionPane.showConfirmDialog(this,
                                        "The destination path you have just chosen already contains\n" +
                                        "a directory called `" + folderName + "'. Are you sure\n" +
                                        "you wish to install this J2SE Component in this directory?\n " +
                                        "",
                                        "Destination Directory Already Exists",
                                        JOptionPane.YES_NO_CANCEL_OPTION,
                                        JOptionPane.QUESTION_MESSAGE);
                                if (i == JOptionPane.YES_OPTION) {
                                    break;
                                } else if (i == JOptionPane.CANCEL_OPTION) {
                                    geddout();
                                }
                            }
                            // After the loop i is either Yes or No; No re-shows the folder dialog.
                            if (i != JOptionPane.YES_OPTION) {
                                continue;
                            }
                        } else {
                            // The name exists but is not a directory; if it is a file a warning is
                            // shown, and either way the folder dialog returns.
                            if (new File(destination, destinationDirName).
                                    isFile()) {
                                JOptionPane.showMessageDialog(this,
                                        "The destination path you chose contains a file with the same\n" +
                                        "name as the destination directory for this J2SE Component. You\n" +
                                        "should either move the file from its current location or choose\n" +
                                        "another destination directory.\n " +
                                        "",
                                        "Filename Conflict: " + folderName,
                                        JOptionPane.INFORMATION_MESSAGE);
                            }
                            continue;
                        }
                    }

                    // Every jar entry under packsDirName is copied with that prefix swapped, for
                    // example "BondsDemo/Index.html" becomes
                    // destination/"Bonds2-J2SE-Demo/Index.html". A failed copy returns to
                    // directory selection.
                    if (!extractDirFromJar(jarName, packsDirName,
                            destinationDirName, destination)) {
                        JOptionPane.showMessageDialog(this,
                                "The installation files could not be copied to the destination\n" +
                                "directory. Please choose another destination directory.\n ",
                                "Installation Failed",
                                JOptionPane.ERROR_MESSAGE);
                        continue;
                    }
                    // FinishDialog's constructor blocks until that dialog closes, so readme and
                    // launch hold the user's choices from here on.
                    new FinishDialog(this);
                    if (readme) {
                        try {
                            // Reads README.TXT from the installed copy; if reading fails the
                            // exception is swallowed and the README step is skipped.
                            File file = new File(new File(destination,
                                    destinationDirName),
                                    "README.TXT");
                            BufferedReader reader = new BufferedReader(
                                    new InputStreamReader(
                                    new FileInputStream(file)));
                            // Fixed size of 25 rows by 81 columns, shown inside a scroll pane.
                            JTextArea area = new JTextArea(25, 81);
                            area.setFont(new Font("Monospaced", Font.PLAIN, 12));
                            String line;
                            while ((line = reader.readLine()) != null) {
                                area.append(line + "\n");
                            }
                            reader.close();
                            area.setEnabled(false);
                            JOptionPane.showMessageDialog(this,
                                    new JScrollPane(area),
                                    "README: Examplesoft Bonds Demo",
                                    JOptionPane.INFORMATION_MESSAGE);
                        } catch (Exception e) {
                        }
                    }
                    if (launch) {
                        try {
                            // toURL turns the installed Index.html path into a file URL that is
                            // passed to the browser command.
                            String url = new File(new File(destination,
                                    destinationDirName), "Index.html")
                                    .toURL().toString();
                            // An os.name containing "Windows 9" selects the first list, any other
                            // name containing "Windows" the second, and everything else the third.
                            if (System.getProperty("os.name").
                                    indexOf("Windows 9") >= 0) {
                                for (int i = 0; i < windowsBrowsers.length; i++) {
                                    try {
                                        // exec throws when the command cannot be started, which
                                        // moves on to the next candidate. The first that starts
                                        // ends the loop, and the browser's own result is never
                                        // checked.
                                        Runtime.getRuntime().exec(
                                                new String[]{windowsBrowsers[i],
                                                url
                                                });
                                        break;
                                    } catch (Exception e) {
                                        continue;
                                    }
                                }
                            } else if (System.getProperty("os.name").
                                    indexOf("Windows") >= 0) {
                                for (int i = 0; i < ntBrowsers.length; i++) {
                                    try {
                                        Runtime.getRuntime().exec(
                                                new String[]{ntBrowsers[i],
                                                url
                                                });
                                        break;
                                    } catch (Exception e) {
                                        continue;
                                    }
                                }
                            } else {
                                for (int i = 0; i < otherBrowsers.length; i++) {
                                    try {
                                        Runtime.getRuntime().exec(
                                                new String[]{otherBrowsers[i],
                                                url
                                                });
                                        break;
                                    } catch (Exception e) {
                                        continue;
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    // The process ends here whether or not the README or the browser step
                    // succeeded.
                    System.exit(0);
                } else {
                    JOptionPane.showMessageDialog(this,
                            "Please select a destination directory for the installation\n" +
                            "of this J2SE component.",
                            "Unspecified Destination Directory",
                            JOptionPane.INFORMATION_MESSAGE);
                    continue;
                }
                return;
            } else {
                // If the user picks Continue in geddout, the loop shows the folder dialog again.
                geddout();
            }
        }
    }

    /**
     * Called only from FinishDialog's Finish handler; closing that dialog another way leaves both
     * flags false.
     */
    public void setFinaleChoice(boolean readme, boolean launch) {
        this.readme = readme;
        this.launch = launch;
    }

    /**
     * Splits the text on CR and LF into one label per line. StringTokenizer skips empty tokens, so
     * "a\n\nb" gives two labels, which is why callers write a lone space for a blank line.
     */
    public static JPanel createTextJPanel(Object text) {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        StringTokenizer tokenizer =
                new StringTokenizer(text.toString(), "\r\n");
        JLabel[] labels = new JLabel[tokenizer.countTokens()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = new JLabel((String) tokenizer.nextElement());
            // Labels take the option pane's message color so they match text that JOptionPane
            // draws itself.
            labels[i].setForeground(
                    UIManager.getColor("OptionPane.messageForeground"));
            panel.add(labels[i]);
        }
        return panel;
    }

    /**
     * Returns false once a file cannot be copied, and the remaining extraction stops. Files are
     * written only into directories already made by earlier directory entries; otherwise
     * extractFromJar fails for that file.
     */
    public static boolean extractDirFromJar(String jarName,
            String zipDirName, String newZipDirName, File destination) {
        // This jar is used only to list entries; each file is copied by extractFromJar, which
        // opens the jar again.
        try (JarFile jar = new JarFile(jarName)) {
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Entries outside the prefix, such as the images and license that main extracts,
                // are skipped.
                if (entry.getName().startsWith(zipDirName)) {
                    String name = entry.getName();
                    name = newZipDirName +
                            name.substring(zipDirName.length());
                    File outFile = new File(destination, name);
                    if (entry.isDirectory()) {
                        try {
                            outFile.mkdirs();
                        } catch (Exception e) {
                        }
                        continue;
                    } else {
                        if (!extractFromJar(jarName, entry.getName(), outFile)) {
                            return false;
                        }
                    }
                }
            }
            // True also when no entry matches the prefix, in which case nothing was copied.
            return true;
        } catch (Exception e) {
            // A failure to open or list the jar returns false.
            return false;
        }
    }

    public void setDestination(File destination) {
        this.destination = destination;
    }

    /**
     * Derived from destination on each call; with destination still null, File treats the parent
     * as absent and returns the relative path Bonds2-J2SE-Demo/Deployment.
     */
    public File getDeploymentDir() {
        return new File(new File(destination, destinationDirName), "Deployment");
    }

    /**
     * The default AWT update clears the window before painting; calling paint directly skips that
     * clear, so the buffer is copied without a blank frame in between.
     */
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * The buffer is built at the size seen on first paint and is not rebuilt if the window is
     * resized later.
     */
    public void paint(Graphics g) {
        if (offscreen == null) {
            offscreen = createImage(getSize().width, getSize().height);
            tg = offscreen.getGraphics();
            tg.drawImage(bgImage, 0, 0, getSize().width, getSize().height, this);
        }
        g.drawImage(offscreen, 0, 0, this);
    }

    /**
     * Copies one entry in 4 KB chunks. A missing entry, unreadable jar or unwritable target
     * returns false, and a partly written file may be left behind.
     */
    public static boolean extractFromJar(String jarName, String zipName,
            File outputFile) {
        try (JarFile jar = new JarFile(jarName);
                InputStream is = jar.getInputStream(jar.getEntry(zipName));
                FileOutputStream os = new FileOutputStream(outputFile)) {
            byte[] buf = new byte[4096];
            int count;
            // read returns -1 at the end of the entry, which ends the loop; it returns at least
            // one byte otherwise, because buf is never empty.
            while ((count = is.read(buf)) > 0) {
                os.write(buf, 0, count);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Exit is index 0, equal to YES_OPTION, and only that ends the process. Continue, the default,
     * or closing the dialog returns to the caller, which then repeats its own prompt.
     */
    public void geddout() {
        String[] options = {"Exit", "Continue"};
        if (JOptionPane.showOptionDialog(this,
                "Do you really want to exit?\n\n" +
                "If you wish to abort the installation, press\n" +
                "again the Exit button. To resume the installation\n" +
                "process, please click the Continue button.\n ",
                "Exit Installation",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null,
                options,
                options[1]) == JOptionPane.YES_OPTION) {
            System.exit(0);
        }
    }
}
